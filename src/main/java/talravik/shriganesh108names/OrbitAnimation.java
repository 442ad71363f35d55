/*
 * Moves a view around a circle of the given radius, centred on the view's own centre, as a
 * translation applied on each frame. initialize records that centre from the view's left and top
 * plus half its size. applyTransformation maps the interpolated time to an angle and translates
 * the view by that point's offset from the centre.
 */
package talravik.shriganesh108names;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class OrbitAnimation extends Animation {

    private float deltaX, deltaY;
    private float centerX;
    private float centerY;
    private final float radius;
    private final View view;

    public OrbitAnimation(View view, float radius) {
        this.view = view;
        this.radius = radius;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // At time zero the last offset is reused, so a repeat does not snap the view back to its
        // resting place.
        if (interpolatedTime == 0f) {
            t.getMatrix().setTranslate(
                    deltaX,
                    deltaY
            );
            return;
        }

        float angle = interpolatedTime * 360f;
        // The 90 degree shift sets the start point; for example, at interpolated time 0.25 the
        // angle is 180 degrees and the offset is (-radius, 0).
        angle = (angle + 90) % 360;
        angle = (float) Math.toRadians(angle);

        float x = (float) (centerX + radius * Math.cos(angle));
        float y = (float) (centerY + radius * Math.sin(angle));
        // The matrix gets the full offset of this point from the centre.
        float dx = x - centerX;
        float dy = y - centerY;

        deltaX = dx;
        deltaY = dy;

        t.getMatrix().setTranslate(dx, dy);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        width /= 2;
        height /= 2;

        centerX = view.getLeft() + width;
        centerY = view.getTop() + height;
    }
}

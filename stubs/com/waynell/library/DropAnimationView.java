package com.waynell.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Stand-in for the falling-drawables view, which no registry here serves: a() drops the given
 * drawables from the top at random places across the view, one every few hundred milliseconds,
 * each falling as a child view until it leaves the bottom; b() stops the drops and clears them.
 */
public class DropAnimationView extends FrameLayout {

    private static final long FRAME_MS = 40;
    private static final long DROP_EVERY_MS = 400;
    private static final long FALL_MS = 4000;

    private final Random random = new Random();
    private int[] drawables = new int[0];
    private boolean dropping;
    private long sinceDrop;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            sinceDrop += FRAME_MS;
            if (sinceDrop >= DROP_EVERY_MS) {
                sinceDrop = 0;
                drop();
            }
            float step = getHeight() * FRAME_MS / (float) FALL_MS;
            for (int i = getChildCount() - 1; i >= 0; i--) {
                View item = getChildAt(i);
                item.setTranslationY(item.getTranslationY() + step);
                if (item.getTranslationY() > getHeight()) {
                    removeViewAt(i);
                }
            }
            postDelayed(this, FRAME_MS);
        }
    };

    public DropAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawables(int... drawables) {
        this.drawables = drawables;
    }

    public void a() {
        if (dropping || drawables.length == 0) {
            return;
        }
        dropping = true;
        sinceDrop = DROP_EVERY_MS;
        post(frame);
    }

    public void b() {
        dropping = false;
        removeCallbacks(frame);
        removeAllViews();
    }

    private void drop() {
        ImageView item = new ImageView(getContext());
        item.setImageResource(drawables[random.nextInt(drawables.length)]);
        addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setTranslationX(random.nextInt(Math.max(1, getWidth())));
    }
}

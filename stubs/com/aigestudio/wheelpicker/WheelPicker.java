package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AigeStudio WheelPicker widget, which no registry here serves: a View that draws
 * the selected item of its list centred, with its neighbours above and below, one text line plus
 * the item space apart. The app moves it; this stand-in does not scroll by touch.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List data = new ArrayList();
    private int selectedItemPosition;
    private int itemSpace;
    private boolean cyclic;

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The attrs go only to View and the text size is fixed, unlike the library, which reads
        // its text size, colours and spacing from the layout's XML attributes.
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List data) {
        this.data = data;
        invalidate();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        selectedItemPosition = position;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setItemSpace(int space) {
        itemSpace = space;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Nothing is selected by hand here, so the listener is never called. */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = data.size();
        float lineHeight = paint.getTextSize() + itemSpace;
        int rows = (int) (getHeight() / 2 / lineHeight) + 1;
        float baseline = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int row = -rows; row <= rows; row++) {
            int position = selectedItemPosition + row;
            if (cyclic && count > 0) {
                position = (position % count + count) % count;
            }
            if (position < 0 || position >= count) {
                continue;
            }
            paint.setColor(row == 0 ? Color.rgb(136, 14, 79) : Color.GRAY);
            paint.setFakeBoldText(row == 0);
            canvas.drawText(String.valueOf(data.get(position)), getWidth() / 2f,
                    baseline + row * lineHeight, paint);
        }
    }
}

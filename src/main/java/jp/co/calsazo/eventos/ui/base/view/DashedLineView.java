/*
 * Draws a dotted line of filled circles across its width in the colour set by setColor, with each
 * circle's diameter equal to the view height.
 */
package jp.co.calsazo.eventos.ui.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {

    private int color;

    public DashedLineView(Context context) {
        super(context);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public DashedLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);

        float dashHeight = getHeight();
        float viewWidth = getWidth();
        float circleRadius = dashHeight / 2;
        // drawCount is about half the number of circles that would fit edge to edge, and space
        // spreads the leftover width between them: width 100 and height 10 give drawCount 5, space
        // 10 and a step of 20.
        int drawCount = (int)(viewWidth / dashHeight / 2);
        float space = (viewWidth - dashHeight * drawCount) / drawCount;

        // The bound viewWidth + circleRadius lets a last circle centre on the right edge, so that
        // example draws at x = 0, 20, 40, 60, 80 and 100, with the first and last circles half
        // outside the view.
        for (float i = 0 ; i < viewWidth + circleRadius ; i += dashHeight + space) {
            canvas.drawCircle(i, circleRadius, circleRadius, paint);
        }
    }
}

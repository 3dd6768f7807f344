/*
 * Draws a row of page-indicator dots, one per pager image, horizontally centred and 50 pixels
 * above the view's bottom edge. choose() records the selected index and redraws, and onDraw paints
 * that dot red and slightly larger while the others are white.
 */
package com.lanrilia.pdf_two.ui.main.viewpage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class Circle extends View {

    private int radius = 16;
    /**
     * Read once, when the instance is created, from the adapter's image count.
     */
    private int count = MyPagerAdapter.sum;
    private int choosePosition = 0;
    private int gap = 70;
    private Paint paint = new Paint();

    /**
     * Any int is accepted; an index outside 0..count-1 leaves every dot white.
     */
    public void choose(int position){
        choosePosition = position;
        invalidate();
    }

    public Circle(Context context) {
        this(context,null);
    }

    public Circle(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public Circle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Left dot x, chosen so the row's midpoint lands at width/2. For example, width 1080,
        // three dots and gap 70 give (1080 - 140) / 2 = 470, so the dots sit at x = 470, 540 and
        // 610.
        int centerX = (width - (count -1) * gap)/2;
        for (int i=0; i < count; i++){
            if (choosePosition==i){
                paint.setColor(Color.RED);
                canvas.drawCircle(centerX+i*gap,height - 50,radius+4,paint);
            }else {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(centerX+i*gap,height - 50,radius,paint);
            }
        }
    }
}

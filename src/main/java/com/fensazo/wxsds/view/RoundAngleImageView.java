/*
 * Clips the canvas to a rounded rectangle covering the whole view, lets ImageView draw, then
 * restores the canvas. Only what ImageView.onDraw paints gets the corners, because View.draw
 * paints the background before onDraw.
 */
package com.fensazo.wxsds.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn with rounded corners.
 */
public class RoundAngleImageView extends ImageView {
    private final Path path = new Path();
    private final float radius;

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp in pixels, computed once; e.g. a density of 3 gives 24 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw so a size change is picked up; reset drops the
        // previous rectangle.
        path.reset();
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // restore removes the clip, so anything drawn on the canvas after onDraw is not clipped.
        canvas.restore();
    }
}

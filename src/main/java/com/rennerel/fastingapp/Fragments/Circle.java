/*
 * Custom view that draws one thick stroked arc. The arc starts at the top and sweeps clockwise
 * through a stored angle. By default the stroke uses a vertical red-to-green gradient inside a
 * square box sized from screen density. setAngle only stores the sweep, so the change shows on the
 * next draw. setColor replaces the gradient with a solid colour.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one stroked arc. The two-argument constructor, which the one-argument one calls, creates
 * the paints and bounds that onDraw and setColor depend on.
 */
public class Circle extends View {

    /**
     * -90 degrees puts the arc's start at twelve o'clock, because Android measures angles
     * clockwise from three o'clock.
     */
    private static final int START_ANGLE_POINT = -90;
    private Paint paint,paint2;
    private RectF rectF;
    /**
     * Sweep in degrees, read by onDraw; 360 closes the ring.
     */
    private float angle;
    private Integer color;
    private Paint paintrect;

    public float getAngle() {
        return angle;
    }
    public void setAngle(float angle) {
        this.angle = angle;
    }
    public Integer getColor() {
        return color;
    }
    /**
     * Boxed colour: passing null fails when setstrokecolor unboxes it into the paint.
     */
    public void setColor(Integer color) {
        this.color = color;
        setstrokecolor();
    }

    public Circle(Context context) {
        this(context, null);
    }

    public Circle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Initialize the paint, set values

        Resources r = Resources.getSystem();
        // 200 dp converted to pixels with the system density; at density 2.0 this gives 400 px. It
        // is the far edge of the bounds and the length of the gradient.
        int circleRadius = (int) (200 * r.getDisplayMetrics().density);

        paintrect = new Paint();
        paintrect.setAntiAlias(true);
        paintrect.setStrokeWidth(40f);
        paintrect.setColor(Color.TRANSPARENT);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(40f);

        // Red at y=0 blends to green at y=circleRadius; MIRROR reflects the blend past that edge.
        paint.setShader(new LinearGradient(0f, 0f, 0f, circleRadius, Color.RED, Color.GREEN,
                Shader.TileMode.MIRROR));

        paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(40f);
        paint2.setColor(Color.RED);

        // Square from 10 px to circleRadius on both axes, so at density 2.0 the arc fits a 390 px
        // box.
        rectF = new RectF(10f,
                10f,
                circleRadius,
                circleRadius);

        // Default sweep of 180 degrees draws a half ring until setAngle changes it.
        angle = 180;

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the arc on the canvas
        canvas.drawArc(rectF, START_ANGLE_POINT, angle, false, paint);
    }

    public void setstrokecolor()
    {
        // The shader must be cleared, or it keeps painting the gradient over the solid colour.
        paint.setShader(null);
        paint.setColor(color);
    }


}

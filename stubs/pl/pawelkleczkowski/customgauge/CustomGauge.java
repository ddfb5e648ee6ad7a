// Stand-in for CustomGauge (pl.pawelkleczkowski.customgauge), which no registry here serves.
// Only the members this app calls: a ring gauge that keeps its value and draws it as an arc.
package pl.pawelkleczkowski.customgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class CustomGauge extends View {
    private static final int SWEEP_ANGLE = 360;

    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint point = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int startAngle = 270;
    private int startValue = 0;
    private int endValue = 100;
    private int value = 0;
    private int pointStartColor = Color.GRAY;
    private int pointEndColor = Color.GRAY;

    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeWidth(stroke);
        track.setColor(0x22000000);
        point.setStyle(Paint.Style.STROKE);
        point.setStrokeWidth(stroke);
        point.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setEndValue(int endValue) {
        this.endValue = endValue;
        invalidate();
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    public void setPointStartColor(int color) {
        this.pointStartColor = color;
        invalidate();
    }

    public void setPointEndColor(int color) {
        this.pointEndColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = track.getStrokeWidth() / 2f;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, startAngle, SWEEP_ANGLE, false, track);
        int range = endValue - startValue;
        float fraction = range == 0 ? 0f : Math.max(0f, Math.min(1f, (value - startValue) / (float) range));
        if (fraction > 0f) {
            point.setShader(new LinearGradient(oval.left, oval.top, oval.right, oval.bottom,
                    pointStartColor, pointEndColor, Shader.TileMode.CLAMP));
            canvas.drawArc(oval, startAngle, SWEEP_ANGLE * fraction, false, point);
        }
    }
}

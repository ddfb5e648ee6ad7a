// Stand-in for SegmentedButtonGroup (co.ceryle.segmentedbutton), which no registry here serves.
// Only the members this app calls: a row of SegmentedButtons, one selected; a tap selects it and tells the listener.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {

    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int position;
    private OnClickedButtonListener onClickedButtonListener;

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        // Colours here are fixed; the library reads its selector and border colours from the
        // layout attributes, which this stub only hands to LinearLayout.
        selectedPaint.setColor(0x33000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        borderPaint.setColor(0x66000000);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int clicked = indexOfChild(v);
            setPosition(clicked, true);
            if (onClickedButtonListener != null) {
                onClickedButtonListener.onClickedButton(clicked);
            }
        });
        child.setSelected(indexOfChild(child) == position);
    }

    /** Selects the segment at position; the click listener is not told. */
    public void setPosition(int position, boolean animate) {
        // animate is ignored: the highlight jumps to the new segment at the next draw, where the
        // library can slide it across.
        this.position = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    public void setOnClickedButtonListener(OnClickedButtonListener onClickedButtonListener) {
        this.onClickedButtonListener = onClickedButtonListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float corner = 8 * getResources().getDisplayMetrics().density;
        float half = borderPaint.getStrokeWidth() / 2f;
        View selected = getChildAt(position);
        if (selected != null && selected.getVisibility() == VISIBLE) {
            rect.set(selected.getLeft(), selected.getTop(), selected.getRight(), selected.getBottom());
            canvas.drawRoundRect(rect, corner, corner, selectedPaint);
        }
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, corner, corner, borderPaint);
    }
}

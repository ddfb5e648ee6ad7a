// Stand-in for SegmentedProgressBar (com.carlosmuvi.segmentedprogressbar), which no registry here serves.
// Only the members this app calls: a story bar of segments; the playing segment fills over its duration
// (driven by the main-thread Handler), then counts as completed and the next one plays.
package com.carlosmuvi.segmentedprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class SegmentedProgressBar extends View {
    private static final long FRAME_MS = 16;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int segmentCount = 1;
    private int completedSegments;
    private long segmentDuration;
    /** Time already played of the current segment, in ms. */
    private long played;
    private long lastTick;
    private boolean playing;
    private boolean paused;
    private CompletedSegmentListener listener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || paused) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            played += now - lastTick;
            lastTick = now;
            if (played >= segmentDuration) {
                played = 0;
                completedSegments = Math.min(segmentCount, completedSegments + 1);
                playing = completedSegments < segmentCount;
                invalidate();
                if (listener != null) {
                    listener.onSegmentCompleted(completedSegments);
                }
            } else {
                invalidate();
            }
            if (playing && !paused) {
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public SegmentedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        donePaint.setColor(0xFFFFFFFF);
        emptyPaint.setColor(0x66FFFFFF);
    }

    public void setSegmentCount(int segmentCount) {
        this.segmentCount = Math.max(1, segmentCount);
        invalidate();
    }

    public void setCompletedSegments(int completedSegments) {
        this.completedSegments = Math.max(0, Math.min(segmentCount, completedSegments));
        played = 0;
        invalidate();
    }

    public void setCompletedSegmentListener(CompletedSegmentListener listener) {
        this.listener = listener;
    }

    /** Plays the segment after the completed ones, each segment taking the given time. */
    public void playSegment(long timeInMilliseconds) {
        segmentDuration = Math.max(1, timeInMilliseconds);
        played = 0;
        paused = false;
        playing = completedSegments < segmentCount;
        schedule();
    }

    public void pause() {
        paused = true;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        if (paused) {
            paused = false;
            schedule();
        }
    }

    public void incrementCompletedSegments() {
        step(1);
    }

    public void decrementCompletedSegments() {
        step(-1);
    }

    private void step(int by) {
        int next = Math.max(0, Math.min(segmentCount, completedSegments + by));
        played = 0;
        if (next == completedSegments) {
            invalidate();
            return;
        }
        completedSegments = next;
        invalidate();
        if (listener != null) {
            listener.onSegmentCompleted(completedSegments);
        }
    }

    private void schedule() {
        handler.removeCallbacks(tick);
        if (playing && !paused) {
            lastTick = SystemClock.uptimeMillis();
            handler.postDelayed(tick, FRAME_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float gap = 4 * getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (segmentCount - 1)) / segmentCount;
        float radius = getHeight() / 2f;
        for (int i = 0; i < segmentCount; i++) {
            float left = i * (width + gap);
            rect.set(left, 0, left + width, getHeight());
            canvas.drawRoundRect(rect, radius, radius, emptyPaint);
            float fill = i < completedSegments ? 1f
                    : (i == completedSegments && playing && segmentDuration > 0 ? Math.min(1f, played / (float) segmentDuration) : 0f);
            if (fill > 0f) {
                rect.set(left, 0, left + width * fill, getHeight());
                canvas.drawRoundRect(rect, radius, radius, donePaint);
            }
        }
    }
}

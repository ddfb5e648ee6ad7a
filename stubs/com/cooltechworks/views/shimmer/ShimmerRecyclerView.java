// Stand-in for ShimmerRecyclerView (com.cooltechworks.views.shimmer), which no registry here serves.
// Only the members this app calls: a RecyclerView that, while content loads, shows grey placeholder rows.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    /**
     * This stub always shows four placeholders, unlike the library, which takes the count of demo
     * items from a layout attribute.
     */
    private static final int PLACEHOLDERS = 4;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows placeholder rows (or columns, in a horizontal list) until another adapter is set. */
    public void showShimmerAdapter() {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
        boolean horizontal = getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).getOrientation() == HORIZONTAL;
        setAdapter(new PlaceholderAdapter(horizontal));
    }

    private static final class PlaceholderAdapter extends Adapter<ViewHolder> {
        private final boolean horizontal;

        PlaceholderAdapter(boolean horizontal) {
            this.horizontal = horizontal;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            View block = new PlaceholderView(parent.getContext());
            block.setLayoutParams(new LayoutParams(
                    horizontal ? (int) (120 * density) : ViewGroup.LayoutParams.MATCH_PARENT,
                    horizontal ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (80 * density)));
            return new ViewHolder(block) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDERS;
        }
    }

    /** A light grey rounded block with a margin, the shape of a row still loading. */
    private static final class PlaceholderView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        PlaceholderView(Context context) {
            super(context);
            paint.setColor(0xFFE0E0E0);
        }

        /**
         * The blocks here are static grey shapes, unlike the library, which animates a shimmer
         * across its placeholder items.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float margin = 6 * getResources().getDisplayMetrics().density;
            rect.set(margin, margin, getWidth() - margin, getHeight() - margin);
            canvas.drawRoundRect(rect, margin, margin, paint);
        }
    }
}

package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Swipe a row of the RecyclerView to the left to uncover the buttons the subclass gives in
 * instantiateUnderlayButton; tapping one calls its listener with the row's adapter position. The
 * row stays open, with the buttons showing, until a button or anything outside it is touched.
 * Rows for which the subclass gives no button do not swipe. Creating the helper attaches it.
 */
public abstract class SwipeHelper extends ItemTouchHelper.SimpleCallback {

    private static final int BUTTON_WIDTH_DP = 80;

    private final RecyclerView recyclerView;
    private final ItemTouchHelper itemTouchHelper;
    private final float buttonWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The buttons drawn under each row being swiped or open, by adapter position. */
    private final Map<Integer, List<UnderlayButton>> buttonsByPosition = new HashMap<>();
    private int openPosition = -1;
    private UnderlayButton pressedButton;

    public SwipeHelper(Context context, RecyclerView recyclerView) {
        super(0, ItemTouchHelper.LEFT);
        this.recyclerView = recyclerView;
        float density = context.getResources().getDisplayMetrics().density;
        buttonWidth = BUTTON_WIDTH_DP * density;
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (openPosition < 0 || e.getActionMasked() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                pressedButton = findButton(e.getX(), e.getY());
                if (pressedButton != null) {
                    return true;
                }
                closeOpenRow();
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getActionMasked() == MotionEvent.ACTION_UP && pressedButton != null) {
                    UnderlayButton button = pressedButton;
                    int position = openPosition;
                    pressedButton = null;
                    if (button == findButton(e.getX(), e.getY())) {
                        closeOpenRow();
                        button.clickListener.onClick(position);
                    }
                } else if (e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    pressedButton = null;
                }
            }
        });
        itemTouchHelper = new ItemTouchHelper(this);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    /**
     * Adds to underlayButtons the buttons to show under the given row, from right to left.
     */
    public abstract void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> underlayButtons);

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        List<UnderlayButton> buttons = new ArrayList<>();
        instantiateUnderlayButton(viewHolder, buttons);
        return buttons.isEmpty() ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
    }

    /**
     * A row released before it opened forgets its buttons, so they are asked for again next time.
     */
    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        int position = viewHolder.getAdapterPosition();
        if (position != openPosition) {
            buttonsByPosition.remove(position);
        }
    }

    /**
     * A finished swipe opens the row; the row opened before closes.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (openPosition != position) {
            closeOpenRow();
        }
        openPosition = position;
    }

    /**
     * The row moves by the buttons' total width when the finger has crossed the whole list, so a
     * finished swipe (the helper then keeps the row at the list's width) leaves exactly the
     * buttons uncovered.
     */
    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        float translationX = dX;
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            List<UnderlayButton> buttons = getButtons(viewHolder);
            translationX = dX * buttons.size() * buttonWidth / recyclerView.getWidth();
            drawButtons(c, viewHolder.itemView, buttons, translationX);
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
    }

    private List<UnderlayButton> getButtons(RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getAdapterPosition();
        List<UnderlayButton> buttons = buttonsByPosition.get(position);
        if (buttons == null) {
            buttons = new ArrayList<>();
            instantiateUnderlayButton(viewHolder, buttons);
            buttonsByPosition.put(position, buttons);
        }
        return buttons;
    }

    private void drawButtons(Canvas c, View itemView, List<UnderlayButton> buttons, float translationX) {
        float width = -translationX / buttons.size();
        float right = itemView.getRight();
        for (UnderlayButton button : buttons) {
            RectF rect = new RectF(right - width, itemView.getTop(), right, itemView.getBottom());
            button.draw(c, rect, paint, itemView.getContext());
            right -= width;
        }
    }

    private UnderlayButton findButton(float x, float y) {
        List<UnderlayButton> buttons = buttonsByPosition.get(openPosition);
        if (buttons != null) {
            for (UnderlayButton button : buttons) {
                if (button.region != null && button.region.contains(x, y)) {
                    return button;
                }
            }
        }
        return null;
    }

    /**
     * Puts the open row back in its place: the touch helper keeps a swiped row where the swipe
     * left it until it is attached anew, and then clears it (no adapter change, so no rebinding).
     */
    private void closeOpenRow() {
        if (openPosition < 0) {
            return;
        }
        openPosition = -1;
        buttonsByPosition.clear();
        itemTouchHelper.attachToRecyclerView(null);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }

    public interface UnderlayButtonClickListener {
        void onClick(int pos);
    }

    /**
     * A button under a row: its text, an optional icon (0 for none) drawn above the text, and its
     * background colour.
     */
    public static class UnderlayButton {
        private final String text;
        private final int imageResId;
        private final int color;
        private final UnderlayButtonClickListener clickListener;
        private RectF region;

        public UnderlayButton(String text, int imageResId, int color, UnderlayButtonClickListener clickListener) {
            this.text = text;
            this.imageResId = imageResId;
            this.color = color;
            this.clickListener = clickListener;
        }

        private void draw(Canvas c, RectF rect, Paint paint, Context context) {
            paint.setColor(color);
            c.drawRect(rect, paint);
            float textY = rect.centerY() - (paint.descent() + paint.ascent()) / 2;
            if (imageResId != 0) {
                Drawable icon = ContextCompat.getDrawable(context, imageResId);
                if (icon != null) {
                    int half = (int) (paint.getTextSize());
                    int cx = (int) rect.centerX();
                    int cy = (int) rect.centerY() - half / 2;
                    icon.setBounds(cx - half / 2, cy - half, cx + half / 2, cy);
                    icon.draw(c);
                    textY += half / 2f;
                }
            }
            paint.setColor(Color.WHITE);
            c.drawText(text, rect.centerX(), textY, paint);
            region = rect;
        }
    }
}

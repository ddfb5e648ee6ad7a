/*
 * Shows one fast's mood entries in a RecyclerView, keyed by document id. The constructor, update
 * and reload_data all go through merge, which replaces an entry whose id is already shown or else
 * appends it, then re-sorts the whole list by mood time. delete_data drops every entry with a
 * given id. Each public change ends with a full notifyDataSetChanged, so the rows always follow
 * moodList. onBindViewHolder fills one row per entry and sends Edit and Delete taps to the
 * edit_delete listener.
 */
package com.rennerel.fastingapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.DataModels.moodDetails;
import com.rennerel.fastingapp.Interfaces.edit_delete;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The mood entries of one fast, oldest first: time, mood icon and name, note, and Edit / Delete,
 * which go to the edit_delete listener. Entries are kept by document id, so the lists the
 * snapshot listener hands over (new ones, changed ones, removed ids) are merged into the shown
 * list. On a finished fast (fromHistory true) the entries are read-only.
 */
public class fast_journal_adapter extends RecyclerView.Adapter<fast_journal_adapter.MyView> {

    /** Mood types 1 to 5 (index 0 unused), as the mood screen stores them. */
    private static final int[] MOOD_ICONS = {0, R.drawable.m5, R.drawable.m4, R.drawable.m3, R.drawable.m2, R.drawable.m1};
    /**
     * Indexed the same way as MOOD_ICONS, so one mood type picks its icon and its name at the same
     * index; onBindViewHolder reads only indexes 1 to 5.
     */
    private static final String[] MOOD_NAMES = {"", "Tired", "Sad", "Numb", "Happy", "Excited"};

    private final edit_delete editDelete;
    private final boolean fromHistory;
    /**
     * The adapter's own list; the caller's list object is never kept, only its entries are copied
     * in by merge.
     */
    private final List<moodDetails> moodList = new ArrayList<>();

    public fast_journal_adapter(Context context, edit_delete editDelete, boolean fromHistory, List<moodDetails> moodDetailsList) {
        this.editDelete = editDelete;
        this.fromHistory = fromHistory;
        // Going through merge means the first list is deduplicated by id and sorted exactly as
        // later updates are.
        merge(moodDetailsList);
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fast_journal, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        moodDetails details = moodList.get(position);
        // A null time shows empty text instead of being passed to the formatter.
        holder.tv_time.setText(details.getMoodTime() != null ? Utils.df_4.format(details.getMoodTime()) : "");
        int type = details.getMoodType();
        // Types outside 1..5, such as 0 or 6, hide the mood block instead of indexing past the
        // arrays.
        if (type >= 1 && type <= 5) {
            holder.iv_mood.setImageResource(MOOD_ICONS[type]);
            holder.tv_mood_text.setText(MOOD_NAMES[type]);
            // Visibility is set in both branches on every bind because holders are recycled;
            // without the else, a reused row could keep the previous entry's shown or hidden mood
            // block.
            holder.layout_mood.setVisibility(View.VISIBLE);
        } else {
            holder.layout_mood.setVisibility(View.GONE);
        }
        String note = details.getMoodNote();
        // A note of only spaces counts as no note, so "   " hides the note view.
        if (note != null && !note.trim().isEmpty()) {
            holder.tv_add_note.setText(note);
            holder.tv_add_note.setVisibility(View.VISIBLE);
        } else {
            holder.tv_add_note.setVisibility(View.GONE);
        }
        holder.layout_edit_delete.setVisibility(fromHistory ? View.GONE : View.VISIBLE);
        // Each lambda captures the entry bound at this moment, so a tap passes that object to the
        // listener.
        holder.tv_edit.setOnClickListener(v -> editDelete.editData(details));
        holder.tv_delete.setOnClickListener(v -> editDelete.deleteData(details));
    }

    @Override
    public int getItemCount() {
        return moodList.size();
    }

    /**
     * Adds the entries not shown yet.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void update(List<moodDetails> list) {
        merge(list);
        // A full refresh is used because merge can reorder the whole list by time, not just insert
        // at one place.
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown entries with the changed ones of the same id.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void reload_data(List<moodDetails> list) {
        merge(list);
        // Does the same as update: merge both replaces entries whose id matches and appends new
        // ones.
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void delete_data(String id) {
        // Walks backwards so removing at i does not shift the indexes still to be visited; every
        // entry with the id is removed, and a null id removes nothing.
        for (int i = moodList.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(moodList.get(i).getId())) {
                moodList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    private void merge(List<moodDetails> list) {
        if (list == null) {
            return;
        }
        for (moodDetails details : list) {
            // indexOf is a linear scan, so merging n entries into m shown ones costs about n times
            // m comparisons.
            int index = indexOf(details.getId());
            if (index >= 0) {
                // Example: shown [a at 8:00, b at 9:00] and incoming [b' at 7:00, c with no time]
                // give b' in b's slot and c appended; the sort then yields [b', a, c].
                moodList.set(index, details);
            } else {
                moodList.add(details);
            }
        }
        // List.sort is stable, so entries with equal times keep their current order; entries with
        // a null time go to the end.
        moodList.sort(Comparator.comparing(moodDetails::getMoodTime, Comparator.nullsLast(Comparator.naturalOrder())));
    }

    private int indexOf(String id) {
        for (int i = 0; i < moodList.size(); i++) {
            // A null id never matches, so an entry whose id is null is always appended by merge
            // and never removed by id.
            if (id != null && id.equals(moodList.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks each child view up once per inflated row, so binding does not search the view tree
     * again.
     */
    public class MyView extends RecyclerView.ViewHolder {
        private final TextView tv_time, tv_mood_text, tv_add_note, tv_edit, tv_delete;
        private final ImageView iv_mood;
        private final LinearLayout layout_mood, layout_edit_delete;

        public MyView(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_mood_text = itemView.findViewById(R.id.tv_mood_text);
            tv_add_note = itemView.findViewById(R.id.tv_add_note);
            tv_edit = itemView.findViewById(R.id.tv_edit);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            iv_mood = itemView.findViewById(R.id.iv_mood);
            layout_mood = itemView.findViewById(R.id.layout_mood);
            layout_edit_delete = itemView.findViewById(R.id.layout_edit_delete);
        }
    }
}

/*
 * Shows story groups as cards in a RecyclerView: update() supplies the list of know_it_class
 * items, and onBindViewHolder fills each card's title and thumbnail in the language stored under
 * the "myLanguage" preference. It also decides whether a lock icon shows, and the click listener
 * in MyView reads that lock. A locked card opens premiumActivity. An unlocked card copies its
 * story strings, in the same language, into the shared App object both as raw strings and as Story
 * objects, then opens pixsterStoriesActvity. Pref and mApp come from the context given to the
 * constructor.
 */
package com.rennerel.fastingapp.Adapters.knowItAdapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennerel.fastingapp.Activities.pixsterStoriesActvity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.stories.data.Story;

import java.util.ArrayList;
import java.util.List;

public class storiesAdapter extends RecyclerView.Adapter<storiesAdapter.MyView> {
    int lastPosition = 0;
    /**
     * Scratch values written by onBindViewHolder for the row being bound, not stored per row.
     */
    private String title, bigThumb;
    private Context context;
    private String text_on_image;
    /**
     * Null until update() is called, and getItemCount reports zero rows while it is null.
     */
    private List<know_it_class> knowItClassList;
    private CustomSharedPreference Pref;
    private App mApp;

    /**
     * Pref and mApp are only created for a non-null context; otherwise both stay null.
     */
    public storiesAdapter(Context context) {
        this.context = context;
        if (context != null) {
            Pref = new CustomSharedPreference(context);
            mApp = (App) context.getApplicationContext();
        }

    }

    public class MyView extends RecyclerView.ViewHolder {
        private TextView tv_title;
        private ImageView iv_main_image, iv_lock;
        private View view;

        public MyView(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_main_image = view.findViewById(R.id.iv_main_image);
            iv_lock = view.findViewById(R.id.iv_lock);
            this.view = view;
            // The lock icon's visibility, set in onBindViewHolder, is the only test of whether a
            // tap goes to the premium screen or to the stories.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (iv_lock.getVisibility() == View.VISIBLE) {
                            context.startActivity(new Intent(context, premiumActivity.class));
                        } else {
                            List<String> list = new ArrayList<>();
                            try {
                                // An empty code or "en" picks the default list, and "fr", "de" and
                                // "es" pick the _f, _g and _s lists; any other code leaves list as
                                // the new empty ArrayList.
                                if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
                                    if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                                        list = knowItClassList.get(getAdapterPosition()).getStories_f();
                                    } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                                        list = knowItClassList.get(getAdapterPosition()).getStories_g();
                                    } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                                        list = knowItClassList.get(getAdapterPosition()).getStories_s();
                                    }
                                } else {
                                    list = knowItClassList.get(getAdapterPosition()).getStories();
                                }
                            } catch (Exception exception) {
                                // If reading the preference throws, the default-language stories
                                // are used.
                                list = knowItClassList.get(getAdapterPosition()).getStories();
                            }
                            // The raw strings are stored first, then wrapped one by one in Story
                            // objects, so both App lists have the same length and order.
                            mApp.setStoryMapList(list);
                            List<Story> list1 = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                list1.add(new Story(list.get(i)));
                            }
                            mApp.setStoryMapList_new(list1);
                            // type is passed as 1; the title, position and item are stored in App
                            // after startActivity is called.
                            Intent intent = new Intent(context, pixsterStoriesActvity.class);
                            intent.putExtra("type", 1);
                            context.startActivity(intent);
                            mApp.setKnowItTitle("Stories");
                            mApp.setItemPosition(getAdapterPosition());
                            mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                        }

                    } catch (Exception e) {
                    }
                }
            });
        }

    }


    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_insights, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Holders are never reused, so lock visibility set on one row is not carried into another
        // row's view.
        holder.setIsRecyclable(false);
        try {
            // Same language choice as the tap handler, here for the title; a preference lookup
            // that throws falls back to getTitle().
            if (!Pref.getkeyvalue("myLanguage").equals("") && !(Pref.getkeyvalue("myLanguage").equals("en"))) {
                if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                    title = knowItClassList.get(position).getTitle_f();
                } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                    title = knowItClassList.get(position).getTitle_g();
                } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                    title = knowItClassList.get(position).getTitle_s();
                }
            } else {
                title = knowItClassList.get(position).getTitle();
            }
        } catch (Exception e) {
            title = knowItClassList.get(position).getTitle();
        }
        bigThumb = knowItClassList.get(position).getBigThumb();
        holder.tv_title.setText(title);
        // Load calls that throw are ignored; the placeholder shows until Glide delivers the
        // thumbnail.
        try {
            Glide.with(context)
                    .load(bigThumb)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.ic_image_empty2)
                    .into(holder.iv_main_image);
        } catch (Exception exception) {
        }
        // Ids 3, 6, 9, 12 and 13 are written back to the shared model object as premium, and every
        // other id as not premium; for those ids the lock shows only when Utils.isPremium is
        // false.
        if (knowItClassList.get(position).getId() == 3 || knowItClassList.get(position).getId() == 6 || knowItClassList.get(position).getId() == 9 || knowItClassList.get(position).getId() == 12 || knowItClassList.get(position).getId() == 13) {
            knowItClassList.get(position).setPremium(true);
            if (Utils.isPremium(context)) {
                holder.iv_lock.setVisibility(View.GONE);
            } else {
                holder.iv_lock.setVisibility(View.VISIBLE);
                // Raises the lock above the image in its parent so it is drawn on top.
                holder.iv_lock.bringToFront();
            }
        } else {
            knowItClassList.get(position).setPremium(false);
        }


    }


    @Override
    public int getItemCount() {
        // A fixed three rows once any list is set, whatever its length; none before update().
        return knowItClassList == null ? 0 : 3;
    }

    /**
     * Keeps the caller's list itself, not a copy, then redraws every row.
     */
    public void update(List<know_it_class> strings) {
        this.knowItClassList = strings;
        notifyDataSetChanged();
    }


    /**
     * Reads an array resource of references into resource ids in order; an entry that is not a
     * resource reference yields 0.
     */
    public List<Integer> getResourceList(int arrayId) {
        @SuppressLint("ResourceType") TypedArray typedArray = context.getResources().obtainTypedArray(arrayId);
        int count = typedArray.length();
        List<Integer> idList = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            @SuppressLint("ResourceType") int id = typedArray.getResourceId(i, 0);
            idList.add(id);
        }
        // Returns the TypedArray to the system; it must not be read after this.
        typedArray.recycle();
        return idList;
    }


    /**
     * Redraws all rows, ignoring any exception the notify call throws.
     */
    public void refresh() {
        try {
            notifyDataSetChanged();
        } catch (Exception exception) {
        }
    }


}

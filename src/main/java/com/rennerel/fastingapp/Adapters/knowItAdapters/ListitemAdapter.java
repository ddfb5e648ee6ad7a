/*
 * Renders a horizontal-style list of article cards in one of four layouts, chosen once per adapter
 * by the constructor's type argument, and localizes each card's title from the "myLanguage"
 * preference. Binding picks a title (and for type 2 a subtitle), loads the thumbnail with Glide
 * and shows a lock icon on premium cards for users who are not premium. Each card's click listener
 * then reads that lock icon's visibility. A visible lock opens the premium screen. Otherwise the
 * listener stores the chosen item and a section title in the shared App object and opens the story
 * viewer or the article viewer.
 */
package com.rennerel.fastingapp.Adapters.knowItAdapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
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

/**
 * Every row in one adapter uses the same layout, so the type field, not the position, decides both
 * the holder class and the bind branch.
 */
public class ListitemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference; bind also writes each item's premium flag back into it.
     */
    private List<know_it_class> knowItClassList;
    private Context context;
    /**
     * Preference wrapper read for "myLanguage"; it stays null when the adapter is built with a
     * null context.
     */
    private CustomSharedPreference Pref;
    /**
     * Scratch values reused by every bind call; a language outside en/fr/de/es assigns nothing, so
     * they keep whatever the previous bind left in them.
     */
    private String title,bigThumb,subtitle;
    /**
     * Application object used to pass the tapped item and section title to the next activity.
     */
    private App mApp;
    /**
     * Layout selector: 1, 2 and 3 pick their own layouts and any other value falls to 4.
     */
    private int type;

    public ListitemAdapter(List<know_it_class> knowItClassList, Context context,int type) {
        this.knowItClassList = knowItClassList;
        this.context = context;
        this.type =type;
        // With a null context Pref and mApp stay null, so bind's language lookup throws inside its
        // try and the English title is used.
        if (this.context!= null){
            Pref = new CustomSharedPreference(context);
            mApp = (App) this.context.getApplicationContext();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position; for example type 7 gives view type 4.
        if (type==1) return 1;
        else if (type==2) return 2;
        else if (type==3) return 3;
        else return 4;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        // Maps view types 1 to 4 onto a layout and its matching holder class, whose constructor
        // also wires the click handling.
        switch (viewType){
            case 1:
                v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_insights, parent, false);
                return new ListitemAdapter.ONE_TYPE_VIEWHOLDER(v);
            case 2:
                v= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_insights_dummy1_seemore, parent, false);
                return new ListitemAdapter.SECOND_TYPE_VIEWHOLDER(v);
            case 3:
                v=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_insights_dummy2,parent,false);
                return new ListitemAdapter.THIRD_TYPE_VIEWHOLDER(v);
            case 4:
                v=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_personalized_insights_dummy4,parent,false);
                return new ListitemAdapter.FOUR_TYPE_VIEWHOLDER(v);
        }
        // getItemViewType only returns 1 to 4, so this line is not reached from the adapter's own
        // view types.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Keeping the holder out of the recycled pool means lock visibility set here stays with
        // this row and is not carried into another one.
        holder.setIsRecyclable(false);
        switch (type){
            case 1:
                try {
                    // Empty or "en" uses the base title; if the preference is null, equals throws
                    // and the catch below falls back to the English title.
                    if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en"))
                        title = knowItClassList.get(position).getTitle();
                    else if (Pref.getkeyvalue("myLanguage").equals("fr"))
                        title = knowItClassList.get(position).getTitle_f();
                    else if (Pref.getkeyvalue("myLanguage").equals("de"))
                        title = knowItClassList.get(position).getTitle_g();
                    else if (Pref.getkeyvalue("myLanguage").equals("es"))
                        title = knowItClassList.get(position).getTitle_s();
                } catch (Exception e) {
                    // Fallback for any failure in the language lookup.
                    title = knowItClassList.get(position).getTitle();
                }
                bigThumb = knowItClassList.get(position).getBigThumb();
                // This cast holds because onCreateViewHolder builds ONE_TYPE_VIEWHOLDER for view
                // type 1, which getItemViewType returns when type is 1.
                ONE_TYPE_VIEWHOLDER viewholder1 = (ONE_TYPE_VIEWHOLDER) holder;
                viewholder1.tv_title.setText(title);
                Glide.with(context).load(bigThumb)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_image_empty2)
                        .into(viewholder1.iv_main_image);

                // In the first layout only ids 3, 6, 9, 12 and 13 are premium; the flag is written
                // onto the model item for later readers.
                if (knowItClassList.get(position).getId() == 3 || knowItClassList.get(position).getId() == 6 ||knowItClassList.get(position).getId() ==9||knowItClassList.get(position).getId() ==12||knowItClassList.get(position).getId() ==13){
                    knowItClassList.get(position).setPremium(true);
                    // The lock's visibility is the gate the click listener reads, so premium users
                    // get it hidden and open the content directly.
                    if (Utils.isPremium(context)) {
                        viewholder1.iv_lock.setVisibility(View.GONE);
                    }else {
                        viewholder1.iv_lock.setVisibility(View.VISIBLE);
                        // Raises the lock above the thumbnail so Glide's image cannot cover it.
                        viewholder1.iv_lock.bringToFront();
                    }
                }else {
                    // Non-premium ids leave the lock as the inflated layout defines it.
                    knowItClassList.get(position).setPremium(false);
                }
                break;

            // Second layout, which also shows a subtitle localized with the same rules as the
            // title.
            case 2:
                try{
                    if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")){
                        title = knowItClassList.get(position).getTitle();
                        subtitle = knowItClassList.get(position).getSubtitle();
                    }
                    else if (Pref.getkeyvalue("myLanguage").equals("fr")){
                        title = knowItClassList.get(position).getTitle_f();
                        subtitle = knowItClassList.get(position).getSubtitle_f();
                    }
                    else if (Pref.getkeyvalue("myLanguage").equals("de")){
                        title = knowItClassList.get(position).getTitle_g();
                        subtitle = knowItClassList.get(position).getSubtitle_g();
                    }
                    else if (Pref.getkeyvalue("myLanguage").equals("es")){
                        title = knowItClassList.get(position).getTitle_s();
                        subtitle = knowItClassList.get(position).getSubtitle_s();
                    }
                }catch (Exception e){
                    // Both strings fall back to the English pair together so title and subtitle
                    // never come from different languages.
                    title = knowItClassList.get(position).getTitle();
                    subtitle = knowItClassList.get(position).getSubtitle();
                }

                bigThumb = knowItClassList.get(position).getBigThumb();
                SECOND_TYPE_VIEWHOLDER secondTypeViewholder=(SECOND_TYPE_VIEWHOLDER)holder;
                secondTypeViewholder.tv_title.setText(title);

                Glide.with(context).load(bigThumb)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_image_empty2)
                        .into(secondTypeViewholder.iv_main_image);

                secondTypeViewholder.tv_subtitle.setText(subtitle);

                // Only ids 4 and 5 are premium in this layout.
                if (knowItClassList.get(position).getId() == 4 || knowItClassList.get(position).getId() == 5){
                    knowItClassList.get(position).setPremium(true);
                    if (Utils.isPremium(context)){
                        secondTypeViewholder.iv_lock.setVisibility(View.GONE);
                    }else {
                        secondTypeViewholder.iv_lock.setVisibility(View.VISIBLE);
                        secondTypeViewholder.iv_lock.bringToFront();
                    }
                }else {
                    knowItClassList.get(position).setPremium(false);
                    // Hidden explicitly so free cards in this layout always open the article on
                    // tap.
                    secondTypeViewholder.iv_lock.setVisibility(View.GONE);
                }
                break;

            // Third and fourth layouts treat every item as premium, so the lock depends only on
            // the user's premium status.
            case 3:
                try {
                    if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en"))
                        title = knowItClassList.get(position).getTitle();
                    else if (Pref.getkeyvalue("myLanguage").equals("fr"))
                        title = knowItClassList.get(position).getTitle_f();
                    else if (Pref.getkeyvalue("myLanguage").equals("de"))
                        title = knowItClassList.get(position).getTitle_g();
                    else if (Pref.getkeyvalue("myLanguage").equals("es"))
                        title = knowItClassList.get(position).getTitle_s();
                } catch (Exception e) {
                    title = knowItClassList.get(position).getTitle();
                }
                bigThumb = knowItClassList.get(position).getBigThumb();
                THIRD_TYPE_VIEWHOLDER viewHolder3 = (THIRD_TYPE_VIEWHOLDER) holder;
                viewHolder3.tv_title.setText(title);
                Glide.with(context).load(bigThumb)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_image_empty3)
                        .into(viewHolder3.iv_main_image);
                // Marks every item in this layout as premium regardless of its id.
                knowItClassList.get(position).setPremium(true);
                if (Utils.isPremium(context)){
                    viewHolder3.iv_lock.setVisibility(View.GONE);
                }else {
                    viewHolder3.iv_lock.setVisibility(View.VISIBLE);
                    viewHolder3.iv_lock.bringToFront();

                }
                break;

            // Same localization and locking as the third layout, with a different layout file and
            // placeholder.
            case 4:
                try {
                    if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en"))
                        title = knowItClassList.get(position).getTitle();
                    else if (Pref.getkeyvalue("myLanguage").equals("fr"))
                        title = knowItClassList.get(position).getTitle_f();
                    else if (Pref.getkeyvalue("myLanguage").equals("de"))
                        title = knowItClassList.get(position).getTitle_g();
                    else if (Pref.getkeyvalue("myLanguage").equals("es"))
                        title = knowItClassList.get(position).getTitle_s();
                } catch (Exception e) {
                    title = knowItClassList.get(position).getTitle();
                }
                bigThumb = knowItClassList.get(position).getBigThumb();
                FOUR_TYPE_VIEWHOLDER viewHolder4 = (FOUR_TYPE_VIEWHOLDER) holder;
                viewHolder4.tv_title.setText(title);

                Glide.with(context).load(bigThumb)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.drawable.ic_image_empty4)
                        .into(viewHolder4.iv_main_image);
                // As in the third layout, every item is flagged premium.
                knowItClassList.get(position).setPremium(true);
                if (Utils.isPremium(context)){
                    viewHolder4.iv_lock.setVisibility(View.GONE);
                }else {
                    viewHolder4.iv_lock.setVisibility(View.VISIBLE);
                    viewHolder4.iv_lock.bringToFront();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return knowItClassList == null ? 0 : knowItClassList.size();
    }

    /**
     * Triggers a full rebind; any exception from the notify call is discarded.
     */
    public void refresh() {
        try {
            this.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Holder for the first layout, whose tap opens the item's stories rather than a single
     * article.
     */
    public class ONE_TYPE_VIEWHOLDER extends RecyclerView.ViewHolder{
        private View view;
        private TextView tv_title;
        private ImageView iv_main_image,iv_lock;

        public ONE_TYPE_VIEWHOLDER(@NonNull View itemView) {
            super(itemView);
            tv_title=itemView.findViewById(R.id.tv_title);
            iv_main_image = itemView.findViewById(R.id.iv_main_image);
            iv_lock= itemView.findViewById(R.id.iv_lock);

            // Tap handling for the first layout: the lock icon decides between the premium screen
            // and the story viewer.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                            // The lock state written during bind drives this choice, so a visible
                            // lock always routes to the premium screen.
                            if (iv_lock.getVisibility()==View.VISIBLE)
                            context.startActivity(new Intent(context, premiumActivity.class));
                        else {
                                // Starts empty so a language outside en/fr/de/es reaches the loop
                                // below with zero stories.
                                List<String> stories = new ArrayList<>();
                                try {
                                    // Picks the stories list matching the stored language, the
                                    // same way bind picks the title.
                                    if (Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")) {
                                        stories = knowItClassList.get(getAdapterPosition()).getStories();
                                    } else if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                                        stories = knowItClassList.get(getAdapterPosition()).getStories_f();
                                    } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                                        stories = knowItClassList.get(getAdapterPosition()).getStories_g();
                                    } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                                        stories = knowItClassList.get(getAdapterPosition()).getStories_s();
                                    }

                                }catch (Exception e){
                                    // Any failure in the language lookup falls back to the English
                                    // stories.
                                    stories = knowItClassList.get(getAdapterPosition()).getStories();

                                }
                                // The raw strings are kept as well as the Story objects built
                                // below; both go into App for the story screen to read.
                                mApp.setStoryMapList(stories);
                                List<Story> list = new ArrayList<>();
                                // Wraps each string in a Story, one per entry; a null stories list
                                // makes size() throw, and the outer catch swallows it so the tap
                                // does nothing.
                                for (int i = 0; i < stories.size(); i++) {
                                    list.add(new Story(stories.get(i)));
                                }
                                // The tapped item and the lists are stored in App before the story
                                // activity is started.
                                mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                                mApp.setStoryMapList_new(list);
                                context.startActivity(new Intent(context, pixsterStoriesActvity.class));
                                mApp.setKnowItTitle("Stories");
                            }

                    }catch (Exception e){}

                }
            });
        }
    }

    /**
     * Holder for the second layout; a tap logs an analytics event and opens the article viewer
     * under the "Beginner" heading.
     */
    public class SECOND_TYPE_VIEWHOLDER extends RecyclerView.ViewHolder{
        private View view;
        private TextView tv_title,tv_subtitle,tv_read_more;
        private ImageView iv_main_image,iv_lock;

        public SECOND_TYPE_VIEWHOLDER(@NonNull View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            tv_subtitle= itemView.findViewById(R.id.tv_subtitle);
            tv_read_more= itemView.findViewById(R.id.tv_read_more);
            iv_main_image = itemView.findViewById(R.id.iv_main_image);
            iv_lock= itemView.findViewById(R.id.iv_lock);
            // Unlike the first holder, this listener has no surrounding try, so exceptions from
            // the list lookup propagate.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same gate as the other holders: a visible lock sends the user to the premium
                    // screen.
                    if (iv_lock.getVisibility()==View.VISIBLE)
                        context.startActivity(new Intent(context, premiumActivity.class));
                    else {
                        // Event name is the prefix plus the item id, e.g. id 4 gives
                        // "article_beg4".
                        String article_beg = "article_beg" + knowItClassList.get(getAdapterPosition()).getId();
                        Utils.analytics(context, article_beg);
                        context.startActivity(new Intent(context, knowItItemViewActivity.class));
                        mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                        mApp.setKnowItTitle("Beginner");
                        // The adapter position is stored alongside the item so the viewer knows
                        // which entry was opened.
                        mApp.setItemPosition(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for the third layout; a tap opens the article viewer under the "Started with IF"
     * heading.
     */
    public class THIRD_TYPE_VIEWHOLDER extends RecyclerView.ViewHolder{
        private View view;
        private TextView tv_title,tv_read_more;
        private ImageView iv_main_image,iv_lock;

        public THIRD_TYPE_VIEWHOLDER(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_read_more= itemView.findViewById(R.id.tv_read_more);
            iv_main_image = itemView.findViewById(R.id.iv_main_image);
            iv_lock= itemView.findViewById(R.id.iv_lock);
            // Reads the lock visibility set in bind; since every item here is premium, non-premium
            // users always reach the premium screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_lock.getVisibility()==View.VISIBLE)
                        context.startActivity(new Intent(context, premiumActivity.class));
                    else {
                        // Analytics name built from the prefix and id, e.g. id 2 gives
                        // "article_start2".
                        String started_with_iff = "article_start" + knowItClassList.get(getAdapterPosition()).getId();
                        Utils.analytics(context, started_with_iff);
                        context.startActivity(new Intent(context, knowItItemViewActivity.class));
                        mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                        mApp.setKnowItTitle("Started with IF");
                        mApp.setItemPosition(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Holder for the fourth layout; a tap opens the article viewer under the "More on IF" heading.
     */
    public class FOUR_TYPE_VIEWHOLDER extends RecyclerView.ViewHolder{
        private View view;
        private TextView tv_title,tv_read_more;
        private ImageView iv_main_image,iv_lock;

        public FOUR_TYPE_VIEWHOLDER(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_read_more= itemView.findViewById(R.id.tv_read_more);
            iv_main_image = itemView.findViewById(R.id.iv_main_image);
            iv_lock= itemView.findViewById(R.id.iv_lock);
            // Same lock check and App hand-off as the third holder, differing only in event prefix
            // and heading.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iv_lock.getVisibility()==View.VISIBLE)
                        context.startActivity(new Intent(context, premiumActivity.class));
                    else {
                        // Analytics name built from the prefix and id, e.g. id 7 gives
                        // "article_moreon7".
                        String more_on_from_iff = "article_moreon" + knowItClassList.get(getAdapterPosition()).getId();
                        Utils.analytics(context, more_on_from_iff);
                        context.startActivity(new Intent(context, knowItItemViewActivity.class));
                        mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                        mApp.setKnowItTitle("More on IF");
                        mApp.setItemPosition(getAdapterPosition());
                    }
                }
            });
        }
    }
}

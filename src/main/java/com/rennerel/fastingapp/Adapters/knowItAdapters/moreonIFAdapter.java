/*
 * Shows the first two articles of a supplied list as cards with a localized title and cover image,
 * and treats every shown article as premium. Binding sets each item's premium flag to true and
 * shows the lock unless Utils.isPremium reports premium. A tap on a locked card opens the premium
 * screen. Otherwise the tap logs an analytics event, opens the article viewer with type 4 and
 * stores the item, its position and the "More on IF" label on the App object. update() must supply
 * a list before rows appear.
 */
package com.rennerel.fastingapp.Adapters.knowItAdapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennerel.fastingapp.Activities.knowItItemViewActivity;
import com.rennerel.fastingapp.Activities.premiumActivity;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;

import java.util.ArrayList;
import java.util.List;

public class moreonIFAdapter extends RecyclerView.Adapter<moreonIFAdapter.MyView> {

  private List<know_it_class> knowItClassList;
  private Context context;
  private String title;
  private CustomSharedPreference Pref;
  private String bigThumb;
  private com.rennerel.fastingapp.App mApp;
  private String text_on_image;

  /**
   * Pref and mApp are created only for a non-null context. With a null context, the language
   * lookup is caught and the default title is used.
   */
  public moreonIFAdapter(Context context) {
    this.context = context;
    if (context != null) {
      Pref = new CustomSharedPreference(this.context);
      mApp = (com.rennerel.fastingapp.App) this.context.getApplicationContext();
    }
  }

  @Override
  public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_personalized_insights_dummy3, parent, false);
    MyView myView = new MyView(view);

    return myView;
  }

  @Override
  public void onBindViewHolder(MyView holder, int position) {
    // Holders are kept out of the reuse pool, so a view is never rebound to another position.
    holder.setIsRecyclable(false);
    bigThumb = knowItClassList.get(position).getBigThumb();

    try {
      // Empty or "en" uses getTitle, while "fr", "de" and "es" use the _f, _g and _s getters. Any
      // exception in the lookup falls back to getTitle.
      if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
        if (Pref.getkeyvalue("myLanguage").equals("fr")) {
          title = knowItClassList.get(position).getTitle_f();
        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
          title = knowItClassList.get(position).getTitle_g();
        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
          title = knowItClassList.get(position).getTitle_s();
        }
      }else {
        title = knowItClassList.get(position).getTitle();
      }
    } catch (Exception e) {
      title = knowItClassList.get(position).getTitle();
    }

    holder.tv_title.setText(title);

    // Exceptions while building the Glide request are ignored, so the title still shows and the
    // placeholder stays until the image loads.
    try {
      Glide.with(context)
          .load(bigThumb)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .placeholder(R.drawable.ic_image_empty4)
          .into(holder.iv_main_image);
    }catch (Exception er){

    }

    // Every row is marked premium on the shared item object, so the lock depends only on the
    // user's premium status.
    knowItClassList.get(position).setPremium(true);
    if (Utils.isPremium(context)) {
      holder.iv_lock.setVisibility(View.GONE);
    } else {
      holder.iv_lock.setVisibility(View.VISIBLE);
      holder.iv_lock.bringToFront();
    }
  }

  @Override
  public int getItemCount() {
    // Reports two rows for any non-null list, so update() needs a list of at least two items.
    return knowItClassList == null ? 0 : 2;
  }

  public void update(List<know_it_class> knowItClassList) {
    this.knowItClassList = knowItClassList;
    notifyDataSetChanged();
  }

  /**
   * Turns an array resource of references into resource ids in order, using 0 for entries that are
   * not references. The array is recycled after the loop.
   */
  public List<Integer> getResourceList(int resArray) {
    TypedArray typedArray = context.getResources().obtainTypedArray(resArray);
    int len = typedArray.length();
    List<Integer> cardone = new ArrayList<>();

    for (int i = 0; i < len; i++) {
      cardone.add(typedArray.getResourceId(i, 0));
    }
    typedArray.recycle();

    return cardone;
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
      view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              try {
                // The lock visibility set during binding decides the route.
                if (iv_lock.getVisibility() == View.VISIBLE) {
                  Intent intent = new Intent(context, premiumActivity.class);
                  context.startActivity(intent);
                } else {
                  // The event name is the prefix plus the item id, e.g. id 7 gives
                  // "article_moreon7".
                  String tag = "article_moreon";
                  tag =
                          tag
                                  + knowItClassList
                                  .get(getAdapterPosition())
                                  .getId(); // event name for more on IF = article_moreon
                  Utils.analytics(context, tag);
                  // startActivity only queues the launch, so the App fields set below are ready
                  // before the viewer's onCreate runs.
                  Intent intent = new Intent(context, knowItItemViewActivity.class);
                  intent.putExtra("type", 4);
                  context.startActivity(intent);
                  mApp.setKnowItTitle("More on IF");
                  mApp.setItemPosition(getAdapterPosition());
                  mApp.setKnowItClass(knowItClassList.get(getAdapterPosition()));
                }

              } catch (Exception err) {

              }
            }
          });
    }
  }

  /**
   * Redraws every row, ignoring any exception the notification throws.
   */
  public void refresh() {
    try {
      notifyDataSetChanged();
    } catch (Exception e) {

    }
  }
}

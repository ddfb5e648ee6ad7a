/*
 * Shows the first three articles of a supplied list as cards with a localized title, subtitle and
 * cover image. Articles with id 4 or 5 are marked premium and locked for users without premium.
 * update() must be called with a list before any rows appear. A tap on a locked card opens the
 * premium screen. Any other tap logs an analytics event, opens the article viewer with type 2 and
 * stores the item, its position and the "Beginner" label on the App object.
 */
package com.rennerel.fastingapp.Adapters.knowItAdapters;

import android.content.Context;
import android.content.Intent;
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

import java.util.List;

public class beginnerAdapter extends RecyclerView.Adapter<beginnerAdapter.MyView> {

  private List<know_it_class> knowItClassList;
  private Context context;
  private String title;
  private String subTitle;
  private CustomSharedPreference Pref;
  private String bigThumb;
  private com.rennerel.fastingapp.App mApp;
  private String text_on_image;

  /**
   * Pref and mApp are created only for a non-null context. With a null context, the language
   * lookup during binding throws, is caught, and the default title and subtitle are used.
   */
  public beginnerAdapter(Context context) {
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
            .inflate(R.layout.layout_personalized_insights_dummy1, parent, false);
    MyView myView = new MyView(view);

    return myView;
  }

  @Override
  public void onBindViewHolder(MyView holder, int position) {
    // Holders are kept out of the reuse pool, so a view bound for one position is never rebound to
    // another and keeps its own lock state and image.
    holder.setIsRecyclable(false);

    try {
      // "myLanguage" selects the text: empty or "en" uses the default getters, while "fr", "de"
      // and "es" use the _f, _g and _s getters. Any exception here falls back to the default title
      // and subtitle.
      if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
        if (Pref.getkeyvalue("myLanguage").equals("fr")) {
          title = knowItClassList.get(position).getTitle_f();
          subTitle = knowItClassList.get(position).getSubtitle_f();
        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
          title = knowItClassList.get(position).getTitle_g();
          subTitle = knowItClassList.get(position).getSubtitle_g();
        } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
          title = knowItClassList.get(position).getTitle_s();
          subTitle = knowItClassList.get(position).getSubtitle_s();
        }
      } else {
        title = knowItClassList.get(position).getTitle();
        subTitle = knowItClassList.get(position).getSubtitle();
      }
    } catch (Exception e) {
      title = knowItClassList.get(position).getTitle();
      subTitle = knowItClassList.get(position).getSubtitle();
    }

    bigThumb = knowItClassList.get(position).getBigThumb();
    holder.tv_title.setText(title);
    holder.tv_subtitle.setText(subTitle);
    try {
      // Exceptions while building the Glide request are ignored, so the text still binds and the
      // placeholder shows until the image arrives.
      Glide.with(context)
              .load(bigThumb)
              .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
              .placeholder(R.drawable.ic_image_empty2)
              .into(holder.iv_main_image);
    }catch (Exception er){

    }

    // The premium flag is written onto the list item itself, so the object later handed to the App
    // on click carries it. For example, id 4 without premium shows the lock, while id 1 always
    // hides it.
    if (knowItClassList.get(position).getId() == 4 || knowItClassList.get(position).getId() == 5) {
      knowItClassList.get(position).setPremium(true);
      if (Utils.isPremium(context)) {
        holder.iv_lock.setVisibility(View.GONE);
      } else {
        holder.iv_lock.setVisibility(View.VISIBLE);
        holder.iv_lock.bringToFront();
      }
    } else {
      knowItClassList.get(position).setPremium(false);
      holder.iv_lock.setVisibility(View.GONE);
    }
  }

  @Override
  public int getItemCount() {
    // Reports three rows for any non-null list, so the list given to update() must hold at least
    // three items or binding position 2 throws.
    return knowItClassList == null ? 0 : 3;
  }

  public void update(List<know_it_class> knowItClassList) {
    // Keeps the caller's list reference, so later changes to that list show up on the next bind.
    this.knowItClassList = knowItClassList;
    notifyDataSetChanged();
  }

  public class MyView extends RecyclerView.ViewHolder {
    private TextView tv_title;
    private TextView tv_subtitle;
    private ImageView iv_main_image, iv_lock;
    private View view;

    public MyView(View view) {
      super(view);
      tv_title = view.findViewById(R.id.tv_title);
      tv_subtitle = view.findViewById(R.id.tv_subtitle);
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
                  // The event name is the prefix plus the item id, e.g. id 2 gives "article_beg2".
                  String tag = "article_beg";
                  tag =
                      tag
                          + knowItClassList
                              .get(getAdapterPosition())
                              .getId(); // event name for beggineer = article_beg
                  Utils.analytics(context, tag);
                  // startActivity only queues the launch, so the App fields set below are in place
                  // before the viewer's onCreate runs on the main thread.
                  Intent intent = new Intent(context, knowItItemViewActivity.class);
                  intent.putExtra("type", 2);
                  context.startActivity(intent);
                  mApp.setKnowItTitle("Beginner");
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

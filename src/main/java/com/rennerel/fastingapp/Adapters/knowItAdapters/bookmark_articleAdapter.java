/*
 * Lists every bookmarked article as a card with a localized title and cover image. Cards whose
 * stored premium flag is set show a lock when the user lacks premium. update() supplies the list,
 * and the row count follows its size. A tap on a locked card opens the premium screen. A tap on
 * any other card stores the item, its position and the "bookmarkIds" label on the App object, then
 * opens the article viewer with type 3.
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

public class bookmark_articleAdapter extends RecyclerView.Adapter<bookmark_articleAdapter.MyView> {

  private List<know_it_class> bookmark_articles_list;
  private Context context;
  private String title;
  private CustomSharedPreference Pref;
  private String bigThumb;
  private com.rennerel.fastingapp.App mApp;
  private String text_on_image;

  /**
   * Pref and mApp exist only for a non-null context. With a null context, the language lookup
   * during binding is caught and the default title is used.
   */
  public bookmark_articleAdapter(Context context) {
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
            .inflate(R.layout.layout_personalized_insights_dummy2, parent, false);
    MyView myView = new MyView(view);

    return myView;
  }

  @Override
  public void onBindViewHolder(MyView holder, int position) {

    try {
      // Empty or "en" uses getTitle, while "fr", "de" and "es" use the _f, _g and _s title
      // getters. Any exception in the lookup falls back to getTitle.
      if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
        if (Pref.getkeyvalue("myLanguage").equals("fr")) {
          title = bookmark_articles_list.get(position).getTitle_f();
        } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
          title = bookmark_articles_list.get(position).getTitle_g();}
        else if (Pref.getkeyvalue("myLanguage").equals("es")) {
        title = bookmark_articles_list.get(position).getTitle_s();
        }
      } else {
        title = bookmark_articles_list.get(position).getTitle();
      }
    } catch (Exception e) {
      title = bookmark_articles_list.get(position).getTitle();
    }

    bigThumb = bookmark_articles_list.get(position).getBigThumb();

    holder.tv_title.setText(title);
    // No placeholder is given, so the image view shows nothing until Glide finishes loading the
    // cover URL.
    Glide.with(context)
        .load(bigThumb)
        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .into(holder.iv_main_image);

    // Premium status comes from the stored item's flag rather than its id. When the flag is set,
    // the lock shows only if Utils.isPremium is false, and it is brought in front of the cover
    // image.
    if (bookmark_articles_list.get(position).getPremium()) {
      if (Utils.isPremium(context)) {
        holder.iv_lock.setVisibility(View.GONE);
      } else {
        holder.iv_lock.setVisibility(View.VISIBLE);
        holder.iv_lock.bringToFront();
      }
    }
  }

  @Override
  public int getItemCount() {
    // A null list gives zero rows, so the adapter can be attached before update() is called.
    return bookmark_articles_list == null ? 0 : bookmark_articles_list.size();
  }

  public void update(List<know_it_class> bookmark_articles_list) {
    this.bookmark_articles_list = bookmark_articles_list;
    notifyDataSetChanged();
  }

  /**
   * Turns an array resource of references into resource ids in array order, e.g. an array naming
   * three drawables gives three ids. An entry that is not a resource reference becomes 0.
   * recycle() must come after the last read.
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
              // Locked cards go to the premium screen instead of the article.
              if (iv_lock.getVisibility() == View.VISIBLE) {
                Intent intent = new Intent(context, premiumActivity.class);
                context.startActivity(intent);
              } else {
                // The App fields are set before the launch so the viewer can read the chosen item,
                // its position and the label.
                mApp.setKnowItClass(bookmark_articles_list.get(getAdapterPosition()));
                mApp.setKnowItTitle("bookmarkIds");
                mApp.setItemPosition(getAdapterPosition());
                Intent intent = new Intent(context, knowItItemViewActivity.class);
                intent.putExtra("type", 3);
                context.startActivity(intent);
              }
            }
          });
    }
  }
}

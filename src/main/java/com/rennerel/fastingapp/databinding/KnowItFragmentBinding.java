/*
 * Gives typed access to the views of the know_it_fragment layout: a bookmark ImageView, nine
 * RelativeLayouts, four RecyclerViews, four ShimmerRecyclerViews and four TextViews. inflate
 * builds the tree from R.layout.know_it_fragment and passes its root to bind. bind looks the
 * twenty-two children up one by one and, only if every lookup succeeds, stores them with the root
 * through the private constructor. Fields are final, so a binding keeps the same view objects for
 * its lifetime. A missing child ends binding with a NullPointerException naming its id.
 */
package com.rennerel.fastingapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.rennerel.fastingapp.R;

public final class KnowItFragmentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the view it is given to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBookmarkArticles;

  /**
   * Each of the nine layout fields is found by its own id, in the order eight, five, four, nine,
   * one, seven, six, three, two; the binding does not relate them to each other.
   */
  @NonNull
  public final RelativeLayout layoutEight;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final RelativeLayout layoutFour;

  @NonNull
  public final RelativeLayout layoutNine;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutSeven;

  @NonNull
  public final RelativeLayout layoutSix;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final RelativeLayout layoutTwo;

  /**
   * The RecyclerView fields and the ShimmerRecyclerView fields below share suffixes such as
   * Beginner and Stories. This class keeps no link between them; each is only the view found under
   * its own id.
   */
  @NonNull
  public final RecyclerView rvBeginner;

  @NonNull
  public final RecyclerView rvMoreonIF;

  @NonNull
  public final RecyclerView rvStartedwithIF;

  @NonNull
  public final RecyclerView rvStories;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerViewBeginner;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerViewMoreonIF;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerViewStartedwithIF;

  @NonNull
  public final ShimmerRecyclerView shimmerRecyclerViewStories;

  /**
   * The four TextView fields come from the ids tv_seemore_beginner, tv_seemore_moreonIF,
   * tv_seemore_startedwithIF and tv_seemore_storeis, and their names follow those ids as written.
   */
  @NonNull
  public final TextView tvSeemoreBeginner;

  @NonNull
  public final TextView tvSeemoreMoreonIF;

  @NonNull
  public final TextView tvSeemoreStartedwithIF;

  @NonNull
  public final TextView tvSeemoreStoreis;

  /**
   * Private, so instances come only from bind, after all twenty-two lookups have returned non-null
   * views. Many parameters share a type, so a swapped argument in the call from bind would still
   * compile.
   */
  private KnowItFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBookmarkArticles, @NonNull RelativeLayout layoutEight,
      @NonNull RelativeLayout layoutFive, @NonNull RelativeLayout layoutFour,
      @NonNull RelativeLayout layoutNine, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutSeven, @NonNull RelativeLayout layoutSix,
      @NonNull RelativeLayout layoutThree, @NonNull RelativeLayout layoutTwo,
      @NonNull RecyclerView rvBeginner, @NonNull RecyclerView rvMoreonIF,
      @NonNull RecyclerView rvStartedwithIF, @NonNull RecyclerView rvStories,
      @NonNull ShimmerRecyclerView shimmerRecyclerViewBeginner,
      @NonNull ShimmerRecyclerView shimmerRecyclerViewMoreonIF,
      @NonNull ShimmerRecyclerView shimmerRecyclerViewStartedwithIF,
      @NonNull ShimmerRecyclerView shimmerRecyclerViewStories, @NonNull TextView tvSeemoreBeginner,
      @NonNull TextView tvSeemoreMoreonIF, @NonNull TextView tvSeemoreStartedwithIF,
      @NonNull TextView tvSeemoreStoreis) {
    this.rootView = rootView;
    this.ivBookmarkArticles = ivBookmarkArticles;
    this.layoutEight = layoutEight;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutNine = layoutNine;
    this.layoutOne = layoutOne;
    this.layoutSeven = layoutSeven;
    this.layoutSix = layoutSix;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.rvBeginner = rvBeginner;
    this.rvMoreonIF = rvMoreonIF;
    this.rvStartedwithIF = rvStartedwithIF;
    this.rvStories = rvStories;
    this.shimmerRecyclerViewBeginner = shimmerRecyclerViewBeginner;
    this.shimmerRecyclerViewMoreonIF = shimmerRecyclerViewMoreonIF;
    this.shimmerRecyclerViewStartedwithIF = shimmerRecyclerViewStartedwithIF;
    this.shimmerRecyclerViewStories = shimmerRecyclerViewStories;
    this.tvSeemoreBeginner = tvSeemoreBeginner;
    this.tvSeemoreMoreonIF = tvSeemoreMoreonIF;
    this.tvSeemoreStartedwithIF = tvSeemoreStartedwithIF;
    this.tvSeemoreStoreis = tvSeemoreStoreis;
  }

  /**
   * Returns the root as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root element's layout_ attributes are not turned into LayoutParams; the
   * caller must attach the returned root.
   */
  @NonNull
  public static KnowItFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowItFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent exists, because inflate would otherwise return the
    // parent, and bind must search from the inflated root.
    View root = inflater.inflate(R.layout.know_it_fragment, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowItFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its id.
    int id;
    // id is assigned just before each lookup, so a break leaves it holding the id that failed.
    // Example: if layout_eight and layout_five are both absent, only layout_eight is reported,
    // because the search stops at the first failure.
    missingId: {
      id = R.id.iv_bookmark_articles;
      // The generic lookup result is assigned straight to ImageView, so a view of another class
      // under this id fails with ClassCastException, not a null result; the same holds for every
      // lookup below.
      ImageView ivBookmarkArticles = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmarkArticles == null) {
        break missingId;
      }

      id = R.id.layout_eight;
      RelativeLayout layoutEight = ViewBindings.findChildViewById(rootView, id);
      if (layoutEight == null) {
        break missingId;
      }

      id = R.id.layout_five;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      RelativeLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_nine;
      RelativeLayout layoutNine = ViewBindings.findChildViewById(rootView, id);
      if (layoutNine == null) {
        break missingId;
      }

      id = R.id.layout_one;
      RelativeLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_seven;
      RelativeLayout layoutSeven = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeven == null) {
        break missingId;
      }

      id = R.id.layout_six;
      RelativeLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.layout_three;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.rv_beginner;
      RecyclerView rvBeginner = ViewBindings.findChildViewById(rootView, id);
      if (rvBeginner == null) {
        break missingId;
      }

      id = R.id.rv_moreonIF;
      RecyclerView rvMoreonIF = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreonIF == null) {
        break missingId;
      }

      id = R.id.rv_startedwithIF;
      RecyclerView rvStartedwithIF = ViewBindings.findChildViewById(rootView, id);
      if (rvStartedwithIF == null) {
        break missingId;
      }

      id = R.id.rv_stories;
      RecyclerView rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_view_beginner;
      ShimmerRecyclerView shimmerRecyclerViewBeginner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerViewBeginner == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_view_moreonIF;
      ShimmerRecyclerView shimmerRecyclerViewMoreonIF = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerViewMoreonIF == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_view_startedwithIF;
      ShimmerRecyclerView shimmerRecyclerViewStartedwithIF = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerViewStartedwithIF == null) {
        break missingId;
      }

      id = R.id.shimmer_recycler_view_stories;
      ShimmerRecyclerView shimmerRecyclerViewStories = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRecyclerViewStories == null) {
        break missingId;
      }

      id = R.id.tv_seemore_beginner;
      TextView tvSeemoreBeginner = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemoreBeginner == null) {
        break missingId;
      }

      id = R.id.tv_seemore_moreonIF;
      TextView tvSeemoreMoreonIF = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemoreMoreonIF == null) {
        break missingId;
      }

      id = R.id.tv_seemore_startedwithIF;
      TextView tvSeemoreStartedwithIF = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemoreStartedwithIF == null) {
        break missingId;
      }

      id = R.id.tv_seemore_storeis;
      TextView tvSeemoreStoreis = ViewBindings.findChildViewById(rootView, id);
      if (tvSeemoreStoreis == null) {
        break missingId;
      }

      // Reached only after all twenty-two views were found. The arguments are positional, so their
      // order must match the constructor's parameters one for one.
      return new KnowItFragmentBinding((RelativeLayout) rootView, ivBookmarkArticles, layoutEight,
          layoutFive, layoutFour, layoutNine, layoutOne, layoutSeven, layoutSix, layoutThree,
          layoutTwo, rvBeginner, rvMoreonIF, rvStartedwithIF, rvStories, shimmerRecyclerViewBeginner,
          shimmerRecyclerViewMoreonIF, shimmerRecyclerViewStartedwithIF, shimmerRecyclerViewStories,
          tvSeemoreBeginner, tvSeemoreMoreonIF, tvSeemoreStartedwithIF, tvSeemoreStoreis);
    }
    // Example: if every view up to tv_seemore_startedwithIF is found but tv_seemore_storeis is
    // absent, id is R.id.tv_seemore_storeis. getResourceName then gives its full name, of the form
    // package:id/tv_seemore_storeis, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

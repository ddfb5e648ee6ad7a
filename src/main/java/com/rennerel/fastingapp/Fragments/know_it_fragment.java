/*
 * Builds the Know it screen: four article sections (stories, beginner, started with IF, more on
 * IF), each a RecyclerView with a shimmer placeholder in front of it. findViews must run first. It
 * takes the App instance, attaches each list to its adapter and puts every section into its
 * loading state. onCreateView then fills each section from the list cached on App. When that list
 * is null or empty, it queries that section's Firestore subcollection sorted by id, caches the
 * result and its document ids on App, and swaps the shimmer for the list. Each see-more link opens
 * one activity with a per-section type code, and onResume asks every adapter to refresh.
 */
package com.rennerel.fastingapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Activities.bookmarkArticleActivity;
import com.rennerel.fastingapp.Activities.knowItSeeMoreActivity;
import com.rennerel.fastingapp.Adapters.knowItAdapters.beginnerAdapter;
import com.rennerel.fastingapp.Adapters.knowItAdapters.moreonIFAdapter;
import com.rennerel.fastingapp.Adapters.knowItAdapters.startedwithIFAdapter;
import com.rennerel.fastingapp.Adapters.knowItAdapters.storiesAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Keeps only views, adapters and local copies of the section lists; the copy that outlives the
 * fragment is the one on App, so a recreated fragment shows a cached non-empty section without
 * running a new query.
 */
public class know_it_fragment extends Fragment {

    /**
     * Loading placeholders, one per section; each is hidden as soon as its section has a non-empty
     * list.
     */
    private ShimmerRecyclerView shimmer_recycler_view_stories, shimmer_recycler_view_beginner, shimmer_recycler_view_startedwithIF, shimmer_recycler_view_moreonIF;

    /**
     * Assigned only when an activity is attached in onCreateView; the analytics calls and both
     * animation helpers read it.
     */
    private Context context;

    private RecyclerView rv_stories, rv_beginner,  rv_startedwithIF, rv_moreonIF;
    private storiesAdapter storiesAdapter;
    private beginnerAdapter beginnerAdapter;
    private startedwithIFAdapter startedwithIFAdapter;
    private moreonIFAdapter moreonIFAdapter;
    private ImageView iv_bookmark_articles;
    private TextView tv_seemore_storeis, tv_seemore_beginner, tv_seemore_startedwithIF, tv_seemore_moreonIF;

    /**
     * Section contents; each stays null until filled from App or from a successful query, and is
     * then the list handed to its adapter.
     */
    private List<know_it_class> storiesList, beginnerList, startedwithIFList, moreonIFList;
    /**
     * Firestore document ids gathered in the same loop as each list, so id i belongs to item i;
     * this fragment only passes them on to App.
     */
    private List<String> storiesIDs, beginnerIds, startedwithIFIds, moreonIFIds;

    /**
     * Holder of the cached section lists and the see-more title; assigned in findViews, which has
     * to run before any use here.
     */
    private App mApp;

    /**
     * Always returns the inflated layout, but wires views, listeners and data only while an
     * activity is attached; without one every field stays null, no query runs, and the refresh in
     * onResume skips every adapter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Utils.convertLanguage(getContext());
        View view = inflater.inflate(R.layout.know_it_fragment, container, false);
        if (getActivity() != null) {
            context = getContext();
            findViews(view);
            Utils.analytics(context, "sc_view_knowit");

            iv_bookmark_articles.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "knowit_bookmark");
                    // Bookmarks open in their own activity; nothing here reads a result back from
                    // it.
                    startActivity(new Intent(getActivity(), bookmarkArticleActivity.class));
                }
            });

            tv_seemore_storeis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "story_seemore");
                    Intent intent = new Intent(getActivity(), knowItSeeMoreActivity.class);
                    // Type 1 selects stories in the see-more activity; the beginner,
                    // started-with-IF and more-on-IF links send 2, 3 and 4.
                    intent.putExtra("type", 1);
                    // Only the stories link stores a title on App before launching; the other
                    // three links do not touch it.
                    mApp.setKnowItTitle("Learn & get inspired");
                    startActivity(intent);
                }
            });

            tv_seemore_beginner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "article_beg_seemore");
                    Intent intent = new Intent(getActivity(), knowItSeeMoreActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }
            });

            tv_seemore_startedwithIF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "article_start_seemore");
                    Intent intent = new Intent(getActivity(), knowItSeeMoreActivity.class);
                    intent.putExtra("type", 3);
                    startActivity(intent);
                }
            });

            tv_seemore_moreonIF.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.analytics(context, "article_moreon_seemore");
                    Intent intent = new Intent(getActivity(), knowItSeeMoreActivity.class);
                    intent.putExtra("type", 4);
                    startActivity(intent);
                }
            });

            // Cache hit: a non-empty list on App from an earlier fetch is shown at once and no
            // query runs; a null or empty list falls through to Firestore.
            if (mApp.getStoriesList()!=null && !mApp.getStoriesList().isEmpty()) {
                Log.d(Utils.TAG, String.valueOf(this.getClass()) + " :  Learn & get inspired : else");
                shimmer_recycler_view_stories.setVisibility(View.GONE);
                rv_stories.setVisibility(View.VISIBLE);
                storiesList = mApp.getStoriesList();
                storiesAdapter.update(storiesList);
            } else {
                Log.d(Utils.TAG, String.valueOf(this.getClass()) + " :  Learn & get inspired : if");
                // Reads the stories subcollection sorted by each document's id field ascending, so
                // list order follows that field rather than the document ids collected below.
                FirebaseFirestore.getInstance().collection("Know it").document("Learn & get inspired").collection("inspired 1")
                        .orderBy("id", Query.Direction.ASCENDING)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                // A failed, null or empty result changes nothing: the shimmer
                                // stays up and App keeps no list, so the next onCreateView queries
                                // again.
                                if (task.isSuccessful() && task.getResult() != null && task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                    // New lists for each callback, so a repeated fetch replaces
                                    // the previous contents instead of appending to them.
                                    storiesList = new ArrayList<>();
                                    storiesIDs = new ArrayList<>();
                                    // Any exception while mapping documents is swallowed here,
                                    // leaving the shimmer visible and nothing cached; the other
                                    // three sections have no such catch.
                                    try {
                                        for (DocumentSnapshot dss : task.getResult()) {
                                            // requireNonNull throws if a snapshot maps to null,
                                            // which ends the loop through the catch below.
                                            know_it_class know_It_class = Objects.requireNonNull(dss.toObject(know_it_class.class));
                                            String id = dss.getId();
                                            storiesIDs.add(id);
                                            storiesList.add(know_It_class);
                                        }
                                        if (storiesList != null && !storiesList.isEmpty()) {
                                            shimmer_recycler_view_stories.setVisibility(View.GONE);
                                            rv_stories.setVisibility(View.VISIBLE);
                                            // The list and its ids are stored on App together,
                                            // keeping their matching order.
                                            mApp.setStoriesList(storiesList);
                                            mApp.setStoriesIDs(storiesIDs);
                                            storiesAdapter.update(storiesList);
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {

                    // Cancellation is ignored, with the same outcome as a failure: the placeholder
                    // remains and the cache stays empty.
                    @Override
                    public void onCanceled() {

                    }
                });
            }

          // Same cache-or-fetch pattern as the stories section, for the beginner subcollection.
          if(mApp.getBeginnerList()!=null && !mApp.getBeginnerList().isEmpty()) {
              shimmer_recycler_view_beginner.setVisibility(View.GONE);
              rv_beginner.setVisibility(View.VISIBLE);
              beginnerList=mApp.getBeginnerList();
              beginnerAdapter.update(beginnerList);
          }
          else {
              FirebaseFirestore.getInstance().collection("Know it")
                      .document("Begginner").collection("Begginner")
                      .orderBy("id", Query.Direction.ASCENDING)
                      .get()
                      .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                          @Override
                          public void onComplete(@NonNull Task<QuerySnapshot> task) {
                              if (task.isSuccessful() && task.getResult()!=null && task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()) {
                                  beginnerList = new ArrayList<>();
                                  beginnerIds=new ArrayList<>();
                                  // With no try around this loop, a document that maps to null
                                  // throws out of the callback before anything is shown or cached.
                                  for (DocumentSnapshot dss : task.getResult()) {
                                      know_it_class know_It_class = Objects.requireNonNull(dss.toObject(know_it_class.class));
                                      beginnerList.add(know_It_class);
                                      beginnerIds.add(dss.getId());
                                  }

                                  if (beginnerList!=null && !beginnerList.isEmpty()) {
                                      shimmer_recycler_view_beginner.setVisibility(View.GONE);
                                      rv_beginner.setVisibility(View.VISIBLE);
                                      mApp.setBeginnerList(beginnerList);
                                      mApp.setBeginnerIds(beginnerIds);
                                      beginnerAdapter.update(beginnerList);
                                  }
                              }
                          }
                      }).addOnCanceledListener(new OnCanceledListener() {

                  @Override
                  public void onCanceled() {

                  }
              });
          }



            // Same pattern again, for the started-with-IF subcollection.
            if(mApp.getStartedwithIFList()!=null && !mApp.getStartedwithIFList().isEmpty())
            {
                shimmer_recycler_view_startedwithIF.setVisibility(View.GONE);
                rv_startedwithIF.setVisibility(View.VISIBLE);
                startedwithIFList=mApp.getStartedwithIFList();
                startedwithIFAdapter.update(startedwithIFList);
            }
            else {
                FirebaseFirestore.getInstance().collection("Know it")
                        .document("Started with IF").collection("Started with IF")
                        .orderBy("id", Query.Direction.ASCENDING)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult()!=null && task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()) {
                                    startedwithIFList = new ArrayList<>();
                                    startedwithIFIds = new ArrayList<>();
                                    for (DocumentSnapshot dss : task.getResult()) {
                                        know_it_class know_It_class = Objects.requireNonNull(dss.toObject(know_it_class.class));
                                        startedwithIFList.add(know_It_class);
                                        startedwithIFIds.add(dss.getId());
                                    }

                                    if (startedwithIFList!=null && !startedwithIFList.isEmpty()) {
                                        shimmer_recycler_view_startedwithIF.setVisibility(View.GONE);
                                        rv_startedwithIF.setVisibility(View.VISIBLE);
                                        mApp.setStartedwithIFList(startedwithIFList);
                                        mApp.setStartedwithIFIds(startedwithIFIds);
                                        startedwithIFAdapter.update(startedwithIFList);
                                    }
                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {

                    @Override
                    public void onCanceled() {

                    }
                });
            }

            // Same pattern again, for the more-on-IF subcollection.
            if(mApp.getMoreonIFList()!=null && !mApp.getMoreonIFList().isEmpty())
            {
                shimmer_recycler_view_moreonIF.setVisibility(View.GONE);
                rv_moreonIF.setVisibility(View.VISIBLE);
                moreonIFList=mApp.getMoreonIFList();
                moreonIFAdapter.update(moreonIFList);
            }
            else {
                FirebaseFirestore.getInstance().collection("Know it")
                        .document("More on IF").collection("More on IF")
                        .orderBy("id", Query.Direction.ASCENDING)
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult()!=null && task.getResult().getDocuments()!=null && !task.getResult().getDocuments().isEmpty()) {
                                    moreonIFList = new ArrayList<>();
                                    moreonIFIds = new ArrayList<>();
                                    for (DocumentSnapshot dss : task.getResult()) {
                                        know_it_class know_It_class = Objects.requireNonNull(dss.toObject(know_it_class.class));
                                        moreonIFList.add(know_It_class);
                                        moreonIFIds.add(dss.getId());
                                    }

                                    if (moreonIFList!=null && !moreonIFList.isEmpty()) {
                                        shimmer_recycler_view_moreonIF.setVisibility(View.GONE);
                                        rv_moreonIF.setVisibility(View.VISIBLE);
                                        mApp.setMoreonIFList(moreonIFList);
                                        mApp.setMoreonIFIds(moreonIFIds);
                                        moreonIFAdapter.update(moreonIFList);
                                    }
                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {

                    @Override
                    public void onCanceled() {

                    }
                });
            }

            // Sets the status bar colour for this screen once all four sections have been started.
            Utils.set_statusBarColor(getActivity(), R.color.colorPrimary);
        }
        return view;
    }


    /**
     * Runs every time the screen comes back into view, asking each adapter to refresh its items.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /**
     * The null checks cover the case where onCreateView ran without an activity and built no
     * adapters. Adapters refresh in the order more-on-IF, started-with-IF, beginner, stories; an
     * exception from one is logged and the adapters after it are skipped.
     */
    private void refresh() {
        try {
            if(moreonIFAdapter!=null) {
                moreonIFAdapter.refresh();
            }
            if(startedwithIFAdapter!=null) {
                startedwithIFAdapter.refresh();
            }
            if(beginnerAdapter!=null) {
                beginnerAdapter.refresh();
            }

            if(storiesAdapter!=null) {
                storiesAdapter.refresh();
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "refresh: Exception e");
        }
    }

    /**
     * The caller runs this only after confirming getActivity() is non-null, which the cast to App
     * below depends on.
     */
    private void findViews(View view) {
        mApp=(App) getActivity().getApplicationContext();
        rv_stories = view.findViewById(R.id.rv_stories);
        rv_beginner = view.findViewById(R.id.rv_beginner);
        rv_startedwithIF = view.findViewById(R.id.rv_startedwithIF);
        rv_moreonIF = view.findViewById(R.id.rv_moreonIF);

        tv_seemore_storeis = view.findViewById(R.id.tv_seemore_storeis);
        tv_seemore_beginner = view.findViewById(R.id.tv_seemore_beginner);
        tv_seemore_startedwithIF = view.findViewById(R.id.tv_seemore_startedwithIF);
        tv_seemore_moreonIF = view.findViewById(R.id.tv_seemore_moreonIF);

        iv_bookmark_articles = view.findViewById(R.id.iv_bookmark_articles);

        shimmer_recycler_view_stories = view.findViewById(R.id.shimmer_recycler_view_stories);
        shimmer_recycler_view_beginner = view.findViewById(R.id.shimmer_recycler_view_beginner);
        shimmer_recycler_view_startedwithIF = view.findViewById(R.id.shimmer_recycler_view_startedwithIF);
        shimmer_recycler_view_moreonIF = view.findViewById(R.id.shimmer_recycler_view_moreonIF);

        // Every section starts in the loading state, shimmer visible and list gone; onCreateView
        // swaps the two for each section once that section has data.
        shimmer_recycler_view_stories.setVisibility(View.VISIBLE);
        shimmer_recycler_view_beginner.setVisibility(View.VISIBLE);
        shimmer_recycler_view_startedwithIF.setVisibility(View.VISIBLE);
        shimmer_recycler_view_moreonIF.setVisibility(View.VISIBLE);

        rv_stories.setVisibility(View.GONE);
        rv_beginner.setVisibility(View.GONE);
        rv_startedwithIF.setVisibility(View.GONE);
        rv_moreonIF.setVisibility(View.GONE);

        // Starts the library's placeholder rows in each shimmer view while the real lists are
        // hidden.
        shimmer_recycler_view_stories.showShimmerAdapter();
        shimmer_recycler_view_beginner.showShimmerAdapter();
        shimmer_recycler_view_startedwithIF.showShimmerAdapter();
        shimmer_recycler_view_moreonIF.showShimmerAdapter();

        // Stories scroll horizontally in a single row.
        storiesAdapter = new storiesAdapter(getActivity());
        rv_stories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_stories.setHasFixedSize(true);
        // Stable ids are set before setAdapter because RecyclerView rejects this change once the
        // adapter has registered observers.
        storiesAdapter.setHasStableIds(true);
        rv_stories.setNestedScrollingEnabled(false);
        rv_stories.setAdapter(storiesAdapter);
        // On a new fragment this list is still null; the data arrives through a later update call
        // in onCreateView.
        storiesAdapter.update(storiesList);

        beginnerAdapter = new beginnerAdapter(getActivity());
        // Beginner items stack vertically; nested scrolling is off so the list scrolls with the
        // page.
        rv_beginner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rv_beginner.setHasFixedSize(true);
        beginnerAdapter.setHasStableIds(true);
        rv_beginner.setNestedScrollingEnabled(false);
        rv_beginner.setAdapter(beginnerAdapter);
        beginnerAdapter.update(beginnerList);

        startedwithIFAdapter = new startedwithIFAdapter(getActivity());
        // Started-with-IF items fill a two-column grid.
        rv_startedwithIF.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_startedwithIF.setHasFixedSize(true);
        startedwithIFAdapter.setHasStableIds(true);
        rv_startedwithIF.setNestedScrollingEnabled(false);
        rv_startedwithIF.setAdapter(startedwithIFAdapter);
        startedwithIFAdapter.update(startedwithIFList);

        moreonIFAdapter = new moreonIFAdapter(getActivity());
        // More-on-IF items scroll horizontally like the stories row.
        rv_moreonIF.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        rv_moreonIF.setHasFixedSize(true);
        moreonIFAdapter.setHasStableIds(true);
        rv_moreonIF.setNestedScrollingEnabled(false);
        rv_moreonIF.setAdapter(moreonIFAdapter);
        moreonIFAdapter.update(moreonIFList);
    }

    /**
     * Plays the bounce animation on the given shimmer view; any failure to load or start it is
     * swallowed.
     */
    private void setAnimation_beginner(ShimmerRecyclerView rv_beginner) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bounce);
            rv_beginner.startAnimation(animation);
        } catch (Exception ignored) {

        }
    }

    /**
     * Plays the slide-left animation on any view and swallows failures in the same way.
     */
    private void setAnimation_stories(View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_left);
            view.startAnimation(animation);
        } catch (Exception ignored) {

        }
    }


}

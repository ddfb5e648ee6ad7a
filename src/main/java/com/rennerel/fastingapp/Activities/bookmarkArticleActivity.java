/*
 * Shows the signed-in user's bookmarked articles in a two-column staggered grid, switching between
 * an empty-state panel and a list panel. Each onResume rebuilds the views and adapter through
 * findViews, then calls getBookmarkData, which reads the user's "Knowit bookmarks" subcollection
 * from Firestore asynchronously. On success the fetched articles go to the adapter and their
 * document ids are stored on the App object. Every completion or cancellation path ends in
 * check_exception, which picks the visible panel from the current list.
 */
package com.rennerel.fastingapp.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Adapters.knowItAdapters.bookmark_articleAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class bookmarkArticleActivity extends AppCompatActivity {

    private RecyclerView rv_bookmark_articles;
    private RelativeLayout rl_empty,rl_list;
    private bookmark_articleAdapter bookmarkArticleAdapter;
    /**
     * Holds the articles on screen; it is replaced by a fresh list on each resume and swapped for
     * the fetched list only when the query returns at least one article.
     */
    private List<know_it_class> bookmark_articles_list = new ArrayList<>();
    /**
     * Document ids of the bookmarked articles, in the same order as bookmark_articles_list, so
     * index i in each list refers to the same bookmark.
     */
    private List<String> bookmark_articles_Ids = new ArrayList<>();
    private App mApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_bookmark_article);
        Utils.set_statusBarColor(this,R.color.colorPrimary);
    }

    /**
     * Reloading here rather than in onCreate means the list is fetched again every time the screen
     * comes back to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        findViews();
        getBookmarkData();
    }

    /**
     * Runs on every resume, so a new adapter replaces the old one each time and starts from an
     * empty list until the query completes.
     */
    private void findViews() {
        mApp = (App) getApplicationContext();
        bookmark_articles_list = new ArrayList<>();
        rv_bookmark_articles = findViewById(R.id.rv_bookmark_articles);
        rl_empty = findViewById(R.id.rl_empty);
        rl_list = findViewById(R.id.rl_list);

        bookmarkArticleAdapter = new bookmark_articleAdapter(bookmarkArticleActivity.this);
        rv_bookmark_articles.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv_bookmark_articles.setHasFixedSize(true);
        rv_bookmark_articles.setNestedScrollingEnabled(false);
        rv_bookmark_articles.setAdapter(bookmarkArticleAdapter);
        bookmarkArticleAdapter.update(bookmark_articles_list);
    }


    private void getBookmarkData() {
        try {
            // Resetting both lists first makes check_exception show the empty panel when the query
            // returns nothing, instead of keeping articles from an earlier load.
            bookmark_articles_list = new ArrayList<>() ;
            bookmark_articles_Ids = new ArrayList<>();
            // With no signed-in user no query runs and check_exception is not called, so neither
            // panel's visibility is changed here.
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseFirestore
                        .getInstance()
                        .collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("Knowit bookmarks")
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(Task<QuerySnapshot> task_) {
                                if (task_.isSuccessful()) {
                                    if (task_.getResult() != null) {
                                        if (task_.getResult().getDocuments() != null && !task_.getResult().getDocuments().isEmpty()) {
                                            List < know_it_class > articles = new ArrayList< >();
                                            List < String > articleIds = new ArrayList < > ();
                                            for (DocumentSnapshot task : task_.getResult()) {
                                                // Each document is mapped onto know_it_class; a
                                                // document that maps to null makes requireNonNull
                                                // throw inside this callback.
                                                articles.add(Objects.requireNonNull(task.toObject(know_it_class.class)));
                                                articleIds.add(task.getId());
                                            }
                                            if (!articles.isEmpty()) {
                                                bookmark_articles_list = articles;
                                                bookmark_articles_Ids = articleIds;
                                                // Stores the ids on the application-wide App object,
                                                // where they outlive this activity.
                                                mApp.setBookmark_articles_Ids(bookmark_articles_Ids);
                                                bookmarkArticleAdapter.update(bookmark_articles_list);
                                                // Called after update, so the list panel becomes
                                                // visible only once the adapter already holds the
                                                // articles.
                                                check_exception();
                                            } else {
                                                check_exception();
                                            }
                                        } else {
                                            check_exception();
                                        }
                                    } else {
                                        check_exception();
                                    }
                                } else {
                                    check_exception();
                                }
                            }
                        }).addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        check_exception();
                    }
                });
            }
        } catch (Exception e) {
        }
    }



    /**
     * Shows the list panel when bookmark_articles_list has items and the empty panel otherwise,
     * including when it is null. For example, a successful query with three documents leaves three
     * items and reveals the list, while a failed query leaves the empty list set in
     * getBookmarkData and reveals the empty panel.
     */
    private void check_exception() {
        try {
            if (bookmark_articles_list!= null && !bookmark_articles_list.isEmpty()) {
                rl_empty.setVisibility(View.GONE);
                rl_list.setVisibility(View.VISIBLE);
            } else {
                rl_empty.setVisibility(View.VISIBLE);
                rl_list.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Shows one article that the shared App object holds: a Glide thumbnail, an HTML description in a
 * WebView picked by the saved language, and a footer link whose tap opens a web page in a bottom
 * dialog. The like, bookmark and thumbs buttons add or remove the signed-in user's uid in lists on
 * the cached know_it_class and write those lists to Firestore under "Know
 * it"/collectionName/subcollectionName. A snapshot listener on that subcollection replaces the
 * cached object when the shown article changes and redraws the icons through like_bookmark_change.
 * onCreate must run findViews first, because it creates Pref and mApp, then setData, which assigns
 * knowItClass and itemIds, then setOnClick, which builds Firestore paths from knowItClass. A
 * scroll listener shows a footer layout once the reader reaches the end, and the share button
 * sends a short dynamic link through the system chooser.
 */
package com.rennerel.fastingapp.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Of the three listener interfaces, only onScrollChanged does work; onScrollChange is empty and
 * onTouch returns false, so touches still reach the ScrollView.
 */
public class knowItItemViewActivity extends AppCompatActivity implements View.OnScrollChangeListener, View.OnTouchListener, ViewTreeObserver.OnScrollChangedListener {

    private WebView wv_description;
    private ImageView iv_landscapthumb, iv_bookmark, iv_like, iv_share, iv_thumbs_up, iv_thumbs_down;
    private TextView tv_like_number;
    private ScrollView scrollView;
    private know_it_class knowItClass;
    /**
     * 0/1 flags that mirror the filled or empty icons. The bookmark click branches on bookmarkTAG,
     * while the like click branches on the list contents, not on likeTAG. like_bookmark_change
     * only ever sets these flags to 1; the click handlers and the bookmark failure callback set
     * them back to 0.
     */
    private int likeTAG = 0, bookmarkTAG = 0;
    /**
     * Scratch holders for the click handlers; each click assigns them from knowItClass's getters
     * before editing.
     */
    List<String> likeUserIds, bookmarkUserIds, thumbsupIds, thumbsdownIds;
    private CustomSharedPreference Pref;
    private App mApp;
    /**
     * Chosen in setData from the App object by the list the reader came from. The thumbs handlers
     * use itemIds.get(mApp.getItemPosition()) as the Firestore document id, while the like and
     * bookmark handlers use knowItClass.getDocid().
     */
    List<String> itemIds;
    private RelativeLayout layout_enjoy_fasting;
    private LinearLayout layout_fast_thumbs, layout_thank_you;
    private Uri shortLink;
    private String collection;
    private TextView txt_link;
    /**
     * Set in setOnClick and removed in onDestroy, so no snapshot callbacks reach views of a
     * destroyed Activity.
     */
    private ListenerRegistration articleListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(this);
        setContentView(R.layout.activity_know_it_item_view);

        // findViews creates Pref and mApp, which setData reads, and setData assigns knowItClass,
        // which setOnClick uses, so this order must be kept.
        findViews();
        setData();
        setOnClick();
        Utils.set_statusBarColor(this, R.color.colorPrimary);
    }

    @Override
    protected void onDestroy() {
        if (articleListener != null) {
            articleListener.remove();
        }
        // The static context is cleared only when it still points at this instance, so a newer
        // instance's value is not wiped.
        if (CustomLinkMovementMethod.movementContext == this) {
            CustomLinkMovementMethod.movementContext = null;
        }
        super.onDestroy();
    }

    /**
     * Handlers are attached in order inside one try. An exception on the way, such as knowItClass
     * being null when the listener path is built, is logged by the outer catch and leaves the
     * handlers after that point unattached.
     */
    private void setOnClick() {
        try {
            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createLink();
                }
            });

            // Appends the uid without a contains check. The thumbs row is hidden right after, and
            // setData hides it on open when the uid is already in either list.
            iv_thumbs_up.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (Utils.isConnected(knowItItemViewActivity.this)) {
                            thumbsupIds = new ArrayList<>();
                            // The new list made just above is replaced at once by the getter's
                            // result; only the null branch keeps a fresh list.
                            thumbsupIds = knowItClass.getThumbUpids();
                            if (thumbsupIds == null) {
                                thumbsupIds = new ArrayList<>();
                                // With no signed-in user, getCurrentUser() is null and getUid()
                                // throws; the catch below logs it and nothing is written.
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                thumbsupIds.add(userId);
                            } else {
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                thumbsupIds.add(userId);
                            }
                            knowItClass.setThumbUpids(thumbsupIds);
                            // update replaces the whole thumbUpids array with this list. The
                            // document id comes from itemIds at the App's current position, not
                            // from getDocid().
                            FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                    .collection(knowItClass.getSubcollectionName()).document(itemIds.get(mApp.getItemPosition())).update("thumbUpids", thumbsupIds);
                            // The thank-you row is shown without waiting for the write to finish
                            // or fail.
                            layout_thank_you.setVisibility(View.VISIBLE);
                            layout_fast_thumbs.setVisibility(View.GONE);
                        } else {
                            Utils.open_noInternetDialog(knowItItemViewActivity.this);
                        }
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "onClick: Exception :" + e.getMessage());
                    }
                }
            });
            // Same steps as thumbs up, applied to thumbDownids; here any exception is swallowed
            // without a log.
            iv_thumbs_down.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (Utils.isConnected(knowItItemViewActivity.this)) {
                            thumbsdownIds = new ArrayList<>();
                            thumbsdownIds = knowItClass.getThumbDownids();
                            if (thumbsdownIds == null) {
                                thumbsdownIds = new ArrayList<>();
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                thumbsdownIds.add(userId);
                            } else {
                                String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                thumbsdownIds.add(userId);
                            }
                            // thumbsdownIds is stored with setThumbDownids, and the document's
                            // thumbDownids field receives the same list.
                            knowItClass.setThumbDownids(thumbsdownIds);
                            // Uses the same itemIds position rule as thumbs up for the document
                            // id.
                            FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                    .collection(knowItClass.getSubcollectionName()).document(itemIds.get(mApp.getItemPosition())).update("thumbDownids", thumbsdownIds);
                            layout_thank_you.setVisibility(View.VISIBLE);
                            layout_fast_thumbs.setVisibility(View.GONE);
                        } else {
                            Utils.open_noInternetDialog(knowItItemViewActivity.this);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Listens to the whole subcollection, not one document, so changes to every article in
            // it arrive here and are filtered by docid below.
            articleListener = FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                    .collection(knowItClass.getSubcollectionName()).addSnapshotListener(new EventListener<QuerySnapshot>() {
                @Override
                public void onEvent(@Nullable QuerySnapshot snapshots, @Nullable FirebaseFirestoreException e) {
                    // On error the event is only logged and no state changes.
                    if (e != null) {
                        Log.w("TAG", "listen:error", e);
                        Log.d("LikeDislikeTAG", "error: " + e);
                        return;
                    }

                    // snapshots is non-null when e is null. The first event lists every existing
                    // document as ADDED, so the shown article is refreshed from the server soon
                    // after opening.
                    for (DocumentChange dc : snapshots.getDocumentChanges()) {
                        switch (dc.getType()) {
                            case ADDED:
                                know_it_class up = dc.getDocument().toObject(know_it_class.class);
                                // Matches by the docid value of the mapped object rather than by
                                // the Firestore document id.
                                if (up.getDocid().equals(knowItClass.getDocid())) {
                                    knowItClass = up;
                                    like_bookmark_change(knowItClass);
                                }

                                break;
                            // Like ADDED, a change here replaces knowItClass and refreshes the
                            // icons and count, so later clicks edit the current lists.
                            case MODIFIED:
                                know_it_class a = dc.getDocument().toObject(know_it_class.class);
                                Log.d("LikeDislikeTAG", "MODIFIED: " + a);
                                // only changes to the article shown here update the like/bookmark state
                                if (a.getDocid() != null && a.getDocid().equals(knowItClass.getDocid())) {
                                    knowItClass = a;
                                    like_bookmark_change(knowItClass);
                                }
                                break;
                            // A removed article is only logged; knowItClass keeps its last state.
                            case REMOVED:
                                Log.d("LikeDislikeTAG", "REMOVED: " + dc.getDocument());
                                break;
                        }
                    }

                }
            });
            // Toggles the like by whether the uid is already in likeUserids, and writes the list
            // to the document named by getDocid().
            iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Utils.isConnected(knowItItemViewActivity.this)) {
                            // Only the uid is null-checked; a null current user makes getUid()
                            // throw, and the empty catch below drops the click.
                            if (FirebaseAuth.getInstance().getCurrentUser().getUid() != null) {
                                if (knowItClass.getLikeUserids() == null || !knowItClass.getLikeUserids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                                    likeTAG = 1;
                                    // The icon changes before the write. The count text is not
                                    // touched here; like_bookmark_change updates it when the
                                    // listener reports the changed document.
                                    iv_like.setImageResource(R.drawable.ic_like_fill);
                                    likeUserIds = new ArrayList<>();
                                    likeUserIds = knowItClass.getLikeUserids();
                                    if (likeUserIds == null) {
                                        likeUserIds = new ArrayList<>();
                                        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                        likeUserIds.add(userId);
                                    } else {
                                        String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                        likeUserIds.add(userId);
                                    }
                                    knowItClass.setLikeUserids(likeUserIds);

                                    FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                            .collection(knowItClass.getSubcollectionName()).document(knowItClass.getDocid()).update("likeUserids", likeUserIds);


                                } else {
                                    // Unlike branch: the uid is in the list, so likeUserIds is
                                    // non-null here.
                                    likeTAG = 0;
                                    iv_like.setImageResource(R.drawable.ic_like);
                                    likeUserIds = new ArrayList<>();
                                    likeUserIds = knowItClass.getLikeUserids();
                                    // The loop keeps the last index that matches the uid and
                                    // removes only that entry. Example: ["a","u","b"] with uid "u"
                                    // gives postion 1 and leaves ["a","b"]. Because postion is an
                                    // int, remove takes an index, not an object.
                                    if (likeUserIds.contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                                        int postion = 0;
                                        for (int i = 0; i < likeUserIds.size(); i++) {
                                            if (likeUserIds.get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                                                postion = i;
                                            }
                                        }
                                        likeUserIds.remove(postion);
                                    }
                                    // No setLikeUserids call follows; the next listener event
                                    // replaces knowItClass with the stored version.
                                    FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                            .collection(knowItClass.getSubcollectionName()).document(knowItClass.getDocid()).update("likeUserids", likeUserIds);
                                }
                            }
                        } else {
                            Utils.open_noInternetDialog(knowItItemViewActivity.this);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Toggles by bookmarkTAG: 0 adds the bookmark and a per-user copy of the article, and
            // 1 removes both.
            iv_bookmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (Utils.isConnected(knowItItemViewActivity.this)) {
                            if (bookmarkTAG == 0) {
                                bookmarkTAG = 1;
                                iv_bookmark.setImageResource(R.drawable.ic_bookmark_fill);
                                bookmarkUserIds = new ArrayList<>();
                                bookmarkUserIds = knowItClass.getBookmarkUserids();
                                if (bookmarkUserIds == null) {
                                    bookmarkUserIds = new ArrayList<>();
                                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                    bookmarkUserIds.add(userId);
                                } else {
                                    String userId = FirebaseAuth.getInstance().getCurrentUser().getUid();
                                    bookmarkUserIds.add(userId);
                                }
                                // The map below copies the article's fields under the same key
                                // names as know_it_class, so the per-user copy can be read back as
                                // an article.
                                knowItClass.setBookmarkUserids(bookmarkUserIds);
                                //add data in Know-it bookmarks
                                Map<String, Object> data = new HashMap<>();
                                data.put("Description", knowItClass.getDescription());
                                data.put("Description_f", knowItClass.getDescription_f());
                                data.put("Description_g", knowItClass.getDescription_g());
                                data.put("Description_s", knowItClass.getDescription_s());
                                data.put("LandscapThumb", knowItClass.getLandscapThumb());
                                data.put("bigThumb", knowItClass.getBigThumb());
                                data.put("bookmarkUserids", knowItClass.getBookmarkUserids());
                                data.put("collectionName", knowItClass.getCollectionName());
                                data.put("docid", knowItClass.getDocid());
                                data.put("id", knowItClass.getId());
                                data.put("likeUserids", knowItClass.getLikeUserids());
                                data.put("rlink", knowItClass.getRlink());
                                data.put("subcollectionName", knowItClass.getSubcollectionName());
                                data.put("subtitle", knowItClass.getSubtitle());
                                data.put("subtitle_f", knowItClass.getSubtitle_f());
                                data.put("subtitle_g", knowItClass.getSubtitle_g());
                                data.put("subtitle_s", knowItClass.getSubtitle_s());
                                data.put("thumbUpids", knowItClass.getThumbUpids());

                                data.put("title", knowItClass.getTitle());
                                data.put("title_f", knowItClass.getTitle_f());
                                data.put("title_g", knowItClass.getTitle_g());
                                data.put("title_s", knowItClass.getTitle_s());
                                data.put("type", knowItClass.getType());

                                // The article's bookmarkUserids is written first; the per-user
                                // copy is added after.
                                FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                        .collection(knowItClass.getSubcollectionName()).document(knowItClass.getDocid()).update("bookmarkUserids", bookmarkUserIds);

                                data.put("premium", knowItClass.getPremium());
                                // add() stores the copy under User_Data/<uid>/Knowit bookmarks
                                // with a generated id; removal later finds it by its docid field.
                                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .collection("Knowit bookmarks").add(data)
                                        .addOnSuccessListener(new OnSuccessListener<DocumentReference>() {
                                            @Override
                                            public void onSuccess(DocumentReference documentReference) {
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            // If the copy cannot be stored, the add is undone: the
                                            // flag and icon are reset, and the uid is removed from
                                            // the article's list and written back.
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                Log.d(Utils.TAG, "onFailure: bookmark copy :" + e.getMessage());
                                                bookmarkTAG = 0;
                                                iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                                                List<String> ids = knowItClass.getBookmarkUserids();
                                                if (ids != null && FirebaseAuth.getInstance().getCurrentUser() != null) {
                                                    // The argument is a String, so remove(Object) drops
                                                    // the first equal entry rather than an index.
                                                    ids.remove(FirebaseAuth.getInstance().getCurrentUser().getUid());
                                                    FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                                            .collection(knowItClass.getSubcollectionName()).document(knowItClass.getDocid()).update("bookmarkUserids", ids);
                                                }
                                            }
                                        });
                            } else {
                                // Remove branch: the uid is taken out of the article's list, and
                                // every per-user copy with this docid is deleted.
                                bookmarkTAG = 0;
                                iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                                bookmarkUserIds = new ArrayList<>();

                                bookmarkUserIds = knowItClass.getBookmarkUserids();
                                if (bookmarkUserIds.contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                                    for (int i = 0; i < bookmarkUserIds.size(); i++) {

                                        if (bookmarkUserIds.get(i).equals(FirebaseAuth.getInstance().getCurrentUser().getUid())) {

                                            bookmarkUserIds.remove(i);
                                        }
                                    }
                                }

                                knowItClass.setBookmarkUserids(bookmarkUserIds);
                                Log.d(Utils.TAG, "onClick: " + knowItClass.getBookmarkUserids() + " " + itemIds.get(mApp.getItemPosition()));
                                // Writes the reduced list to the article document named by
                                // getDocid().
                                FirebaseFirestore.getInstance().collection("Know it").document(knowItClass.getCollectionName())
                                        .collection(knowItClass.getSubcollectionName()).document(knowItClass.getDocid()).update("bookmarkUserids", bookmarkUserIds);

                                //delete from know-it bookmarks
                                FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                        .collection("Knowit bookmarks").whereEqualTo("docid", knowItClass.getDocid())
                                        .get()
                                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                                            @Override
                                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                                // Deletes every matching copy, so copies left by
                                                // earlier adds go too. If the query fails, the
                                                // copies stay and no error is shown.
                                                if (task.isSuccessful()) {
                                                    for (DocumentSnapshot document : task.getResult()) {
                                                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                                .collection("Knowit bookmarks").document(document.getId()).delete();
                                                    }
                                                }
                                            }
                                        });

                            }
                        } else {
                            Utils.open_noInternetDialog(knowItItemViewActivity.this);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setOnClick Exception :" + e.getMessage());
        }
    }

    /**
     * Everything in the first block needs an article in the App object. The list choice, footer
     * link and counter run regardless, but they read getRlink() from the App's article, so a null
     * article throws there, the outer catch logs it, and the counter is not advanced.
     */
    private void setData() {
        try {
            if (mApp.getKnowItClass() != null) {
                // set_IDs reads the article from the App object directly, so it can run before
                // knowItClass is assigned.
                set_IDs();
                knowItClass = mApp.getKnowItClass();
                Glide.with(this).load(knowItClass.getLandscapThumb()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(iv_landscapthumb);

                // JavaScript is enabled before any description is loaded.
                wv_description.getSettings().setJavaScriptEnabled(true);
                try {
                // An empty code or "en" loads Description, while "fr", "de" and "es" load the _f,
                // _g and _s fields. Any other code matches no branch and loads nothing; for
                // example "it" leaves the WebView empty. If reading the preference throws, the
                // catch falls back to Description.
                if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
                    if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                        wv_description.loadDataWithBaseURL(null, knowItClass.getDescription_f(), "text/html", "UTF-8", null);
                    } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                        wv_description.loadDataWithBaseURL(null, knowItClass.getDescription_g(), "text/html", "UTF-8", null);
                    } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                        wv_description.loadDataWithBaseURL(null, knowItClass.getDescription_s(), "text/html", "UTF-8", null);
                    }
                } else {
                    wv_description.loadDataWithBaseURL(null, knowItClass.getDescription(), "text/html", "UTF-8", null);
                }
                }catch (Exception e){
                    wv_description.loadDataWithBaseURL(null, knowItClass.getDescription(), "text/html", "UTF-8", null);
                }
                wv_description.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
                wv_description.getSettings().setTextSize(WebSettings.TextSize.SMALLEST);
                // onTouch returns false, so scrolling is unchanged; scroll changes go to
                // onScrollChanged.
                scrollView.setOnTouchListener(this);
                scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
                // Draws the like and bookmark state from the cached object before the listener's
                // first event arrives.
                like_bookmark_change(knowItClass);
                // The thumbs-up list is checked first. When it is non-null, the thumbs-down list
                // is checked alongside it.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    if (knowItClass.getThumbUpids() != null) {
                        if (knowItClass.getThumbUpids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                || (knowItClass.getThumbDownids() != null && knowItClass.getThumbDownids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid()))) {
                            layout_thank_you.setVisibility(View.VISIBLE);
                            layout_fast_thumbs.setVisibility(View.GONE);
                        } else {
                            layout_thank_you.setVisibility(View.GONE);
                            layout_fast_thumbs.setVisibility(View.VISIBLE);
                        }
                    } else if (knowItClass.getThumbDownids() != null) {
                        if (knowItClass.getThumbDownids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                            layout_thank_you.setVisibility(View.VISIBLE);
                            layout_fast_thumbs.setVisibility(View.GONE);
                        } else {
                            layout_thank_you.setVisibility(View.GONE);
                            layout_fast_thumbs.setVisibility(View.VISIBLE);
                        }
                    } else {
                        layout_thank_you.setVisibility(View.GONE);
                        layout_fast_thumbs.setVisibility(View.VISIBLE);
                    }
                }
            }
            String fromWhere = mApp.getKnowItTitle();
            // A switch on a null String throws, so a null title ends in the outer catch and skips
            // the link and counter. Any title not listed falls to the More-on-IF ids.
            switch (fromWhere) {
                case "Beginner":
                    // Each case's fresh list is replaced at once by the App's list, so itemIds
                    // refers to whatever the App returns.
                    itemIds = new ArrayList<>();
                    itemIds = mApp.getBeginnerIds();
                    break;
                case "Started with IF":
                    itemIds = new ArrayList<>();
                    itemIds = mApp.getStartedwithIFIds();
                    break;
                case "bookmarkIds":
                    itemIds = new ArrayList<>();
                    itemIds = mApp.getBookmark_articles_Ids();
                    break;
                case "Storeis":
                    itemIds = new ArrayList<>();
                    itemIds = mApp.getStoriesIDs();
                    break;
                default:
                    itemIds = new ArrayList<>();
                    itemIds = mApp.getMoreonIFIds();
                    break;
            }
            String link = mApp.getKnowItClass().getRlink();
            // The link is wrapped in an anchor between three string resources; Html.fromHtml turns
            // that anchor into the URLSpan the movement method looks for.
            String html = "<html>" + getString(R.string.str_info_first_part) + " <a href=\"" + link + "\">" + getString(R.string.str_info_sec_part) + "</a>" + getString(R.string.str_info_third_part) + "</html>";
            txt_link.setText(Html.fromHtml(html));
            // getInstance stores the link statically, and the dialog later loads that stored link,
            // not the span's own URL.
            txt_link.setMovementMethod(CustomLinkMovementMethod.getInstance(knowItItemViewActivity.this, link));

            // A per-device count of opened articles, advanced here before the offer check below.
            int fvalue = Pref.getArticleReference();

            // every fourth article opened may show the one-time purchase offer to non-premium users
            try {
                // The check runs at counts 0, 4, 8 and so on. For a non-premium user, 0 becomes 1,
                // and the next three opens bring it to 4. For a premium user the count is not
                // advanced at a multiple of 4, so it stays there and every later open takes this
                // branch.
                if (fvalue % 4 == 0) {
                    if (!Utils.isPremium(this)) {
                        Pref.setArticleReference(fvalue + 1);
                        if (Utils.isNewDay(this)) {
                            // The offer screen opens only when remoteConfigData is empty or "1",
                            // and only on a day Utils.isNewDay accepts.
                            if (Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                Utils.analytics(this, "OneTimePurchase_screen_5");
                                Pref.setintkeyvalue("purchase_num", 6);
                                Intent intent = new Intent(this, onetimepurchasetableActivity.class);
                                // The Activity is started from the base context rather than an
                                // Activity, which Android allows only with FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                getBaseContext().startActivity(intent);
                            }
                        }
                    }
                } else {
                    Pref.setArticleReference(fvalue + 1);
                }
            } catch (Exception e) {

            }


        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData  : " + e.getMessage());
        }


    }

    /**
     * Besides looking up views, creates Pref and mApp and starts both the footer and thank-you
     * layouts hidden.
     */
    private void findViews() {
        Pref = new CustomSharedPreference(this);
        mApp = (App) getApplicationContext();
        wv_description = findViewById(R.id.wv_description);
        iv_landscapthumb = findViewById(R.id.iv_landscapthumb);
        iv_bookmark = findViewById(R.id.iv_bookmark);
        iv_like = findViewById(R.id.iv_like);
        tv_like_number = findViewById(R.id.tv_like_number);
        scrollView = findViewById(R.id.scrollView);
        iv_thumbs_up = findViewById(R.id.iv_thumbs_up);
        iv_thumbs_down = findViewById(R.id.iv_thumbs_down);
        layout_enjoy_fasting = findViewById(R.id.layout_enjoy_fasting);
        layout_enjoy_fasting.setVisibility(View.GONE);
        layout_fast_thumbs = findViewById(R.id.layout_fast_thumbs);
        layout_thank_you = findViewById(R.id.layout_thank_you);
        layout_thank_you.setVisibility(View.GONE);
        iv_share = findViewById(R.id.iv_share);
        txt_link = findViewById(R.id.txt_link);
    }

    /**
     * Redraws the like icon and count from the list size and the bookmark icon from membership.
     * Example: likeUserids ["a","b"] with uid "b" gives a filled icon, "2" and likeTAG 1. A null
     * user makes getUid() throw, and the empty catch leaves the views as they were.
     */
    private void like_bookmark_change(know_it_class value) {
        try {
            if (FirebaseAuth.getInstance().getCurrentUser().getUid() != null) {
                if (value.getLikeUserids() != null && !value.getLikeUserids().isEmpty()) {
                    if (value.getLikeUserids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                        iv_like.setImageResource(R.drawable.ic_like_fill);
                        tv_like_number.setText(String.valueOf(value.getLikeUserids().size()));
                        likeTAG = 1;
                    } else {
                        iv_like.setImageResource(R.drawable.ic_like);
                        tv_like_number.setText(String.valueOf(value.getLikeUserids().size()));
                    }
                } else {
                    iv_like.setImageResource(R.drawable.ic_like);
                    tv_like_number.setText("0");
                }
                if (value.getBookmarkUserids() != null && !value.getBookmarkUserids().isEmpty()) {
                    if (value.getBookmarkUserids().contains(FirebaseAuth.getInstance().getCurrentUser().getUid())) {
                        iv_bookmark.setImageResource(R.drawable.ic_bookmark_fill);
                        bookmarkTAG = 1;
                    } else {
                        iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                    }
                } else {
                    iv_bookmark.setImageResource(R.drawable.ic_bookmark);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onScrollChanged() {
        // diff is the last child's bottom minus the viewport's bottom edge. Example: bottom 2000,
        // height 800 and scrollY 1200 give 0, meaning the reader is at the end.
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView
                .getScrollY()));

        int scrollCount = scrollView.getScrollY();
        if (diff == 0) {
            layout_enjoy_fasting.setVisibility(View.VISIBLE);
            // The layout just made visible adds height, so fullScroll is posted to run after the
            // next layout pass and bring the footer into view.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                }
            });
        }
        // Scrolling back to the top, or any scrollY of 0 or less, hides the footer again.
        if (scrollCount <= 0) {
            layout_enjoy_fasting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {

    }

    /**
     * Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Builds a short dynamic link from fixed URIs, not from the article, and shares it with the
     * article title. If the task fails or returns no result, nothing is shown.
     */
    private void createLink() {
        try {
            String uri = "https://share.example/share";
            if (Utils.isConnected(this)) {
                FirebaseDynamicLinks.getInstance()
                        .createDynamicLink()
                        .setLink(Uri.parse("https://share.example?apn=com.example.app&link=" + uri))
                        .setDomainUriPrefix("https://share.example")
                        .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                        .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.ios").build())
                        .buildShortDynamicLink().addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            if (task.getResult() != null) {
                                String link = "";
                                // Text is the title, a blank line, then the short link; without a
                                // cached article, only the link.
                                if (knowItClass != null) {
                                    link = knowItClass.getTitle() + "\n\n" + task.getResult().getShortLink().toString();
                                } else {
                                    link = task.getResult().getShortLink().toString();
                                }
                                Log.d(Utils.TAG, "onComplete: :" + link.toString());
                                Intent intent_share = new Intent(Intent.ACTION_SEND);
                                intent_share.setType("text/*");
                                intent_share.putExtra(Intent.EXTRA_TEXT, link.toString());
                                startActivity(Intent.createChooser(intent_share, "Share link using"));
                            }
                        }
                    }
                });
            } else {
                Utils.open_noInternetDialog(this);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "share: Exception :" + e.getMessage());
        }
    }


    /**
     * One shared static instance whose link and context are set by getInstance. A tap on any link
     * span opens a bottom dialog with a WebView on show_link instead of the default link handling.
     */
    public static class CustomLinkMovementMethod extends LinkMovementMethod {
        private static CustomLinkMovementMethod linkMovementMethod = new CustomLinkMovementMethod();
        private static Context movementContext;
        private static String show_link;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only ACTION_UP opens the dialog; other actions go to LinkMovementMethod's default
            // handling.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Converts the touch point to text coordinates by removing padding and adding
                // scroll. Example: x 50, left padding 10 and scrollX 0 give 40, which the layout
                // maps to a line and a character offset.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // Spans covering that single offset; an empty array means the tap missed every
                // link.
                URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
                if (link.length != 0) {
                    link[0].getURL();
                    // Built on the widget's context, then given full width, content height, bottom
                    // gravity and a slide animation through the copied window attributes.
                    final Dialog dialog = new Dialog(widget.getContext());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.knowit_link);
                    dialog.getWindow().setBackgroundDrawableResource(
                            android.R.color.white);
                    dialog.setCanceledOnTouchOutside(true);
                    WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                    lp.copyFrom(dialog.getWindow().getAttributes());
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    lp.gravity = Gravity.BOTTOM;

                    lp.windowAnimations = R.style.DialogAnimation;
                    dialog.getWindow().setAttributes(lp);
                    dialog.show();
                    Log.d(Utils.TAG, "open_link_dialog url : " + show_link);
                    final ProgressBar horizontal_progressbar = dialog.findViewById(R.id.horizontal_progressbar);
                    final WebView webView = dialog.findViewById(R.id.webView);
                    // Mirrors page load progress on the bar and hides the bar at 100.
                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int progress) {

                            horizontal_progressbar.setProgress(progress);
                            if (horizontal_progressbar.getProgress() == 100) {
                                horizontal_progressbar.setVisibility(View.GONE);
                            } else {
                                horizontal_progressbar.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                    WebSettings webSettings = webView.getSettings();
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    webSettings.setAllowContentAccess(false);
                    webSettings.setAllowFileAccess(false);
                    webSettings.setPluginState(WebSettings.PluginState.ON);
                    webSettings.setDomStorageEnabled(true);
                    webView.setHorizontalScrollBarEnabled(false);
                    webView.setVerticalScrollBarEnabled(false);
                    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
                    webSettings.setUseWideViewPort(false);
                    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
                    // Loads the statically stored link from the last getInstance call.
                    webView.loadUrl(show_link);
                    // In-page navigations are loaded again in the same dialog WebView rather than
                    // handed to another app.
                    webView.setWebViewClient(new WebViewClient() {

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            view.loadUrl(url);
                            return false;
                        }
                    });
                    // Consumes the tap so LinkMovementMethod does not also act on the span.
                    return true;
                }
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        /**
         * Overwrites both statics on each call; because the instance is shared, the most recent
         * caller's link is the one every dialog loads.
         */
        public static MovementMethod getInstance(Context context, String url) {
            movementContext = context;
            show_link = url;
            return linkMovementMethod;
        }
    }

    /**
     * Keeps a comma-separated list of article ids that have been opened, adding the current id
     * once. The check compares whole ids, so id 2 is added when only "12" is stored.
     */
    private void set_IDs() {
        // An empty preference stores the id alone, with no leading comma.
        try {
            String temp = Pref.getkeyvalue("shown_articleid");
            if (temp.equals("")) {
                temp = String.valueOf(mApp.getKnowItClass().getId());
                Pref.setkeyvalue("shown_articleid", temp);
            } else {
                // Splits on commas and compares whole tokens. Example: stored "3,12" with id 12 is
                // left unchanged, and with id 7 it becomes "3,12,7".
                if (!Arrays.asList(temp.split(",")).contains(String.valueOf(mApp.getKnowItClass().getId()))) {
                    temp = temp + "," + String.valueOf(mApp.getKnowItClass().getId());
                    Pref.setkeyvalue("shown_articleid", temp);
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_IDs: Exception " + e.getMessage());
        }
    }
}

/*
 * Plays a sequence of image stories taken from the application object, with one segment of a
 * segmented progress bar per story, and lets the user share a screenshot of the current image
 * together with a Firebase short link. onCreate binds the views and requests the short link, loads
 * and preloads the story list, starts the bar after a 500 ms delay, then wires the completion, tap
 * and touch handlers. Each completed segment stores the new index in count and rebuilds the bar.
 * Rebuilding reloads that story's image through Glide while the bar is paused. After the last
 * story the activity records the story id, counts completions in preferences, and then either
 * finishes or opens the purchase screen.
 */
package com.rennerel.fastingapp.Activities;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.carlosmuvi.segmentedprogressbar.CompletedSegmentListener;
import com.carlosmuvi.segmentedprogressbar.SegmentedProgressBar;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.stories.data.Story;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class pixsterStoriesActvity extends AppCompatActivity {
    /**
     * Index of the story being shown, equal to the number of completed segments. It is set only in
     * the completion listener and then restored into the rebuilt bar.
     */
    private int count=0;
    private List<Story> storyList;
    private SegmentedProgressBar segmentedProgressBar;
    private ImageView iv_showImage,iv_share;
    /**
     * While true, back and next taps navigate. A press held over 500 ms sets it false, so the
     * click after that release only resumes the bar and sets it true again.
     */
    private boolean isPausesBack=true;
    /**
     * Time of the last ACTION_DOWN, used to measure how long a press was held.
     */
    private long then=0;
    float startY,endY;
    private View view_back,view_next;
    private Bitmap screenShot;
    private Uri shortLink;
    private App mApp;
    private ProgressBar progress_circular;
    /**
     * URL of the last image that finished loading. It stays empty until then, and
     * Utils.check_null_string on it decides whether the share button does anything.
     */
    private String link_str="";
    /**
     * Set after a first load failure so that stories_DataLoaded retries only once per story.
     */
    private boolean isRetried=false;
    /**
     * Story id as text, appended to the analytics event names for start and completion.
     */
    String id = "";
    private CustomSharedPreference Pref;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pixsterstories);
        // Views, storyList and Pref must exist before they are used: sagment_init reads
        // storyList.size(), its delayed task uses progress_circular and iv_showImage, and the
        // completion listener uses Pref.
        findView();
        setData();
        sagment_init();
        setClicks_Listeners();
    }

    private void setClicks_Listeners() {
        try {
            segmentedProgressBar.resume();
            id = String.valueOf(mApp.getKnowItClass().getId());
            Utils.analytics(pixsterStoriesActvity.this, "story_start" + id);
            Log.wtf("Fasting Stories", "story_start" + id);
            segmentedProgressBar.setCompletedSegmentListener(new CompletedSegmentListener() {
                @Override
                public void onSegmentCompleted(int completedSegment) {
                    // completedSegment reaches storyList.size() only when the last story finishes.
                    // For example, with 4 stories, segments 1 to 3 take the else branch and 4 ends
                    // the run.
                    if (completedSegment==storyList.size()){
                        set_IDs();
                        Utils.analytics(pixsterStoriesActvity.this, "story_complete" + id);
                        Log.wtf("Fasting Stories", "story_start" + id);
                        // Completion counter kept in preferences. At 0, a non-premium user passes
                        // the modulo check, the counter becomes 1 and the purchase screen may
                        // open. At 1 or 2 the counter just rises and the activity closes, and at 3
                        // the check passes again. Premium users at a multiple of 3 finish without
                        // raising it.
                        int interstitialTime = Pref.getStoriesReference();
                        try {
                            if (interstitialTime % 3 == 0) {
                                if (!Utils.isPremium(pixsterStoriesActvity.this)) {
                                    Pref.setStoriesReference(interstitialTime+1);
                                    //check if user first time opening in day
                                    if (Utils.isNewDay(pixsterStoriesActvity.this)) {
                                        if (!Utils.isPremium(pixsterStoriesActvity.this) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {

                                            try {

                                                Utils.analytics(pixsterStoriesActvity.this, "OneTimePurchase_screen_5");
                                                // Stores 5 under purchase_num before opening the
                                                // purchase activity, the same number as in the
                                                // analytics event.
                                                Pref.setintkeyvalue("purchase_num", 5);
                                                Intent intent = new Intent(pixsterStoriesActvity.this, onetimepurchasetable_withoutActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                // The stories close, so returning from the purchase
                                                // screen does not resume them.
                                                finish();

                                            } catch (Exception e) {
                                                finish();
                                            }

                                        }else {
                                            finish();
                                        }

                                    }else {
                                        finish();
                                    }
                                } else {
                                    finish();
                                }
                            } else {
                                Pref.setStoriesReference(interstitialTime+1);
                                finish();
                            }
                        } catch (ArithmeticException e) {
                            finish();
                        } catch (Exception e) {
                            finish();
                        }
                    }else {
                        // Not the last story: tap handling is reset, the new index is stored and
                        // the bar is rebuilt so the next image loads with the bar paused.
                        // findViewById returns the same widget, so the listener set here stays
                        // attached.
                        isPausesBack=true;
                        count=completedSegment;
                        segmentedProgressBar.pause();
                        segmentedProgressBar=null;
                        sagment_init();
                    }
                }
            });
            // The touch listener returns false except for a closing swipe, so the click listeners
            // below still run after a normal tap.
            view_back.setOnTouchListener(onTouchListener);
            view_next.setOnTouchListener(onTouchListener);
            view_back.setOnClickListener(view->{
                if (isPausesBack){
                    // On the first story there is nothing to step back to, so the tap is ignored.
                    if (count!=0){
                        segmentedProgressBar.decrementCompletedSegments();
                    }
                }else {
                    segmentedProgressBar.resume();
                    isPausesBack=true;
                }
            });
            view_next.setOnClickListener(view->{
                if (isPausesBack){
                    // Skipping ahead goes through the bar; count itself changes only in the
                    // completion listener.
                    segmentedProgressBar.incrementCompletedSegments();
                }else {
                    segmentedProgressBar.resume();
                    isPausesBack=true;
                }
            });
        }catch (Exception e){
            Log.d(Utils.TAG, "setClicks_Listeners: Exception :"+e.getMessage());
        }
    }
    private void setData() {
        try {
            mApp = (App) getApplicationContext();
            storyList=new ArrayList<>();
            storyList=mApp.getStoryMapList_new();
            Pref = new CustomSharedPreference(pixsterStoriesActvity.this);

            // Every story image is preloaded into Glide's disk cache so later loads in
            // stories_DataLoaded can be served from it.
            for (int j = 0; j < storyList.size(); j++) {
                Glide.with(pixsterStoriesActvity.this).load(storyList.get(j).getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).preload();
            }
        }catch (Exception e){
            // Without the application object or the list nothing can be shown, so the activity
            // closes.
            finish();
        }
    }
    // Holding pauses the story; a downward swipe of more than 200px closes it
    View.OnTouchListener onTouchListener=(view,motionEvent)->{
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Holding pauses playback until ACTION_UP, and then marks the start of the press.
                startY=motionEvent.getY();
                segmentedProgressBar.pause();
                then=System.currentTimeMillis();
                long press_time = System.currentTimeMillis() - then;
                if (press_time > 500L) {
                    isPausesBack = false;
                }
                return false;
            case MotionEvent.ACTION_UP:
                segmentedProgressBar.resume();
                endY=motionEvent.getY();
                long currentTime=System.currentTimeMillis();
                long press_time1 = currentTime - then;
                // A hold over 500 ms makes the click that follows this release resume instead of
                // navigate. For example, a 700 ms hold on next does not skip the story.
                if (press_time1>500L){
                    isPausesBack=false;
                }
                // View Y grows downward, so a positive difference is a downward drag. Returning
                // true consumes the event, so no click follows the close.
                int differenceY = (int) endY - (int) startY;
                if (differenceY>200){
                    finish();
                    return true;
                }
        }

        return false;
    };
    /**
     * Shown story ids are kept as one comma-separated preference string. For example, stored "4,7"
     * with id 9 becomes "4,7,9", while id 7 leaves it unchanged.
     */
    private void set_IDs() {
        try {
            String shownIds = Pref.getkeyvalue("shown_storiesid");
            if (shownIds.equals("")) {
                String newID = String.valueOf(mApp.getKnowItClass().getId());
                Pref.setkeyvalue("shown_storiesid", newID);
            } else {
                // An id is appended only when it is not already one of the stored ids.
                if (!Arrays.asList(shownIds.split(",")).contains(String.valueOf(mApp.getKnowItClass().getId()))) {
                    String newID = shownIds + "," + String.valueOf(mApp.getKnowItClass().getId());
                    Pref.setkeyvalue("shown_storiesid", newID);
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_IDs: Exception " + e.getMessage());
        }
    }
    private void findView() {

        try {
            // The short link is requested before the share button is wired so it has time to
            // arrive. The request completes asynchronously and fills shortLink.
            createDynamikLink();
            iv_showImage=findViewById(R.id.iv_showImage);
            view_back=findViewById(R.id.view_back);
            view_next=findViewById(R.id.view_next);
            progress_circular=findViewById(R.id.progress_circular);
            iv_share=findViewById(R.id.iv_share);

            iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Share does nothing until an image has loaded and link_str holds its URL.
                        if (Utils.check_null_string(link_str.toString().trim())) {
                            // The screenshot is taken before the dialog opens so the preview shows
                            // the current image. The link request is sent again on each tap.
                            screenShot = takeScreenShot();

                            //Dynamik Links
                            createDynamikLink();
                            open_share_dialog();
                        }

                    }catch (Exception e){
                        Log.d(Utils.TAG, "onClick: Exception e :"+e.getMessage());
                    }

                }
            });
        }catch (Exception e){
            finish();
        }

    }


    /**
     * Captures the shown image view through its drawing cache, laying it out at its current width
     * and height first. Any exception gives null, which callers treat as a failed capture.
     */
    private Bitmap takeScreenShot() {

        try {
            View rootView = findViewById(R.id.iv_showImage);
            rootView.setDrawingCacheEnabled(true);
            ImageView iv_showImage=findViewById(R.id.iv_showImage);
            int measuredHeight=iv_showImage.getHeight();
            int measuredWidth=iv_showImage.getWidth();
            rootView.layout(0,0,measuredWidth,measuredHeight);
            rootView.buildDrawingCache(true);
            // The bitmap is created before the cache is disabled, because disabling it releases
            // the cached drawing.
            Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Pauses the story while a full-screen, bottom-anchored share dialog is open. Its close button
     * and cancelling both resume the bar.
     */
    private void open_share_dialog() {
        try {
            segmentedProgressBar.pause();
            Utils.convertLanguage(getApplicationContext());

            Dialog shareFastDialog = new Dialog(pixsterStoriesActvity.this);
            shareFastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            shareFastDialog.setCancelable(true);
            shareFastDialog.setContentView(R.layout.layout_share_fast);
            shareFastDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            shareFastDialog.setCanceledOnTouchOutside(true);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(shareFastDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.windowAnimations = R.style.DialogAnimation;
            shareFastDialog.getWindow().setAttributes(layoutParams);

            ImageView iv_shareFastResult = shareFastDialog.findViewById(R.id.iv_screenshot);
            ImageView iv_instagram = shareFastDialog.findViewById(R.id.iv_instagram);
            ImageView iv_facebook = shareFastDialog.findViewById(R.id.iv_facebook);
            ImageView iv_whatsapp = shareFastDialog.findViewById(R.id.iv_whatsapp);
            ImageView iv_share_to_more = shareFastDialog.findViewById(R.id.iv_share_to_more);
            TextView tv_close = shareFastDialog.findViewById(R.id.tv_close);
            TextView tv_copy_app_link = shareFastDialog.findViewById(R.id.tv_copy_app_link);
            TextView tv_shown_url = shareFastDialog.findViewById(R.id.tv_shown_url);
            // Shows the short link from createDynamikLink; the handlers below share and copy this
            // same text.
            tv_shown_url.setText(shortLink.toString());

            iv_instagram.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each app button shares to that package if it is installed, otherwise it
                    // opens the store page for that package.
                    if (Utils.isApplicationInstalled(Utils.INSTAGRAM_PACKAGE_NAME, pixsterStoriesActvity.this)) {
                        share_image_to_app(Utils.INSTAGRAM_PACKAGE_NAME);
                    } else {
                        open_app_in_playStore(Utils.INSTAGRAM_PACKAGE_NAME);
                    }
                }
            });

            iv_facebook.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isApplicationInstalled(Utils.FACEBOOK_PACKAGE_NAME, pixsterStoriesActvity.this)) {
                        share_image_to_app(Utils.FACEBOOK_PACKAGE_NAME);
                    } else {
                        open_app_in_playStore(Utils.FACEBOOK_PACKAGE_NAME);
                    }
                }
            });

            iv_whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Utils.isApplicationInstalled(Utils.WHATSAPP_PACKAGE_NAME, pixsterStoriesActvity.this)) {
                        share_image_to_app(Utils.WHATSAPP_PACKAGE_NAME);
                    } else {
                        open_app_in_playStore(Utils.WHATSAPP_PACKAGE_NAME);
                    }
                }
            });

            iv_share_to_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A fresh screenshot is saved to the MediaStore so other apps can read it
                        // through the returned content URI. The chooser sends it with the short
                        // link text.
                        Bitmap screenshot = takeScreenShot();
                        if (screenshot != null) {
                            Uri bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), screenshot, "title", null));
                            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                            sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sharingIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, tv_shown_url.getText().toString().trim());
                            sharingIntent.setType("image/*");
                            startActivity(Intent.createChooser(sharingIntent, "Send email using"));
                        } else {
                            Toast.makeText(pixsterStoriesActvity.this, getString(R.string.str_try_again), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Toast.makeText(pixsterStoriesActvity.this, getString(R.string.str_try_again), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            tv_copy_app_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(tv_shown_url.getText());
                    Toast.makeText(pixsterStoriesActvity.this, getString(R.string.str_copy_successfull), Toast.LENGTH_SHORT).show();
                }
            });

            // Preview of the screenshot taken when share was tapped.
            Glide.with(this).load(screenShot).into(iv_shareFastResult);
            tv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // dismiss() does not invoke the cancel listener, so the bar is resumed here. A
                    // back press or an outside touch cancels, and resumes through the listener
                    // below.
                    segmentedProgressBar.resume();
                    shareFastDialog.dismiss();
                }
            });
            shareFastDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    segmentedProgressBar.resume();
                    Log.d(Utils.TAG, "onCancel: shareFastDialog :");
                }
            });
            shareFastDialog.show();
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " :  open_share_dialog : " + e.getMessage());
        }

    }

    /**
     * Asks Firebase Dynamic Links for a short link with Android and iOS parameters. On success
     * shortLink holds it, a failure is only logged, and errors thrown while building the request
     * are ignored.
     */
    public void createDynamikLink() {
        try {
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse("https://fasting.example?apn=com.rennerel.fastingapp&link=https://fasting.example/N8fh"))
                            .setDomainUriPrefix("https://fasting.example")
                            .setAndroidParameters(
                                    new DynamicLink.AndroidParameters.Builder()
                                            .build())
                            .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.maximaapp.fasting").build()
                    )
                    .buildShortDynamicLink()
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        // When the task fails or has no result, shortLink keeps its previous
                        // value.
                        if (task.isSuccessful() && task.getResult() != null) {
                            shortLink = task.getResult().getShortLink();


                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "createDynamikLink OnFailureListener :" + e.getMessage());
                    }
                });

        } catch (Exception e) {

        }


    }
    /**
     * Sends the screenshot straight to one app via setPackage. If the capture fails nothing
     * happens, and any error while saving or starting shows a retry toast.
     */
    private void share_image_to_app(String packageName) {
        try {
            Bitmap screenshot = takeScreenShot();
            if (screenshot != null) {
                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.setPackage(packageName);
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), screenshot, "title", null)));
                share.setType("image/*");
                startActivity(share);
            }
        } catch (Exception e) {
            Toast.makeText(pixsterStoriesActvity.this, getString(R.string.str_try_again), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Opens the store listing through the market scheme; if nothing handles it, the exception is
     * ignored.
     */
    private void open_app_in_playStore(String package_name) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + package_name));
            startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Binds the progress bar, sizes it to one segment per story and starts playback after 500 ms.
     */
    private void sagment_init() {
        try {
            segmentedProgressBar=findViewById(R.id.segmented_progressbar);
            segmentedProgressBar.setSegmentCount(storyList.size());
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Marks the earlier segments as completed so the bar restarts at count instead
                    // of at the first story.
                    segmentedProgressBar.setCompletedSegments(count);
                    // Each story gets 3000 ms. stories_DataLoaded pauses the bar again at once
                    // until its image is ready or its load fails twice.
                    segmentedProgressBar.playSegment(3000L);
                    stories_DataLoaded();
                }
            },500);
        }catch (Exception e){
        }
    }
    /**
     * Loads storyList.get(count) into iv_showImage while showing the spinner and hiding share; the
     * Glide callbacks resume the bar and restore those views.
     */
    public void stories_DataLoaded() {

        try {
            final Handler handler = new Handler();
            progress_circular.setVisibility(View.VISIBLE);
            segmentedProgressBar.pause();
            iv_share.setVisibility(View.GONE);
            // The bar stays paused until the image is ready or a retry has failed, so a slow load
            // does not use up the segment's 3000 ms.
            Glide.with(pixsterStoriesActvity.this).load(storyList.get(count).getUrl()).addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    Log.d("test_stories","onLoadFailed : "+e.getMessage());
                    progress_circular.setVisibility(View.GONE);
                    iv_share.setVisibility(View.GONE);
                    // Retry loading the same story once, then let the bar play on
                    if (!isRetried) {
                        isRetried=true;
                        // The retry is posted to the handler rather than called inside Glide's
                        // failure callback, so the new request starts after this one has finished
                        // reporting.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                stories_DataLoaded();
                            }
                        });
                    } else {
                        isRetried=false;
                        segmentedProgressBar.resume();
                    }
                    // Returning false leaves failure handling to Glide, just as returning false
                    // below lets Glide set the loaded image into iv_showImage.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("test_stories","onResourceReady");
                    isRetried=false;
                    segmentedProgressBar.resume();
                    progress_circular.setVisibility(View.GONE);
                    iv_share.setVisibility(View.VISIBLE);
                    // Records this image's URL, which enables the share button for it.
                    link_str = storyList.get(count).getUrl();
                    return false;
                }
            }).into(iv_showImage);
        }catch (Exception e){
            Log.d("test_stories", "stories_DataLoaded: Exception :"+e.getMessage());
        }
    }

}

package com.rennerel.fastingapp.Fragments;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.gson.Gson;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.DataModels.reminderDetails;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.progressWheel.ProgressWheel;
import com.rennerel.fastingapp.testFasting2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click{
    private App mApp;
    private FirebaseUser mUser;
    View view;
    private FirebaseFirestore db;
    private List<String> trophyachivement_list;
    private Context context;
    private Date current_date;
    private Date fast_end_time;
    private Date estimated_time;
    private CustomSharedPreference Pref;
    private Handler handler = new Handler();
    private int start_end_fast_tag = 0;
    private String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Fasting time is kept as "hours.minutes" text, and getAllFastsData splits it on the dot.
     */
    private String total_fasting_time = "00.00";
    private int fasting_window=0;
    private String fast_category="";
    private String fast_name = "";
    private int total_hours_count=0;
    private TextView tv_last_fast,tv_mood,tv_share,tv_start_time,tv_end_time,tv_start_time_static,tv_end_time_static;
    private RelativeLayout rl_startdate;
    private ImageView startAngle, fourthAngle, eightAngle;
    private ProgressWheel progressWheel;
    private float centreX,centreY,redius;

    /**
     * Method to set start, fourth and eighth hour stage points on wheel
     * @param i -> total hours of fasting window
     */
    private void set_eightPoint(int i) {
        try {
            // The start stage sits at 360, one full turn, which is the same point on the circle as
            // 0.
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            set_stagesPoint(getAngle(i, 4), fourthAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
            set_stagesPoint(getAngle(i, 8), eightAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_equal_grey));
        } catch (Exception e) {
        }
    }

    /**
     * Method to set start and fourth hour stage points on wheel
     * @param i -> total hours of fasting window
     */
    private void set_fourPoint(int i) {
        try {
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
            set_stagesPoint(getAngle(i, 4), fourthAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_minus_grey));
        } catch (Exception e) {
            Log.d(Utils.TAG, "set_fourPoint: Exception : " + e.getMessage());
        }
    }

    /**
     * Method to set start stage point on wheel
     * @param i -> total hours of fasting window
     */
    private void set_startPoint(int i) {
        try {
            set_stagesPoint(360, startAngle = new ImageView(context),
                    ContextCompat.getDrawable(context, R.drawable.blood_plus_grey));
        } catch (Exception e) {
        }
    }

    /**
     * Angle on wheel for given hour
     * @param i  -> total hours
     * @param i1 -> hour of stage
     */
    public int getAngle(int i, int i1) {
        // Integer division truncates toward zero, so stage angles are whole degrees. For example,
        // a 16-hour window puts hour 4 at 4*360/16 = 90 and hour 8 at 180, while a 14-hour window
        // gives 1440/14 = 102. A window of 0 throws ArithmeticException, which the set_*Point
        // callers catch.
        return i1 * 360 / i;
    }

    /**
     * Place stage image on wheel once wheel is measured
     */
    public void set_stagesPoint(int angle, ImageView imageview, Drawable drawable) {
        // Each call registers its own listener, and each one recomputes the same centre and radius
        // before placing its image. Stage images therefore appear only after the wheel has been
        // measured.
        progressWheel.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so it runs once per call. If it stayed
                // registered, every later layout pass would call setpoint again for the same
                // image.
                progressWheel.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int measuredWidth = progressWheel.getMeasuredWidth();
                int measuredHeight = progressWheel.getMeasuredHeight();
                // The radius is the measured width over 2.4 minus the wheel's extra padding. For
                // example, a width of 600 with padding 20 gives 250 - 20 = 230.
                redius = (float) (measuredWidth / 2.4 - progressWheel.getExtraPadding());
                // The centre uses getX/getY, so it is in the parent's coordinates, not the wheel's
                // own. measuredHeight / 2 is integer division, so an odd height loses half a
                // pixel.
                centreY = progressWheel.getY() + measuredHeight / 2;
                centreX = progressWheel.getX() + measuredWidth / 2;
                setpoint(angle, imageview, drawable);
            }
        });
    }

    /**
     * Method to check alternat fast on going
     */
    public void check_alernativeFast() {
        try {
            // The flag is cleared before anything else, so the switch to a 24-hour alternate-day
            // fast happens only once per set flag.
            if (Pref.getkeyvalue("AlternetAfterOnGoing").equals("true")) {
                Pref.setkeyvalue("AlternetAfterOnGoing", "false");
                fast_name = Pref.getkeyvalue("AfteronGoingfast_name");
                fasting_window = 24;
                fast_category = Pref.getkeyvalue("AfteronGoingfast_category");
                Pref.setintkeyvalue("fasting_window", 24);
                Pref.setkeyvalue("fast_category", "Alternate Day");
                Pref.setkeyvalue("fast_name", Pref.getkeyvalue("AfteronGoingfast_name"));
                get_Fastalternate_data();
            }
        }catch (Exception e){
            Log.d(Utils.TAG, " check_alernativeFast Exception : " + e.getMessage());
        }
    }

    /**
     * method to resume ongoing fast
     */
    public void resume_fast() {
        try {
            tv_start_time.setVisibility(View.VISIBLE);
            rl_startdate.setVisibility(View.VISIBLE);
            tv_end_time.setVisibility(View.VISIBLE);
            tv_start_time_static.setVisibility(View.VISIBLE);
            tv_end_time_static.setVisibility(View.VISIBLE);
            tv_mood.setText(Utils.addEmoji(0x1F642) + "  " +getString(R.string.str_mood_journey));
            tv_share.setText(getString(R.string.str_share_fast));
            // The tag is kept both in the field and in preferences, with 1 marking a running fast.
            start_end_fast_tag=1;
            Pref.setintkeyvalue("start_end_fast_tag", 1);
            try {
                // The stored start time must match DATE_FORMAT. If parsing fails, the trace is
                // printed and the timer is not started, although the views above are already
                // shown.
                current_date = new SimpleDateFormat(DATE_FORMAT).parse(Pref.getkeyvalue("start_fast_time"));
                // A new Handler replaces the field before the timer update starts.
                handler = new Handler();
                update_date_and_timer(false);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "resume_fast: Exception :"+e.getMessage());
        }
    }

    /**
     * Method to get trophy achivement list from firebase
     *
     * @param flag     -> with isTrophy, 1 : check trophy after loading
     * @param isTrophy -> with flag, 1 : check trophy after loading
     */
    private void get_trophy_to_Trophyachivement(int flag, int isTrophy) {
        try {
            trophyachivement_list= new ArrayList<>();
            db.collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").document("Trophyachivement").get().
                    addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot documentSnapshot) {
                            if(documentSnapshot!=null){
                                // The field is cast without a check. A missing Trophynumber gives
                                // null, which is replaced by an empty list so the app never holds
                                // null from this branch.
                                trophyachivement_list = (List<String>) documentSnapshot.get("Trophynumber");
                                if (trophyachivement_list == null) {
                                    trophyachivement_list = new ArrayList<>();
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                } else {
                                    mApp.setTrophyachivement_list(trophyachivement_list);
                                }
                                if (flag == 1 && isTrophy == 1) {
                                    check_trophy();
                                }
                            }else{
                                // This publishes the empty list created at the start of the
                                // method.
                                mApp.setTrophyachivement_list(trophyachivement_list);
                                trophyachivement_list= new ArrayList<>();
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "get_trophy_to_Trophyachivement addOnFailureListener e : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_trophy_to_Trophyachivement Exception e : " + e.getMessage());
        }
    }

    /**
     * Method to add trophy to user account
     * @param list -> trophy list
     */
    private void add_achive_trophylist(List<String> list) {
        try {
            // The app-level list is updated before the write and whatever its outcome.
            mApp.setTrophyachivement_list(list);
            Map<String,Object> trophy_map=new HashMap<>();
            // set without merge replaces the whole document, so list must be the complete trophy
            // list, not just new entries.
            trophy_map.put("Trophynumber",list);
            db.collection("User_Data").document(mUser.getUid()).collection("Trophyachivement").
                    document("Trophyachivement").set(trophy_map);
        }catch (Exception e){
            Log.d(Utils.TAG, String.valueOf(getClass())+" :add_achive_trophylist(): "+e.getMessage());
        }
    }

    /**
     * Method to add fast to firebase
     */
    private void add_fast_to_firebase(int flag, boolean check) {
        String fasttype="5";
        if(fast_category.equals("Beginners")){
            fasttype="1";
        }else if(fast_category.equals("Experienced")){
            fasttype="2";
        }else if(fast_category.equals("Professional")){
            fasttype="3";
        }else if(fast_category.equals("Alternate Day")){
            fasttype="4";
        }else {
            // Categories outside the four named ones get FastType "5", and fast_name is
            // overwritten from the window. For example, 16 becomes "16:hours".
            fast_name=fasting_window+":hours";
        }
        Log.d(Utils.TAG, "add_fast_to_firebase: fast_category "+fast_category);
        set_Last_fast_title();
        Map<String,Object> fast_json=new HashMap<>();
        fast_json.put("StartTime",current_date);
        fast_json.put("ExpectedEndTime",estimated_time);
        fast_json.put("FastName",fast_name);
        fast_json.put("TotalTime",total_fasting_time);
        fast_json.put("FastType",fasttype);
        fast_json.put("TrophyNumber", 786);
        fast_json.put("isTrophyEarned",false);

        if(Pref.getintkeyvalue("isMoodLog")==1){
            fast_json.put("isMoodLog",true);
        }else{
            fast_json.put("isMoodLog",false);
        }
        if(Pref.getintkeyvalue("isWeightLog")==1){
            fast_json.put("isWeightLog",true);
        }else{
            fast_json.put("isWeightLog",false);
        }

        // flag 0 stores a running fast, with the expected end time as EndTime and IsFastOn true.
        // Any other flag stores a finished fast with the actual end time and records LastFast.
        if (flag == 0) {
            fast_json.put("EndTime", estimated_time);
            fast_json.put("IsFastOn",true);
            fast_json.put("isCompleted",check);
        } else {
            fast_json.put("EndTime", fast_end_time);
            // LastFast must be written before it is read back two lines below to update the label.
            Pref.setkeyvalue("LastFast",Utils.df_5.format(fast_end_time));
            fast_json.put("IsFastOn",false);
            fast_json.put("isCompleted",check);
            if(Pref.getkeyvalue("LastFast")!=null){
                String laststr=Pref.getkeyvalue("LastFast").trim();
                if(Utils.check_null_string(laststr)){
                    tv_last_fast.setText(getString(R.string.str_last_fast)+"\n"+Pref.getkeyvalue("LastFast").trim());
                }
            }
        }
        // Without a signed-in user nothing is saved. The LastFast preference and label updates
        // above have still run by this point.
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker").whereEqualTo("IsFastOn",true).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            try {
                                // If the query failed, getResult throws, and the catch below only
                                // logs it. The mood and weight flags after the catch are still
                                // reset in that case.
                                if(task.getResult()!=null){
                                    // When several documents are marked IsFastOn, the id of the
                                    // last one returned wins. current_fast_id is not cleared
                                    // first, so if the query matches nothing, a stored id remains
                                    // and that document is merged into.
                                    for(DocumentSnapshot documentSnapshot:task.getResult()){
                                        Pref.setkeyvalue("current_fast_id",documentSnapshot.getId());
                                    }
                                    // An empty id means no running fast is known, so a new
                                    // document is created. Otherwise the running fast's document
                                    // is merged with fast_json.
                                    if (Pref.getkeyvalue("current_fast_id").equals("")) {
                                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("FastTracker").document().set(fast_json, SetOptions.merge())
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        // Callbacks can arrive after the fragment is
                                                        // detached. The UI refresh and reload are then
                                                        // skipped, but the Firestore write has already
                                                        // happened.
                                                        if (getActivity() != null) {
                                                            Utils.getCurrentFastId(getActivity());
                                                            set_Last_fast_title();
                                                            getAllFastsData(0);
                                                        }
                                                    }
                                                });
                                    } else {
                                        FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                                .collection("FastTracker").document(Pref.getkeyvalue("current_fast_id")).set(fast_json, SetOptions.merge())
                                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                    @Override
                                                    public void onComplete(@NonNull Task<Void> task) {
                                                        if (getActivity() != null) {
                                                            Utils.getCurrentFastId(getActivity());
                                                            set_Last_fast_title();
                                                            // Passing 1 only from the update branch means the
                                                            // trophy check in get_trophy_to_Trophyachivement
                                                            // runs only after an existing fast has been written.
                                                            // Creating a new fast passes 0.
                                                            getAllFastsData(1);
                                                            mApp.getAllFastsData(getActivity());
                                                        }
                                                    }
                                                });
                                    }
                                }else{
                                    FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                                            .collection("FastTracker").document().set(fast_json, SetOptions.merge())
                                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    if (getActivity() != null) {
                                                        Utils.getCurrentFastId(getActivity());
                                                        set_Last_fast_title();
                                                        getAllFastsData(0);
                                                    }
                                                }
                                            });
                                }
                            }catch (Exception e){
                                Log.d(Utils.TAG, "onComplete: Ex :"+e.getMessage());
                            }
                            // These flags are reset whether or not the following write succeeds.
                            // On the failure path below, they are reset only after that write
                            // completes while the fragment is attached.
                            Pref.setintkeyvalue("isMoodLog",0);
                            Pref.setintkeyvalue("isWeightLog",0);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    FirebaseFirestore.getInstance().collection("User_Data").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                            .collection("FastTracker").document().set(fast_json, SetOptions.merge()).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (getActivity() != null) {
                                Utils.getCurrentFastId(getActivity());
                                Pref.setintkeyvalue("isMoodLog",0);
                                Pref.setintkeyvalue("isWeightLog",0);
                                set_Last_fast_title();
                                getAllFastsData(0);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Take screen shot of view
     */
    private Bitmap takeScreenShot() {
        Bitmap b=null;
        try {
            View u = getActivity().findViewById(R.id.timer_clock);
            u.setDrawingCacheEnabled(true);
            LinearLayout mainLayout = (LinearLayout ) getActivity().findViewById(R.id.timer_clock);
            int height = mainLayout.getChildAt(0).getHeight(); //Get the height from the first child.
            int width = mainLayout.getChildAt(0).getWidth();
            // The view is laid out to its first child's size so the capture covers that child
            // only.
            u.layout(0, 0, width, height);
            u.buildDrawingCache(true);
            // The bitmap is copied from the drawing cache before caching is disabled, because
            // disabling it destroys the cache.
            b = Bitmap.createBitmap(u.getDrawingCache());
            u.setDrawingCacheEnabled(false);
        } catch (Exception e) {
        }
        // Any failure yields null, which callers must check.
        return b;
    }

    /*
    * Method to set last fast title
    * */
    private void set_Last_fast_title() {
        if(FirebaseAuth.getInstance().getCurrentUser()!=null){
            if(Pref.getkeyvalue("LastFast")!=null){
                String laststr=Pref.getkeyvalue("LastFast").trim();
                // The label is changed only when Utils.check_null_string accepts the trimmed
                // value. Otherwise the previous text stays.
                if(Utils.check_null_string(laststr)){
                    tv_last_fast.setText(getString(R.string.str_last_fast)+"\n"+Pref.getkeyvalue("LastFast").trim());
                }
            }
        }
    }



    /**
     * Get all reminders
     */
    private void getReminders() {
        try {
            final List<reminderDetails> reminderList2 = new ArrayList<>();
            if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                        .collection("Reminders").get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                if (task.isSuccessful() && task.getResult() != null) {
                                    if (task.getResult().getDocuments() != null && !task.getResult().getDocuments().isEmpty()) {
                                        for (DocumentSnapshot d : task.getResult()) {
                                            // requireNonNull throws inside the async callback,
                                            // which the surrounding try does not cover because the
                                            // callback runs later.
                                            reminderDetails reminder = Objects.requireNonNull(d.toObject(reminderDetails.class));
                                            reminderList2.add(reminder);
                                        }
                                        // Only a non-empty result is published. An empty
                                        // collection leaves the previous app list and the stored
                                        // "reminderList" untouched.
                                        if (reminderList2 != null && !reminderList2.isEmpty()) {
                                            if (getActivity() != null) {
                                                // The preference object is recreated from the
                                                // current activity before the JSON is stored.
                                                Pref = new CustomSharedPreference(getActivity());
                                                mApp.setReminderDetailsList(reminderList2);
                                                Gson gson = new Gson();
                                                String json = gson.toJson(reminderList2);
                                                Pref.setkeyvalue("reminderList", json);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, String.valueOf(getClass()) + " :  getReminders() Exception : " + e.getMessage());
        }
    }

    /**
     * Method to get all finished fasts and sum their hours
     */
    public void getAllFastsData(int flag) {
        // The total is reset at call time, not when results arrive.
        total_hours_count =0;
        if(FirebaseAuth.getInstance().getCurrentUser()!=null) {
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("FastTracker")
                    .orderBy("StartTime", Query.Direction.ASCENDING)
                    .whereEqualTo("IsFastOn", false)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.getResult() != null) {
                                for (DocumentSnapshot d : task.getResult()) {
                                    fastDetails fast = Objects.requireNonNull(d.toObject(fastDetails.class));
                                    if (Utils.check_null_string(fast.getTotalTime())) {
                                        String time = fast.getTotalTime();
                                        String[] time1 = time.split("\\.");
                                        Log.wtf("FastingTesting", "1 - " + time1[0]);
                                        Log.wtf("FastingTesting", "2 - " + total_hours_count);
                                        // Only the whole-hours part before the dot is summed, so
                                        // minutes are dropped. For example, "16.45" and "8.30" add
                                        // 24, not 25. A value with no digits before the dot throws
                                        // NumberFormatException inside the callback.
                                        total_hours_count = Integer.parseInt(time1[0]) + total_hours_count;
                                        // The preference is updated on every document, so it holds
                                        // the running total until the loop ends.
                                        Pref.setintkeyvalue("total_hours_count", total_hours_count);
                                    }
                                }
                                // Trophies are reloaded after summing, so check_trophy sees the
                                // new total_hours_count only when flag is 1.
                                get_trophy_to_Trophyachivement(1, flag);
                            }
                        }
                    }).addOnCanceledListener(new OnCanceledListener() {
                @Override
                public void onCanceled() {
                    Log.d(Utils.TAG, "getAllFastsData() cancel e ");
                }
            });
        }
    }

    /**
     * Share fasting image to other app
     * @param s -> package name to share
     */
    private void  share_image_to_app(String s){
        try {
            Bitmap bitmap=takeScreenShot();
            if(bitmap!=null){
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Restricting to one package makes startActivity throw ActivityNotFoundException
                // when that app is missing, and the catch below swallows it.
                intent.setPackage(s);
                // If insertImage returns null, Uri.parse throws and the share silently does
                // nothing. The image is also added to the device gallery.
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "title",null)));
                intent.setType("image/*");
                startActivity(intent);
            }
        }catch (Exception e){

        }
    }

    /**
     * Method to open app in play store to download it
     * @param PACKAGE_NAME of app
     */
    private void open_app_in_playStore(String PACKAGE_NAME){
        // Nothing here catches ActivityNotFoundException when no app handles market: URIs, so
        // callers must.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setData(Uri.parse("market://details?id="+PACKAGE_NAME));
        startActivity(i);
    }

}

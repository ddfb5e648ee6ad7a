/*
 * Shows the current day's task checklist, held on the application object, as a vertical list with
 * a performed/total counter, and reacts when a row reports a click. Clicking a task that is not
 * yet performed marks it performed in memory and writes the task list, count, date and finished
 * flag to the user's day document in Firestore. It then plays a confetti burst and, once the count
 * reaches the task total, awards milestone trophies by counting finished day documents inside date
 * windows. After a successful write, the day document is read back into the application object and
 * the counter is redrawn. The click's type name then sends the user to an article, stories,
 * another screen, a main-pager tab or the in-app review flow.
 */
package com.rennerel.fastingapp.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Adapters.task_adapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;
import com.rennerel.fastingapp.Interfaces.task_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.know_it_class;
import com.rennerel.fastingapp.stories.data.Story;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;

/**
 * Acts as the task_click callback for its own adapter, so every row click in the list ends in
 * onTaskClick below.
 */
public class taskActivity extends AppCompatActivity implements task_click {
    private ImageView iv_close;
    private TextView tv_count;
    private RecyclerView rv_task;
    /**
     * Set to this activity in initialization; Firestore callbacks use it to start screens and show
     * trophy dialogs.
     */
    private Context context;
    /**
     * Shared application object holding the current Day, its TaskData, the trophy list and values
     * that later screens read (pager position, stories, know-it content).
     */
    private App mApp;

    private KonfettiView konfettiView;

    private FirebaseAuth mAuth;
    /**
     * Signed-in user read once in initialization; every Firestore path below is built under
     * User_Data/<uid>, so a missing user makes those methods throw into their catch blocks.
     */
    private FirebaseUser mUser;
    /**
     * Preference store for task_day, TaskStartDate, fastCustomRating, myLanguage and other flags;
     * task_day above 15 switches every day-document read and write from the Task collection to
     * Task1.
     */
    private CustomSharedPreference Pref;

    private task_adapter task_adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initialization fills mApp and Pref, findViews binds the views, and
        // setData uses both, so setData must not run before the other two.
        super.onCreate(savedInstanceState);
        Utils.convertLanguage(taskActivity.this);
        setContentView(R.layout.activity_task);
        initialization();
        findViews();
        setData();
        Utils.set_statusBarColor(taskActivity.this, R.color.colorPrimary);
    }

    private void setData() {
        try {
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // With no current Day nothing is bound: the counter keeps its layout text and the list
            // stays empty.
            Day day = mApp.getDay();
            if (day != null) {
                // Records that the task screen has been shown; the task_day read on the next line
                // has no effect on this method.
                Pref.setbooleankey("isShowTask", true);
                Pref.getintkeyvalue("task_day");
                int total_perform_task = 0;
                if (mApp.getTaskData() != null) {
                    total_perform_task = mApp.getTaskData().getTotal_perform_task();
                }
                // When fastCustomRating is "0", Day1, Day4 and Day8 show one task fewer in the
                // total. For example, Day4 with 6 tasks and 2 performed shows "2/5", while Day5
                // would show "2/6".
                if (Pref.getkeyvalue("fastCustomRating").equals("0")) {
                    if (day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")) {
                        tv_count.setText(total_perform_task + "/" + (day.getTask_data().size() - 1));
                    } else {
                        tv_count.setText(total_perform_task + "/" + day.getTask_data().size());
                    }
                } else {
                    tv_count.setText(total_perform_task + "/" + day.getTask_data().size());
                }
                // The adapter gets the same map list that the Day holds, so edits onTaskClick
                // makes to a TaskData list do not touch these maps unless both refer to the same
                // list.
                taskAdapterInitialization(day, day.getTask_data());
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : setData : Exception : " + e.getMessage());
        }
    }

    private void taskAdapterInitialization(Day day, List<HashMap<String, Object>> task_data) {
        try {
            // Passes this activity's onTaskClick as the adapter's click callback, with the Day, so
            // a row can report its task data and click details.
            task_adapter = new task_adapter(context, task_data, day, this::onTaskClick);
            // Builds a vertical, non-reversed list whose items do not change its size; nested
            // scrolling is turned off so it scrolls inside its parent layout.
            rv_task.setLayoutManager(new LinearLayoutManager(taskActivity.this, RecyclerView.VERTICAL, false));
            rv_task.setHasFixedSize(true);
            rv_task.setNestedScrollingEnabled(false);
            rv_task.setAdapter(task_adapter);
        } catch (Exception e) {
            Log.d(Utils.TAG, "taskAdapterInitialization: Exception " + e.getMessage());
        }
    }


    /**
     * Exceptions here are swallowed without logging; a failure leaves context, mApp or Pref null,
     * and the later methods then fail inside their own catch blocks.
     */
    private void initialization() {
        try {
            context = taskActivity.this;
            mApp = (App) getApplicationContext();
            Pref = new CustomSharedPreference(context);
            mAuth = FirebaseAuth.getInstance();
            mUser = mAuth.getCurrentUser();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Binds the close button, counter, task list and confetti view from activity_task; setData and
     * the animation depend on these ids.
     */
    private void findViews() {
        try {
            iv_close = findViewById(R.id.iv_close);
            tv_count = findViewById(R.id.tv_count);
            rv_task = findViewById(R.id.rv_task);
            konfettiView = findViewById(R.id.konfettiview);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : findViews Exception : " + e.getMessage());
        }
    }

    /**
     * Handles a row click. It counts the tasks already performed, finds the entry whose task_id
     * equals position, and only when isUpdated is true and isFastPerformed is false marks that
     * entry performed, saves, animates and checks trophies. The matched row is then routed by
     * type_name when isValidRemoveClick is true. A null taskData shows a retry toast.
     */
    @Override
    public void onTaskClick(Day day, TaskData taskData, int position,
                            String type_name, String type_value, String extra_text,
                            boolean isValidRemoveClick, boolean isUpdated, boolean isFastPerformed) {
        try {
            int total_perform_task = 0;
            boolean taskFinish = false;
            if (taskData != null) {
                // First pass counts entries whose "perform" value is true; a missing or
                // non-boolean value makes the cast throw, and the whole click is only logged.
                for (int i = 0; i < taskData.getTask().size(); i++) {
                    if ((boolean) taskData.getTask().get(i).get("perform")) {
                        total_perform_task = total_perform_task + 1;
                    }
                }
                for (int i = 0; i < taskData.getTask().size(); i++) {
                    // task_id is compared through its string form, so an Integer or Long stored by
                    // Firestore both parse to the same int.
                    int task_id = Integer.parseInt(String.valueOf(taskData.getTask().get(i).get("task_id")));
                    if (task_id == position) {
                        if (!isUpdated) {
                            Log.d(Utils.TAG, "onTaskClick: isUpdated : else");
                        } else {
                            if (!isFastPerformed) {
                                // The local count goes up before the save, so the stored
                                // total_perform_task already includes this task.
                                total_perform_task = total_perform_task + 1;
                                // The replacement map keeps only perform, task_id, task_image and
                                // task_title; any other keys the old entry had are dropped from
                                // what gets written.
                                HashMap<String, Object> update_perform_task = new HashMap<>();
                                update_perform_task.put("perform", true);
                                update_perform_task.put("task_id", taskData.getTask().get(i).get("task_id"));
                                update_perform_task.put("task_image", taskData.getTask().get(i).get("task_image"));
                                update_perform_task.put("task_title", taskData.getTask().get(i).get("task_title"));
                                taskData.getTask().set(i, update_perform_task);

                                Log.d(Utils.TAG, "onTaskClick: taskData.getTotal_perform_task() " + taskData.getTotal_perform_task());
                                // Reaching the list size marks the day finished. For example, 5
                                // tasks with 4 performed become 5/5 here, so taskFinish becomes
                                // true and is saved as task_done.
                                if (total_perform_task >= taskData.getTask().size()) {
                                    Log.d(Utils.TAG, "onTaskClick: date true :");
                                    taskFinish = true;
                                    // The purchase screen is offered only on task_day values
                                    // divisible by 5, such as 5, 10 or 15, and only when
                                    // Utils.isNewDay agrees.
                                    int TaskDay = Pref.getintkeyvalue("task_day");
                                    // Failures while offering the purchase screen don't stop the task update
                                    try {
                                        if (TaskDay % 5 == 0 && Utils.isNewDay(context)) {
                                            // Java binds && tighter than ||, so this opens the
                                            // screen when the user is not premium and
                                            // remoteConfigData is empty, or whenever
                                            // remoteConfigData is "1".
                                            if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                                // purchase_num 9 and the matching analytics event
                                                // mark which entry point opened the one-time
                                                // purchase screen.
                                                Pref.setintkeyvalue("purchase_num", 9);
                                                Utils.analytics(context, "OneTimePurchase_screen_9");
                                                Intent intent = new Intent(context, onetimepurchasetableActivity.class);
                                                context.startActivity(intent);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // The save starts before the animation and trophy checks. It is
                                // asynchronous, so the trophy queries below can run before this
                                // day's task_done reaches the server.
                                update_ListDatabase(taskData.getTask(), day.getId(), total_perform_task, taskFinish);
                                open_taskDoneAnimation();
                                // Trophies are checked only when the count equals the list size
                                // exactly, so one click that completes the day triggers all four
                                // checks once.
                                if (total_perform_task == taskData.getTask().size()) {
                                    Log.d(Utils.TAG, "onTaskClick: date true :");
                                    check_1stFast_completeTrophy();
                                    check_3Day_trophy();
                                    check_1Week_trophy();
                                    check_2Week_trophy();
                                    taskFinish = true;
                                } else {
                                    Log.d(Utils.TAG, "onTaskClick: date else :");
                                }
                            }
                        }

                        // Routing happens for the matched row whether or not the perform update
                        // ran, so a click on an already performed task can still open its target.
                        if (isValidRemoveClick) {
                            handle_clickEvent_type(type_name.toLowerCase(), type_value);
                        }
                    }
                }
            } else {
                Toast.makeText(context, "Please try again : ", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : onTaskClick: exception : " + e.getMessage());
        }
    }


    /**
     * Confetti is deferred to the next global layout so the view's measured width and height are
     * known; the listener removes itself first, so each call fires once.
     */
    private void open_taskDoneAnimation() {
        try {
            ViewTreeObserver viewTreeObserver = konfettiView.getViewTreeObserver();
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    konfettiView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    final int width = konfettiView.getMeasuredWidth();
                    final int height = konfettiView.getMeasuredHeight();

                    streamFromTop(width, height);

                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "open_taskDoneAnimation: Exception : " + e.getMessage());
        }
    }

    /**
     * The emitter spans from 50 px left of the view to 50 px past its right edge, 50 px above its
     * top, so particles fall in across the full width. For example, a width of 1080 gives x from
     * -50 to 1130. The y argument is not used.
     */
    private void streamFromTop(int x, int y) {
        final float emitterXRight = x + 50f;
        final float emitterXLeft = -50f;
        final float emitterYTop = -50f;
        final float emitterYBottom = -50f;

        // Yellow, green and magenta squares and circles go out in all directions at speeds 1 to 5;
        // each lives 800 ms and fades, and the stream lasts 1500 ms.
        konfettiView.build()
                .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(800L)
                .addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE)
                .setPosition(emitterXLeft, emitterXRight, emitterYTop, emitterYBottom)
                .streamFor(250, 1500L);
    }

    /**
     * Awards trophy "18" when at least 3 finished day documents have a perform_date from the start
     * of TaskStartDate through the end of the day Utils.getNextDate returns for offset 2.
     */
    private void check_3Day_trophy() {
        try {
            Date task1StartDate = Utils.getDate(Pref.getkeyvalue("TaskStartDate"));
            Date end_date = Utils.getNextDate(task1StartDate, 2);
            String collection_name;
            int task_day = Pref.getintkeyvalue("task_day");
            // Uses the same task_day rule as the save path, so the query counts documents in the
            // collection where they are written.
            if (task_day > 15) {
                collection_name = "Task1";
            } else {
                collection_name = "Task";
            }
            List<String> trophyachivement_list = mApp.getTrophyachivement_list();
            // The first check skips the query once the trophy is held. The second check in the
            // callback stops a repeat award if the shared list gained "18" while the query was in
            // flight.
            if (!trophyachivement_list.contains("18")) {
                Log.d(Utils.TAG, "check_3Day_trophy trophyachivement_list contain");

                FirebaseFirestore.getInstance()
                        .collection("User_Data")
                        .document(mUser.getUid())
                        .collection(collection_name)
                        .whereLessThanOrEqualTo("perform_date", atEndOfDay(end_date))
                        .whereGreaterThanOrEqualTo("perform_date", atStartOfDay(task1StartDate))
                        .whereEqualTo("task_done", true)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (queryDocumentSnapshots.getDocuments().size() >= 3) {
                                if (!trophyachivement_list.contains("18")) {
                                    trophyachivement_list.add("18");
                                    // The updated list is saved before the dialog shows, so the
                                    // dialog receives the list that already contains the new
                                    // trophy.
                                    add_achive_trophylist(trophyachivement_list);
                                    new Utils().getTrophyDialog(18, context, trophyachivement_list);
                                }
                            } else {
                                Log.d(Utils.TAG, "onSuccess check_3Day_trophy : queryDocumentSnapshots.getDocuments().size() " + queryDocumentSnapshots.getDocuments().size());
                            }
                        } else {
                            Log.d(Utils.TAG, "onSuccess check_3Day_trophy : null");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "check_trophy  onFailure 2 Exception e :" + e.getMessage());
                    }
                });
            } else {
                Log.d(Utils.TAG, "check_3Day_trophy trophyachivement_list not contain");
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "check_3Day_trophy: Exception : " + e.getMessage());
        }
    }

    /**
     * Same scheme as the 3-day check, with offset 6 and at least 7 finished documents awarding
     * trophy "19".
     */
    private void check_1Week_trophy() {
        try {
            Date task_startDate = Utils.getDate(Pref.getkeyvalue("TaskStartDate"));
            Date end_date = Utils.getNextDate(task_startDate, 6);
            String collection_name;
            int task_day = Pref.getintkeyvalue("task_day");
            if (task_day > 15) {
                collection_name = "Task1";
            } else {
                collection_name = "Task";
            }
            List<String> trophyachivement_list = mApp.getTrophyachivement_list();
            if (!trophyachivement_list.contains("19")) {

                FirebaseFirestore.getInstance()
                        .collection("User_Data")
                        .document(mUser.getUid())
                        .collection(collection_name)
                        .whereLessThanOrEqualTo("perform_date", atEndOfDay(end_date))
                        .whereGreaterThanOrEqualTo("perform_date", atStartOfDay(task_startDate))
                        .whereEqualTo("task_done", true)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (queryDocumentSnapshots.getDocuments().size() >= 7) {
                                if (!trophyachivement_list.contains("19")) {
                                    trophyachivement_list.add("19");
                                    add_achive_trophylist(trophyachivement_list);
                                    new Utils().getTrophyDialog(19, context, trophyachivement_list);
                                }
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "check_trophy  onFailure 2 Exception e :" + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "check_1Week_trophy: Exception : " + e.getMessage());
        }
    }

    /**
     * Same scheme again, with offset 14 and at least 15 finished documents awarding trophy "20";
     * here the collection is picked before the dates are read, which does not change the query.
     */
    private void check_2Week_trophy() {
        try {
            String collection_name;
            int task_day = Pref.getintkeyvalue("task_day");
            if (task_day > 15) {
                collection_name = "Task1";
            } else {
                collection_name = "Task";
            }
            Date task_startDate = Utils.getDate(Pref.getkeyvalue("TaskStartDate"));
            Date end_date = Utils.getNextDate(task_startDate, 14);
            List<String> trophyachivement_list = mApp.getTrophyachivement_list();
            if (!trophyachivement_list.contains("20")) {
                FirebaseFirestore.getInstance()
                        .collection("User_Data")
                        .document(mUser.getUid())
                        .collection(collection_name)
                        .whereLessThanOrEqualTo("perform_date", atEndOfDay(end_date))
                        .whereGreaterThanOrEqualTo("perform_date", atStartOfDay(task_startDate))
                        .whereEqualTo("task_done", true)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        if (queryDocumentSnapshots != null) {
                            if (queryDocumentSnapshots.getDocuments().size() >= 15) {
                                if (!trophyachivement_list.contains("20")) {
                                    trophyachivement_list.add("20");
                                    add_achive_trophylist(trophyachivement_list);
                                    new Utils().getTrophyDialog(20, context, trophyachivement_list);
                                }
                            }
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "check_trophy  onFailure 2 Exception e :" + e.getMessage());
                    }
                });
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "check_2Week_trophy: Exception : " + e.getMessage());
        }
    }

    /**
     * Sets the time to 23:59:59.999 in the device's default time zone, the upper bound of each
     * trophy window.
     */
    public Date atEndOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Moves the given instant to 00:00:00.000 on the same calendar day in the default time zone;
     * for example, 14:30 becomes midnight of that date. It is the inclusive lower bound of each
     * trophy window.
     */
    public Date atStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Trophy "16" needs no query: the first time all tasks of a day are performed, it is added,
     * saved and shown.
     */
    private void check_1stFast_completeTrophy() {
        try {
            List<String> storeTrophy_list = mApp.getTrophyachivement_list();
            if (!storeTrophy_list.contains("16")) {
                storeTrophy_list.add("16");
                add_achive_trophylist(storeTrophy_list);

                Utils objTrophy = new Utils();
                objTrophy.getTrophyDialog(16, context, storeTrophy_list);
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "check_1stFast_completeTrophy: Exception : " + e.getMessage());
        }

    }

    /**
     * Stores the list on mApp, then writes it as the single Trophynumber field with set(), which
     * replaces the whole Trophyachivement document; callers must pass the full list, not just the
     * new id. The write is not awaited, and its failure is not reported.
     */
    private void add_achive_trophylist(List<String> trophyachivement_list) {
        try {
            mApp.setTrophyachivement_list(trophyachivement_list);
            HashMap<String, Object> map = new HashMap<>();
            map.put("Trophynumber", trophyachivement_list);
            FirebaseFirestore.getInstance()
                    .collection("User_Data")
                    .document(mUser.getUid())
                    .collection("Trophyachivement")
                    .document("Trophyachivement")
                    .set(map);
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " :add_achive_trophylist(): " + e.getMessage());
        }
    }

    /**
     * Writes one day's task list, current time, performed count and finished flag to
     * User_Data/<uid>/<Task or Task1>/<id>. On success it reloads that document through
     * get_task_user.
     */
    private void update_ListDatabase(List<HashMap<String, Object>> task_data, String id, int total_perform_task, boolean isTaskDate) {
        try {

            Log.d(Utils.TAG, "update_ListDatabase: total_perform_task++ " + total_perform_task);
            String collection_name;
            int task_day = Pref.getintkeyvalue("task_day");
            if (task_day > 15) {
                collection_name = "Task1";
            } else {
                collection_name = "Task";
            }
            Log.d(Utils.TAG, "update_ListDatabase: " + id);
            Log.d(Utils.TAG, "update_ListDatabase collection_name : " + collection_name);
            // On Day1, TaskStartDate is recorded as the current Date's string form, but only when
            // it is null or empty, so the trophy windows start at the first Day1 task performed.
            if (id.equals("Day1")) {
                if (Pref.getkeyvalue("TaskStartDate") != null) {
                    if (Pref.getkeyvalue("TaskStartDate").equals("")) {
                        Pref.setkeyvalue("TaskStartDate", String.valueOf(new Date()));
                    }
                } else {
                    Pref.setkeyvalue("TaskStartDate", String.valueOf(new Date()));
                }
            }

            HashMap<String, Object> update_task = new HashMap<>();
            update_task.put("task", task_data);
            update_task.put("perform_date", new Date());
            update_task.put("total_perform_task", total_perform_task);
            update_task.put("task_done", isTaskDate);
            // Firestore update() changes only the listed fields and fails if the day document does
            // not exist yet; in that case only the failure is logged, and the reload does not
            // happen.
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(mUser.getUid())
                    .collection(collection_name)
                    .document(id)
                    .update(update_task)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                get_task_user(id);
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "onFailure: Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "update_ListDatabase: Exception : " + e.getMessage());
        }
    }

    /**
     * Reads the day document back, stores it on mApp as the current TaskData, and redraws the
     * counter from the server's total_perform_task.
     */
    private void get_task_user(String id) {
        try {
            String collection_name;
            int task_day = Pref.getintkeyvalue("task_day");
            if (task_day > 15) {
                collection_name = "Task1";
            } else {
                collection_name = "Task";
            }
            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(mUser.getUid())
                    .collection(collection_name)
                    .document(id).get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                TaskData taskData = task.getResult().toObject(TaskData.class);
                                mApp.setTaskData(taskData);
                                Day day = mApp.getDay();
                                if (day != null) {
                                    // Applies the same denominator rule as setData, so Day1, Day4
                                    // and Day8 still show one task fewer when fastCustomRating is
                                    // "0".
                                    if (Pref.getkeyvalue("fastCustomRating").equals("0")) {
                                        if (day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")) {
                                            tv_count.setText(taskData.getTotal_perform_task() + "/" + (day.getTask_data().size() - 1));
                                        } else {
                                            tv_count.setText(taskData.getTotal_perform_task() + "/" + day.getTask_data().size());
                                        }
                                    } else {
                                        tv_count.setText(taskData.getTotal_perform_task() + "/" + day.getTask_data().size());
                                    }
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "get_task_user: onFailure Exception : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_task_user: Exception : " + e.getMessage());
        }
    }


    /**
     * Maps a click type to an action. Most actions finish this screen after storing a value on
     * mApp or starting another activity; article and rateus keep it open, and "other" or an
     * unknown name does nothing.
     */
    private void handle_clickEvent_type(String type_name, String type_value) {
        try {
            switch (type_name.toLowerCase()) {
                case "article":
                    MoveTo_article(type_value);
                    break;
                case "other":
                    break;
                // The stories fetch is asynchronous, so finish() runs before the stories screen
                // starts; MoveTo_stories starts it later from its callback using the stored
                // context.
                case "story":
                    MoveTo_stories(type_value);
                    finish();
                    break;
                case "fast":
                    // Pager positions 0 to 4 (fast, water, steps, share, buddy) are left on mApp
                    // for whatever reads it after this screen closes.
                    mApp.setPager_position(0);
                    finish();
                    break;
                case "motivation":
                    finish();
                    break;
                // waterlog and watergoal both open pager position 1 and flag a change on mApp;
                // they differ only in the isWaterMove preference, false for the log and true for
                // the goal.
                case "waterlog":
                    Log.d(Utils.TAG, "handle_clickEvent_type: waterlog");
                    mApp.setPager_position(1);
                    Pref.setbooleankey("isWaterMove", false);
                    mApp.setChanged(true);
                    finish();
                    break;
                case "watergoal":
                    mApp.setPager_position(1);
                    Pref.setbooleankey("isWaterMove", true);
                    mApp.setChanged(true);
                    finish();
                    break;
                case "stepgoal":
                    mApp.setPager_position(2);
                    mApp.setChanged(true);
                    finish();
                    break;
                case "share":
                    mApp.setPager_position(3);
                    finish();
                    break;
                case "buddy":
                    try {
                        mApp.setPager_position(4);
                        finish();
                    } catch (Exception e) {
                        Log.d(Utils.TAG, "buddy: Exception : " + e.getMessage());
                    }
                    break;
                case "mood":
                    Intent intent_mood = new Intent(taskActivity.this, moodJourneyActivity.class);
                    startActivity(intent_mood);
                    finish();
                    break;
                case "reminder":
                    Intent fastingReminderIntent = new Intent(taskActivity.this, fastReminderActivity.class);
                    startActivity(fastingReminderIntent);
                    finish();
                    break;

                case "weight_log":
                    Intent addWeightIntent = new Intent(taskActivity.this, addWeightActivity.class);
                    startActivity(addWeightIntent);
                    finish();
                    break;

                case "rateus":
                    open_rateUsDialog();
                    break;
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "handle_clickEvent_type: Exception : " + e.getMessage());
        }
    }

    /**
     * Requests a ReviewInfo from Play's in-app review API and, on success, launches the review
     * flow over this screen. Play decides whether a dialog actually shows, and errors in the
     * callback are ignored.
     */
    private void open_rateUsDialog() {
        try {
            ReviewManager manager = ReviewManagerFactory.create(taskActivity.this);
            if (manager != null) {
                Task<ReviewInfo> request = manager.requestReviewFlow();
                request.addOnCompleteListener(task -> {
                    try {
                        if (task.isSuccessful()) {
                            // We can get the ReviewInfo object
                            ReviewInfo reviewInfo = task.getResult();
                            manager.launchReviewFlow(taskActivity.this, reviewInfo);
                        }
                    } catch (Exception e) {

                    }
                });
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "open_rateUsDialog: Exception : " + e.getMessage());
        }
    }

    /**
     * type_value must be a four-segment path, collection/document/collection/document; fewer
     * segments make the array access throw, and the click is only logged.
     */
    private void MoveTo_stories(String type_value) {
        try {
            String[] separated = type_value.split("/");
            FirebaseFirestore.getInstance().collection(separated[0])
                    .document(separated[1])
                    .collection(separated[2])
                    .document(separated[3])
                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot documentSnapshot = task.getResult();
                        know_it_class mList1 = documentSnapshot.toObject(know_it_class.class);
                        List<String> storyModelLists = new ArrayList<>();


                        try {
                            // Empty or "en" language selects the default stories; fr, de and es
                            // select their own lists. Any other language leaves the empty list, so
                            // the stories screen receives no items.
                            if (!Pref.getkeyvalue("myLanguage").equals("") && !Pref.getkeyvalue("myLanguage").equals("en")) {
                                if (Pref.getkeyvalue("myLanguage").equals("fr")) {
                                    storyModelLists = mList1.getStories_f();
                                } else if (Pref.getkeyvalue("myLanguage").equals("de")) {
                                    storyModelLists = mList1.getStories_g();
                                } else if (Pref.getkeyvalue("myLanguage").equals("es")) {
                                    storyModelLists = mList1.getStories_s();
                                }
                            } else {
                                storyModelLists = mList1.getStories();
                            }
                        } catch (Exception e) {
                            // If reading the preference or a language list throws, the code falls
                            // back to the default story list.
                            storyModelLists = mList1.getStories();
                        }

                        mApp.setStoryMapList(storyModelLists);


                        // Each story string is wrapped in a Story and kept on mApp next to the raw
                        // list, so both forms are ready for the stories screen.
                        List<Story> story_data = new ArrayList<>();
                        for (int i = 0; i < storyModelLists.size(); i++) {
                            story_data.add(new Story(storyModelLists.get(i)));
                        }
                        mApp.setStoryMapList_new(story_data);

                        Intent intent_story = new Intent(context, pixsterStoriesActvity.class);
                        intent_story.putExtra("type", 1);
                        context.startActivity(intent_story);
                        // startActivity returns before the new screen is created, so these values
                        // set afterward on the main thread are in place when it starts.
                        mApp.setKnowItTitle("Stories");
                        mApp.setItemPosition(1);
                        mApp.setKnowItClass(mList1);
                    } else {
                        Log.d(Utils.TAG, "MoveTo_stories : Exception : " + task.getException().getMessage());
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "MoveTo_stories : addOnFailureListener : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "MoveTo_stories : Exception : " + e.getMessage());
        }
    }

    /**
     * Uses the same four-segment path as stories, then opens the item view with type 2 and the
     * title "Beginner". Unlike stories, this screen stays open.
     */
    private void MoveTo_article(String type_value) {
        try {
            String[] separated = type_value.split("/");
            FirebaseFirestore.getInstance().collection(separated[0])
                    .document(separated[1])
                    .collection(separated[2])
                    .document(separated[3])
                    .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                    if (task.isSuccessful()) {
                        DocumentSnapshot documentSnapshot = task.getResult();
                        know_it_class mList1 = documentSnapshot.toObject(know_it_class.class);
                        Intent intent_article = new Intent(context, knowItItemViewActivity.class);
                        intent_article.putExtra("type", 2);
                        context.startActivity(intent_article);
                        mApp.setKnowItTitle("Beginner");
                        mApp.setItemPosition(1);
                        mApp.setKnowItClass(mList1);
                    } else {
                        Log.d(Utils.TAG, "MoveTo_article : Exception : " + task.getException().getMessage());
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "MoveTo_article : onFailure : " + e.getMessage());
                }
            });
        } catch (Exception e) {
            Log.d(Utils.TAG, "MoveTo_article: Exception : " + e.getMessage());
        }
    }

}

package com.rennerel.fastingapp.Fragments;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.facebook.FacebookSdk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.Day;
import com.rennerel.fastingapp.DataModels.TaskData;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity;
import smartdevelop.ir.eram.showcaseviewlib.config.PointerType;
import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Clock screen: loads the day and task data from Firestore, updates the task
 * counters and cards, and shows the guided tour of the screen.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener,buddy_click{

  View view;
  private Context context;
  private LinearLayout ll_addbuddy;
  private TextView tv_count, tv_mood,tv_count_sec;
  private App mApp;
  private ScrollView scrollview;
  private FirebaseUser mUser;
  private CardView card_task,card_task_sec;

  private TextView tv_share, tv_start_end_fast;

  GuideView mGuideView;
  private CustomSharedPreference Pref;
  GuideView.Builder builder;
  /**
   * Writes a blank progress record for the given day under the signed-in user. Every task starts
   * as not performed, and the counters start at zero. Needs Pref and mUser set, and day must carry
   * its task list.
   */
  private void set_empty_task(Day day) {
    try {
      // Task days after 15 are kept in the "Task1" collection
      String collection_name = "Task";
      if (Pref.getintkeyvalue("task_day") > 15)
        collection_name = "Task1";
      String day_name = day.getId();
      List<Dictionary> data = new ArrayList<>();
      Dictionary dictionary = new Hashtable();
      for (int count = 0; count < day.getTask_data().size(); count++) {
        dictionary = new Hashtable();
        dictionary.put("perform", false);
        dictionary.put("task_id", day.getTask_data().get(count).get("task_id"));
        dictionary.put("task_image", day.getTask_data().get(count).get("task_image"));
        dictionary.put("task_title", day.getTask_data().get(count).get("task_title"));
        data.add(dictionary);
      }

      // total_task counts every entry in the task list. total_perform_task and task_done match the
      // all-false list built above.
      Map<String, Object> dd = new HashMap<>();
      dd.put("perform_date", new Date());
      dd.put("task", data);
      dd.put("task_done", false);
      dd.put("total_perform_task", 0);
      dd.put("total_task", day.getTask_data().size());

      // set() replaces the whole document, so any progress already stored for this day is reset,
      // not merged.
      FirebaseFirestore.getInstance()
              .collection("User_Data")
              .document(mUser.getUid())
              .collection(collection_name)
              .document(day_name)
              .set(dd)
              .addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(@NonNull Task<Void> task) {
                  if (task.isSuccessful()) {
                    Log.d(Utils.TAG, "set_empty_task : onComplete: isSuccessful  : ");
                  } else {
                    Log.d(Utils.TAG, "set_empty_task : onComplete: unsuccessful  : " + task.getException().getMessage());
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "set_empty_task : onFailure : Exception : " + e.getMessage());
                }
              });

    } catch (Exception e) {
      Log.d(Utils.TAG, "set_empty_task :  Exception : " + e.getMessage());
    }
  }

  /**
   * Loads the shared task template for current_day from the top-level "Task" collection. This read
   * does not depend on task_day. When b is true, the user's record is reset before it is read
   * back.
   */
  private void get_task(String current_day, boolean b) {
    try {
      FirebaseFirestore.getInstance()
              .collection("Task")
              .document(current_day)
              .get()
              .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                  if (task.isSuccessful()) {
                    Day day = task.getResult().toObject(Day.class).withId(task.getResult().getId());
                    // Store the day before calling get_task_user. Its fallback path reads
                    // mApp.getDay() to create the missing record.
                    mApp.setDay(day);
                    if (b)
                      set_empty_task(day);
                    get_task_user(current_day);
                  } else {
                    Log.d(Utils.TAG, "onComplete: get_task unsuccessful :");
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                  Log.d(Utils.TAG, "onFailure: get_task Exception :" + e.getMessage());
                }
              });
    } catch (Exception e) {
      Log.d(Utils.TAG, "get_task: Exception : " + e.getMessage());
    }
  }

  private void get_task_user(String current_day) {
    try {
      // Must follow the same task_day rule as set_empty_task, so reads and writes reach the same
      // collection.
      String collection_name = "Task";
      if (Pref.getintkeyvalue("task_day") > 15)
        collection_name = "Task1";
      FirebaseFirestore.getInstance()
              .collection("User_Data")
              .document(mUser.getUid())
              .collection(collection_name)
              .document(current_day)
              .get()
              .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                @Override
                public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                  try {
                    if (task.isSuccessful()) {
                      TaskData task_ = task.getResult().toObject(TaskData.class);
                      // A null result means the user has no record for this day yet. A blank one
                      // is written, but the counters are not refreshed on that path.
                      if (task_ != null) {
                        mApp.setTaskData(task_);
                        displayTask(task_.getTotal_perform_task());
                      } else {
                        set_empty_task(mApp.getDay());
                        Log.d(Utils.TAG, "get_task_user: onFailure task_ null: ");
                      }
                    } else {
                      set_empty_task(mApp.getDay());
                      Log.d(Utils.TAG, "get_task_user: onFailure Exception : " + task.getException().getMessage());
                    }
                  } catch (Exception e) {
                  }
                }
              })
              .addOnFailureListener(new OnFailureListener() {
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
   * Shows "done/total" on both counters and picks which task card is visible. The completed card
   * (card_task_sec) appears only when done equals the shown total. Needs mApp's day to be loaded
   * first.
   */
  @SuppressLint("LogNotTimber")
  public void displayTask(int total_perform) {
    try {
      Day day = mApp.getDay();
      int day_count = Pref.getintkeyvalue("task_day");
      if(Pref.getkeyvalue("fastCustomRating").equals("0")){
        // When fastCustomRating is "0", Day1, Day4 and Day8 show one task fewer than the list
        // holds. For example, 5 tasks on Day4 with 3 done shows "3/4", and the card switches at 4
        // done, not 5.
        if(day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")){
          tv_count.setText(total_perform + "/" + (day.getTask_data().size()-1));
          tv_count_sec.setText(total_perform + "/" + (day.getTask_data().size()-1));
        }else {
          tv_count.setText(total_perform + "/" + day.getTask_data().size());
          tv_count_sec.setText(total_perform + "/" + day.getTask_data().size());
        }
      }else {
        tv_count.setText(total_perform + "/" + day.getTask_data().size());
        tv_count_sec.setText(total_perform + "/" + day.getTask_data().size());
      }

      if(Pref.getkeyvalue("fastCustomRating").equals("0")){
      if(day.getId().equals("Day1") || day.getId().equals("Day4") || day.getId().equals("Day8")){
        if(total_perform == (day.getTask_data().size()-1)){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }else {
        if(total_perform == day.getTask_data().size()){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }
    }else {
        if(total_perform == day.getTask_data().size()){
          card_task_sec.setVisibility(View.VISIBLE);
          card_task.setVisibility(View.GONE);
        }else {
          card_task.setVisibility(View.VISIBLE);
          card_task_sec.setVisibility(View.GONE);
        }
      }
      // After day 31 both cards are hidden, whatever the counts above decided.
      if(day_count>31){
        card_task.setVisibility(View.GONE);
        card_task_sec.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      Log.d(Utils.TAG, "displayTask : exception : "+e.getMessage());
    }
  }

  @Override
  public void click_test2() {
  }

  /**
   * Runs the guided tour of the clock screen, one view after another. Each dismissal retargets the
   * shared builder and shows the next step. Does nothing when mApp is null.
   */
  public void set_instruction() {
    try {
      if (mApp != null) {

        // The tour path depends on card_task's current visibility, so displayTask should have run
        // before this. Otherwise the tour may point at a hidden card.
        if (card_task.getVisibility() == View.VISIBLE) {
           builder = new GuideView.Builder(context)
                  .setTitle(getString(R.string.str_inst_clock_one))
                  .setGravity(Gravity.center)
                  .setDismissType(DismissType.anywhere)
                  .setPointerType(PointerType.arrow)
                  .setTargetView(tv_start_end_fast)
                  .setGuideListener(new GuideListener() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onDismiss(View view) {
                      // Move the guide on to the next view of the tour
                      switch (view.getId()) {
                        case R.id.tv_start_end_fast:
                          // Target and title are both set on the shared builder. The build and
                          // show after the switch then use both.
                          builder.setTargetView(tv_share).build();
                          builder.setTitle(getString(R.string.str_inst_clock_sec));
                          break;
                        case R.id.tv_share:
                          builder.setTargetView(tv_mood).build();
                          builder.setTitle(getString(R.string.str_inst_clock_third));
                          break;
                        case R.id.tv_mood:
                          // Scroll to the bottom first so the lower views are on screen when the
                          // guide points at them.
                          scrollview.scrollTo(0, scrollview.getBottom());
                          builder.setTargetView(card_task).build();
                          builder.setTitle(getString(R.string.str_inst_clock_fourth));
                          break;
                        case R.id.card_task:
                          scrollview.scrollTo(0, scrollview.getBottom());
                          builder.setTargetView(ll_addbuddy).build();
                          builder.setTitle(getString(R.string.str_inst_clock_fifth));
                          break;
                        case R.id.ll_addbuddy:
                          // Dismissing the last step returns before rebuilding, which ends the
                          // tour.
                          return;

                      }
                      mGuideView = builder.build();
                      mGuideView.show();
                    }
                  });

        } else {
           builder =
                  new GuideView.Builder(context)
                          .setTitle(getString(R.string.str_inst_clock_one))
                          .setGravity(Gravity.center)
                          .setDismissType(DismissType.anywhere)
                          .setPointerType(PointerType.arrow)
                          .setTargetView(tv_start_end_fast)
                          .setGuideListener(new GuideListener() {
                            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                            @SuppressLint("LongLogTag")
                            @Override
                            public void onDismiss(View view) {
                              // Move the guide on to the next view of the tour
                              switch (view.getId()) {
                                case R.id.tv_start_end_fast:
                                  builder.setTargetView(tv_share).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_sec));
                                  break;
                                case R.id.tv_share:
                                  builder.setTargetView(tv_mood).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_third));
                                  break;
                                case R.id.tv_mood:
                                  scrollview.scrollTo(0, scrollview.getBottom());
                                  // This path leaves out the card_task step, because that card is
                                  // not visible here.
                                  builder.setTargetView(ll_addbuddy).build();
                                  builder.setTitle(getString(R.string.str_inst_clock_fifth));
                                  break;
                                case R.id.ll_addbuddy:
                                  // Asks for an in-app rating at most once at the end of the tour.
                                  // The request needs s1R1 to be set and no earlier review.
                                  // Setting onBoardingComplete keeps it from being asked again.
                                  if(Pref.getbooleankey("s1R1") && !Pref.getbooleankey("isAppReviewed") && !Pref.getbooleankey("onBoardingComplete")) {
                                    Utils.inAppRating(FacebookSdk.getApplicationContext(), getActivity());
                                    Pref.setbooleankey("onBoardingComplete", true);
                                  }
                                  return;

                              }

                              mGuideView = builder.build();
                              mGuideView.show();
                            }
                          });

        }

        mGuideView = builder.build();
        mGuideView.show();
      }
      else {
        Log.d(Utils.TAG, "set_instruction: mApp null :");
      }
    } catch (Exception e) {
      Log.d(Utils.TAG, "set_instruction: Exception :"+e.getMessage());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}

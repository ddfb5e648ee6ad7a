package com.rennerel.fastingapp.Fragments;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.rennerel.fastingapp.Adapters.homebuddyAdapter;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.AlarmReceiver3;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class clock_fragment extends Fragment implements testFasting2,View.OnClickListener, buddy_click {
    View view;

    private Context context;
    private RecyclerView rl_buddylist;
    private homebuddyAdapter homebuddyAdapter;
    private List<buddy> buddiesfast_list;
    private FirebaseUser mUser;
    private CustomSharedPreference Pref;
	private LinearLayout ll_recyclerview,ll_more;
	int count = 0;
	int finalI = 0;
	private CardView card_task, card_task_sec;
	private Uri shortLink;
	private App mApp;
	private AlarmManager alarmManager_24Hour;
	private PendingIntent pendingIntent24_hour;
	private List<String> trophyachivement_list;

	/**
	 * The request code 101 and an intent for AlarmReceiver3 must match the ones used when the
	 * alarm was scheduled, since cancel only removes an alarm whose PendingIntent matches. The
	 * preference is cleared first, so it reads false even if the cancel below throws.
	 */
	private void cancel_24Hours_alarm() {
		try {
			Log.d(Utils.TAG, "cancel_24Hours_alarm:");
            Pref.setkeyvalue("is24HoursNotification","false");
			Intent intent = new Intent(getActivity(), AlarmReceiver3.class);
			pendingIntent24_hour = PendingIntent.getBroadcast(getActivity(), 101, intent, PendingIntent.FLAG_IMMUTABLE|PendingIntent.FLAG_UPDATE_CURRENT);
			alarmManager_24Hour = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
			alarmManager_24Hour.cancel(pendingIntent24_hour);
		} catch (Exception e) {
			Log.d(Utils.TAG, "cancel_24Hours_alarm: Exception e :" + e.getMessage());
		}
	}

    /**
     * A null cached list means buddies were never loaded and triggers a Firestore fetch. An empty
     * list means they were loaded with no buddies and is shown as an empty row.
     */
    public void set_buddylist() {
        try {
            if (mApp.getBuddiesfast_list() != null) {     // Get buddy list from app
                if (mApp.getBuddiesfast_list().size() != 0) {
                    ll_more.setVisibility(View.VISIBLE);
                    setBuddy_adapter(mApp.getBuddiesfast_list());
                } else {
                    ll_more.setVisibility(View.GONE);
                    setBuddy_adapter(new ArrayList<buddy>());
                }
            } else {
                ll_more.setVisibility(View.GONE);
                ll_recyclerview.setVisibility(View.GONE);
                get_buddylist();
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, "get_buddylist: Exception :" + e.getMessage());
        }
    }

    private void get_buddylist() {
        try {
            buddiesfast_list = new ArrayList<>();   // Get buddy list from firebase

            FirebaseFirestore.getInstance().collection("User_Data")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("User_Details").document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                            if (task.isSuccessful()) {
                                try {
                                    // Each InviteBy entry is a map that get_live_fast reads for
                                    // firstname, userid and lastname.
                                    List<Map<String, Object>> buddylist = (List<Map<String, Object>>) task.getResult().get("InviteBy");
                                    // A user document without InviteBy is treated as having no
                                    // buddies, so the App cache ends up non-null and later calls
                                    // do not refetch.
                                    if (buddylist == null)
                                        buddylist = new ArrayList<>();

                                    mApp.setBuddyList(buddylist);
                                    Log.d(Utils.TAG, "onComplete: " + buddylist);
                                    get_live_fast(buddylist);
                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "onComplete: Exception  :" + e.getMessage());
                                }
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    Log.d(Utils.TAG, "onComplete: onFailure  :" + e.getMessage());
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Issues one FastTracker query per buddy. The callbacks arrive in any order, so entries land
     * in completion order rather than InviteBy order. finalI counts completed queries, and the
     * list moves on only when that count reaches the number of buddies.
     */
    private void get_live_fast(List<Map<String, Object>> buddylist) {
        buddiesfast_list = new ArrayList<>();

        if (buddylist.size() != 0) {
            int size = buddylist.size();
            // finalI is a field shared by every callback of this call, so it must be reset before
            // the queries start.
            finalI = 0;
            for (Map m : buddylist) {
                // A buddy map without firstname, userid or lastname throws here. This method has
                // no try, so the exception ends the loop and is logged by the caller's catch.
                String firstname = m.get("firstname").toString();
                String userid = m.get("userid").toString();
                String lastname = m.get("lastname").toString();

                Log.d(Utils.TAG, "get_live_fast: " + m.get("userid").toString());

                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(m.get("userid").toString()).collection("FastTracker").whereEqualTo("IsFastOn", true).
                        get()
                        .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<QuerySnapshot> task) {
                                try {
                                    if (task.getResult() != null) {
                                        // Only a completion with a result counts toward the total.
                                        // One without a result leaves finalI short of size, and
                                        // the list is not handed on.
                                        finalI++;
                                        if (task.getResult().size() == 0) {   // Buddy has no running fast
                                            Log.d(Utils.TAG, "onComplete: task.getResult().size() == 0 ");

                                            // Placeholder for a buddy with no running fast: both
                                            // dates are now, the name is the not-running label and
                                            // IsFastOn is false.
                                            buddiesfast_list.add(new buddy(new Date(), new Date(), getString(R.string.str_not_running), "", false, new Date(), "",0,false,false,false,false, firstname, userid, lastname
                                                    , "", "", "", ""));  // Create final buddy class list

                                        } else {   // Add only buddies with a started fast

                                            // One entry is added per running fast, so a buddy with
                                            // two FastTracker documents marked IsFastOn appears
                                            // twice.
                                            for (DocumentSnapshot data : task.getResult()) {
                                                Log.d(Utils.TAG, "data " + data.getBoolean("IsFastOn"));
                                                Log.d(Utils.TAG, "data " + data.getDate("StartTime"));
                                                Log.d(Utils.TAG, "firstname " + firstname);
															buddiesfast_list.add(new buddy(data.getDate("EndTime"),
																data.getDate("ExpectedEndTime"),
																data.getString("FastName"),
																data.getString("FastType"),
																data.getBoolean("IsFastOn"),
																data.getDate("StartTime"),
																data.getString("TotalTime"),0,false,
																data.getBoolean("isMoodLog"),
																false,
																data.getBoolean("isWeightLog"),
																firstname,
																userid,
																lastname
																, "","","",""));  // create buddy class list

													}

                                        }
                                        Log.d(Utils.TAG, "onComplete: finalI " + finalI);
                                        Log.d(Utils.TAG, "onComplete: size " + size);
                                        Log.d(Utils.TAG, "onComplete: finalI == size " + (finalI == size));
                                        if (finalI == size) {
                                            Log.d(Utils.TAG, "onComplete: buddiesfast_list.size " + buddiesfast_list.size());
                                            get_buddydata(buddiesfast_list);
                                        }
                                    }

                                } catch (Exception e) {
                                    Log.d(Utils.TAG, "onComplete: Exception " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } else {
            ll_recyclerview.setVisibility(View.GONE);
            ll_more.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the list in the App at once, so set_buddylist treats buddies as loaded even before
     * their names arrive. It then fetches each buddy's details document and fills the entry at the
     * same index.
     */
    private void get_buddydata(List<buddy> buddiesfast_list_) {
        try {
            mApp.setBuddiesfast_list(buddiesfast_list_);
            // Index of the last entry. The adapter is bound when the response for this index
            // arrives; with three buddies, that is the response for index 2.
            int size = buddiesfast_list_.size()-1;
            Log.d(Utils.TAG, "get_buddydata: size " + buddiesfast_list_.size());
            for (int i = 0; i < buddiesfast_list_.size(); i++) {
                Log.d(Utils.TAG, "get_buddydata: " + buddiesfast_list_.get(i).getUserName());
                // Local copy of the loop index for the callback; it shadows the field of the same
                // name.
                int finalI = i;
                FirebaseFirestore.getInstance().collection("User_Data")
                        .document(buddiesfast_list_.get(i).getUserid()).collection("User_Details").document(buddiesfast_list_.get(i).getUserid())
                        .get()
                        .addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    try {
                                        // getString returns null for a missing field, so toString
                                        // throws and the remaining setters for that buddy are
                                        // skipped. The last-index check below is outside this try
                                        // and still runs.
                                        buddiesfast_list_.get(finalI).setUserName(task.getResult().getString("displayName").toString());
                                        buddiesfast_list_.get(finalI).setFcmtoken(task.getResult().getString("usertoken").toString());
                                        buddiesfast_list_.get(finalI).setUserlevel(task.getResult().getString("fastingFamiliarity").toString());
                                        buddiesfast_list_.get(finalI).setUserProfile(task.getResult().getString("profilePic").toString());

                                    } catch (Exception e) {
                                        Log.d(Utils.TAG, "get_buddydata : Exception  :" + e.getMessage());
                                    }

                                    if(finalI == size) {      // Details of the last buddy arrived
                                        mApp.setBuddiesfast_list(buddiesfast_list_);
                                        setBuddy_adapter(buddiesfast_list_);
                                    }
                                }
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d(Utils.TAG, "get_buddydata onComplete: onFailure  :" + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a new adapter on every call. The row scrolls horizontally, and nested scrolling is
     * off so it does not compete with the parent scroll.
     */
    public void setBuddy_adapter(List<buddy> buddiesfast_list2) {
        try {
			ll_recyclerview.setVisibility(View.VISIBLE);
			ll_more.setVisibility(View.VISIBLE);
            homebuddyAdapter = new homebuddyAdapter(getActivity(), buddiesfast_list2,this);
            rl_buddylist.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            rl_buddylist.setHasFixedSize(true);
            // Stable ids must be set before setAdapter; RecyclerView rejects the change once the
            // adapter has observers.
            homebuddyAdapter.setHasStableIds(true);
            rl_buddylist.setNestedScrollingEnabled(false);
            rl_buddylist.setAdapter(homebuddyAdapter);

        } catch (Exception e) {
            Log.d(Utils.TAG, "setBuddy_adapter Exception : " + e.getMessage());
        }
    }

    private void create_buddy_link(String flag) {
        try {
            // Get firstname and lastname from sharedpreferences
            String username = Pref.getUsername();
            if(username==null)
                username= "";
            // Splits on single spaces after trimming. "Ann Marie Lee" gives firstname "Ann" and
            // lastname "Marie", and the third word is dropped. "a  b" gives lastname "" because of
            // the empty piece between the two spaces. An empty name gives one empty piece and
            // lands in the first branch.
            String[] name = username.trim().split(" ");
            String firstname="";
            String lastname="";
			if (name.length == 1) {
                Log.d(Utils.TAG, "check name if : " + name.length);
                firstname = name[0].toString();
                lastname = "";
            } else if (name.length > 1) {
                Log.d(Utils.TAG, "check name else if : " + name.length);
                firstname = name[0].toString();
                lastname = name[1].toString();
            } else {
                Log.d(Utils.TAG, "check name else : ");
                firstname = "";
                lastname = "";
            }

            // If internet is connected then create dynamic link
			if (Utils.isConnected(context)) {
				FirebaseDynamicLinks.getInstance()
					.createDynamicLink()
							.setLink(Uri.parse("https://buddy-invite.example/addBuddy/?userid=" + mUser.getUid() + "&firstname=" + firstname + "&lastname=" + lastname))
									.setDomainUriPrefix("https://buddy-invite.example")

									.setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
									.setIosParameters(
											 new DynamicLink.IosParameters.Builder("IOS_BUNDLE_ID_PLACEHOLDER").build())
									.buildShortDynamicLink()
									.addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
										@Override
										public void onComplete(@NonNull Task<ShortDynamicLink> task) {
											if (task.isSuccessful()) {
												// Short link created
												Uri shortLink = task.getResult().getShortLink();
												// The invite counter rises on every successful link,
												// whether it is copied or shared.
												int count = Pref.getintkeyvalue("inviteBuddy");
												count = count + 1;
												Pref.setintkeyvalue("inviteBuddy", count);
												// Any flag other than "copy" takes the share path.
												if (flag.equals("copy")) {
													ClipboardManager clipboard = (ClipboardManager)
															getContext().getSystemService(Context.CLIPBOARD_SERVICE);
													clipboard.setText(shortLink.toString());
													dialog_copy(context, shortLink.toString());

												} else {

													// Only the share path runs the trophy check here,
													// with the counter just stored.
													String data = shortLink.toString();
													Intent intent = new Intent(android.content.Intent.ACTION_SEND);
													intent.setType("text/*");
													intent.putExtra(android.content.Intent.EXTRA_TEXT, data.toString());
													startActivity(Intent.createChooser(intent, "Share link using"));

													// Check trophy condition
													check_inviteBuddyTrophy(count);
												}
											}
										}
									});

			}else{
				Utils.open_noInternetDialog(context);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "createLink: Exception : " + e.getMessage());
        }
    }

    /**
     * Trophies go by exact count: 1 invite gives 33, 3 gives 34 and 5 gives 35. Counts in between
     * or above 5 award nothing. The contains check keeps an id from being added or announced
     * twice.
     */
    private void check_inviteBuddyTrophy(int count) {
        try {
            List<String> achive_trophy = new ArrayList<>();

            achive_trophy = mApp.getTrophyachivement_list(); // Get trophy list

            if (count == 1) {
                if (!achive_trophy.contains("33")) {
                    achive_trophy.add("33");
                    add_achive_trophylist(achive_trophy);   // Update firestore and trophy list
                    getTrophyDialog(33);   // Trophy dialog
                }
            }
            if (count == 3) {
                if (!achive_trophy.contains("34")) {
                    achive_trophy.add("34");
                    add_achive_trophylist(achive_trophy);     // Update firestore and trophy list
                    getTrophyDialog(34);   // Trophy dialog
                }
            }
            if (count == 5) {
                if (!achive_trophy.contains("35")) {
                    achive_trophy.add("35");
                    add_achive_trophylist(achive_trophy);       // Update firestore and trophy list
                    getTrophyDialog(35);   // Trophy dialog
                }
            }

        } catch (Exception e) {
            Log.d(Utils.TAG, "check_inviteBuddyTrophy: Exception : " + e.getMessage());
        }
    }


    /**
     * Writes the token into the usertoken field of the current user's details document, which
     * get_buddydata reads into a buddy's fcmtoken. update fails when the document does not exist,
     * and the result is ignored.
     */
    private void update_firestoreDetail(String Token) {
        try {
            FirebaseUser mUser_ = FirebaseAuth.getInstance().getCurrentUser();
            if (mUser_ != null) {
                if (mUser_.getUid() != null) {
                    Map<String, Object> update_Data = new HashMap<>();

                    update_Data.put("usertoken", Token);
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(mUser_.getUid()).collection("User_Details").document(mUser_.getUid())
                            .update(update_Data)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {

                                }
                            }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {

                        }
                    });
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * Moves the start and expected end of the fast whose id is stored under current_fast_id, then
     * refreshes that id whether the write succeeded or not.
     */
    private void update_startDate(Date newdata,Date newdata_endDate) {
        try {
            FirebaseUser mUser_ = FirebaseAuth.getInstance().getCurrentUser();
            Log.d(Utils.TAG, "update_startDate  call : "+mUser_.getUid());
            if (mUser_ != null) {
                if (mUser_.getUid() != null) {
                    Map<String, Object> update_Data = new HashMap<>();
                    update_Data.put("StartTime",newdata);
					update_Data.put("ExpectedEndTime",newdata_endDate);
                    FirebaseFirestore.getInstance().collection("User_Data")
                            .document(FirebaseAuth.getInstance().getCurrentUser().getUid()).collection("FastTracker")
                            .document(Pref.getkeyvalue("current_fast_id"))
                            .update(update_Data)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    // The callback can arrive after the fragment is detached, when
                                    // getActivity returns null.
                                    if(getActivity()!=null)
                                        Utils.getCurrentFastId(getActivity());

                                }
                            });
                }
            }
        } catch (Exception e) {
            Log.d(Utils.TAG, getClass() + " : update_firestoreDetail Exception :" + e.getMessage());
        }
    }

    /**
     * When true, reloads the row from the cache, or from Firestore when the cache is null. When
     * false, stores the tapped buddy in the App for the next screen to read, then starts that
     * screen.
     */
    @Override
    public void onBuddyClick(buddy buddy,boolean isUpdateAdapter) {
        try {
        	if(isUpdateAdapter) {
				set_buddylist();
			}else {
				mApp.setLiveBuddy(buddy);  // Set app context
				Intent intent = new Intent(context, buddyclock_fragment.class);
				getActivity().startActivity(intent);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "onBuddyClick: Exception : " + e.getMessage());
        }
    }

    /**
     * The link is already on the clipboard; the dialog only offers to share it as well.
     */
    private void dialog_copy(Context context, final String shortLink) {
        try {
            Utils.convertLanguage(context);

            final Dialog copy_dialog = new Dialog(context);
            copy_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            copy_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            copy_dialog.setContentView(R.layout.dialog_copy);
            copy_dialog.setCancelable(true);
            copy_dialog.setCanceledOnTouchOutside(true);

            // Copying the current attributes first keeps the window's other settings when only the
            // animation is changed.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(copy_dialog.getWindow().getAttributes());
            lp.windowAnimations = R.style.DialogAnimation;
            copy_dialog.getWindow().setAttributes(lp);

            TextView tv_update = copy_dialog.findViewById(R.id.tv_update);
            TextView tv_dismiss = copy_dialog.findViewById(R.id.tv_dismiss);

            tv_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String data = shortLink.toString();
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("text/*");
                    intent.putExtra(android.content.Intent.EXTRA_TEXT, data.toString());
                    startActivity(Intent.createChooser(intent, "Share link using"));

                    copy_dialog.dismiss();
                    check_inviteBuddyTrophy(count);   // Trophy check and update DB if met
                }
            });
            tv_dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    copy_dialog.dismiss();
                }
            });

            copy_dialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Compares dates as dd/MM/yyyy strings in the device time zone, so any stored date other than
     * today counts as a new day, including one in the future.
     */
    public void isTaskNewDay(Context context) {
        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        CustomSharedPreference Pref = new CustomSharedPreference(context);
        String Task_date = Pref.getTaskDate();
        int task_day = Pref.getintkeyvalue("task_day");

        // First run: the day counter moves up from its stored value, e.g. 0 to 1, without checking
        // isShowTask.
        if (Task_date.equals("")) {
            Log.d(Utils.TAG, "isTaskNewDay: first time");   // First run
            Pref.setintkeyvalue("task_day", task_day + 1);  // Increment every new day
            Pref.setTaskDate(currentDate);     // Set task date
            Pref.setbooleankey("isTaskFast", false);      // Task fast done or not
            Pref.setbooleankey("isPerformTask", false);   // Task fast performed or not

            Pref.setbooleankey("isTaskMood", false);      //Task Mood done or not
            Pref.setbooleankey("isPerformTask_Mood", false);   //Task Mood  performed or not

            Pref.setbooleankey("isTaskStep_goal", false);      //Task Step done or not
            Pref.setbooleankey("isPerformTaskStep_goal", false);  //Task Step performed or not

            Pref.setbooleankey("isTaskweight_log", false);      //Task weight done or not
            Pref.setbooleankey("isPerformTaskweight_log", false);  //Task weight performed or not

            Pref.setbooleankey("isTask_motivation", false);      //Task motivation done or not
            Pref.setbooleankey("isPerformTask_motivation", false);  //Task motivation performed or not

			Pref.setbooleankey("isTask_watergoal", false);
			Pref.setbooleankey("isPerformTask_watergoal", false);


            setTask_Details(true);      // Show Task Card

        } else if (Task_date.equals(currentDate)) {
            // Same day nothing to do
            setTask_Details(false);
        } else {
            boolean isShowTask = Pref.getbooleankey("isShowTask");

            // The day only advances when isShowTask was set. Otherwise the old date is kept, so
            // every later open repeats this check until it is set.
            if (isShowTask) {
                task_day = task_day + 1;   // If isShowTask is true then +1

                Pref.setintkeyvalue("task_day", task_day);    // Increment every new day
                Pref.setbooleankey("isShowTask", false);

                Pref.setTaskDate(currentDate);     // Set task date
                Pref.setbooleankey("isTaskFast", false);      // Task fast done or not
                Pref.setbooleankey("isPerformTask", false);   // Task fast performed or not

				Pref.setbooleankey("isTaskMood", false);      //Task Mood done or not
				Pref.setbooleankey("isPerformTask_Mood", false);   //Task Mood  performed or not

				Pref.setbooleankey("isTaskStep_goal", false);      //Task Step done or not
				Pref.setbooleankey("isPerformTaskStep_goal", false);  //Task Step performed or not

				Pref.setbooleankey("isTaskweight_log", false);      //Task weight done or not
				Pref.setbooleankey("isPerformTaskweight_log", false);  //Task weight performed or not

				Pref.setbooleankey("isTask_motivation", false);      //Task motivation done or not
				Pref.setbooleankey("isPerformTask_motivation", false);  //Task motivation performed or not

				Pref.setbooleankey("isTask_watergoal", false);
				Pref.setbooleankey("isPerformTask_watergoal", false);
                setTask_Details(true);      // Show Task Card

            } else {
                setTask_Details(false);
            }
        }
    }


    /**
     * Days 1 to 15 load Day1 to Day15, and days 16 to 30 load Day1 to Day15 again, so day 22 loads
     * Day7. From day 31 both task cards are hidden.
     */
    private void setTask_Details(boolean isTaskData) {
        try {
			// Tasks are shown for the first 30 days; days 16-30 reuse the task documents of days 1-15
            int day_no = Pref.getintkeyvalue("task_day");
			if (day_no<31) {

				card_task.setVisibility(View.VISIBLE);

				// A task already held by the App is not fetched again; isTaskData is passed
				// through to get_task.
				if (mApp.getDay() == null) {
					if (day_no > 15) {
						get_task("Day" + (day_no - 15), isTaskData);
					} else {
						get_task("Day" + (day_no), isTaskData);
					}
				}
			}else {
				card_task.setVisibility(View.GONE);
				card_task_sec.setVisibility(View.GONE);
			}
        } catch (Exception e) {
            Log.d(Utils.TAG, "setTask_Details: Exception : " + e.getMessage());
        }
    }


}

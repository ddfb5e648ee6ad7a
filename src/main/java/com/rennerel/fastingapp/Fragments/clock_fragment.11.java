package com.rennerel.fastingapp.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.rennerel.fastingapp.Activities.onetimepurchasetable_withoutActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.util.List;
import java.util.Objects;

/**
 * Fragment that shows the trophy collection dialog and handles taps on its trophy views.
 */
public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {

    View view;

    private Context context;
    private ImageView iv_trophy_1, iv_trophy_2, iv_trophy_3, iv_trophy_10, iv_trophy_25, iv_trophy_50, iv_trophy_75,
            iv_trophy_100, iv_trophy_125, iv_trophy_150, iv_trophy_175, iv_trophy_100_h, iv_trophy_500, iv_trophy_1000, iv_trophy_pf, iv_trophy_1st, iv_trophy_200, iv_trophy_welcome,
            iv_trophy_tc3, iv_trophy_tc1, iv_trophy_tc2, iv_trophy_pro, iv_trophy_rated, iv_trophy_recommended, iv_trophy_3c, iv_trophy_10w, iv_trophy_25w, iv_trophy_50w, iv_trophy_1st_cen,
            iv_trophy_1l, iv_trophy_5l, iv_trophy_10l, iv_trophy_aw, iv_trophy_1b, iv_trophy_3b, iv_trophy_5b, iv_trophy_2mb;


    private CustomSharedPreference Pref;

    private int cFast;
    private boolean is7trophy=false, is3trophy=false, is30trophy=false, isMoodwight=false, is20trophy=false, is24trophy=false,
            istrophypf=false, istrophy_1st=false,istrophy_200=false,istrophy_tc3=false,istrophy_tc1=false,istrophy_tc2=false,
            istrophy_pro=false,istrophy_rated=false,istrophy_recommended=false,istrophy_3c=false,
            istrophy_10w=false,istrophy_25w=false,istrophy_50w=false,istrophy_1st_cen=false,
            istrophy_1l=false,istrophy_5l=false,istrophy_10l=false,istrophy_aw=false,istrophy_1b=false,istrophy_3b=false,
            istrophy_5b=false,istrophy_2mb=false;
    private App mApp;
    private List<String> trophyachivement_list;


    /**
     * Builds and shows the full-screen trophy dialog for the entries in the app's trophy list. The
     * achive flag only decides whether cancelling the dialog may open the one-time purchase
     * screen. Any exception is swallowed by the outer catch, and the dialog is shown before its
     * views are filled.
     */
    private void openTrophyDialog(boolean achive) {
        try {
            // Runs before the dialog and its layout are created.
            Utils.convertLanguage(context);
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_trophies);
            // requireNonNull throws if the dialog has no window, and the outer catch then ends the
            // method.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            // The layout is set after setContentView, so the dialog fills the screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            dialog.show();

           // The fields are reassigned on every opening. They always point at the views of the
           // most recently opened dialog.
           iv_trophy_welcome=dialog.findViewById(R.id.iv_trophy_welcome);
            iv_trophy_1 = dialog.findViewById(R.id.iv_trophy_1);
            iv_trophy_2 = dialog.findViewById(R.id.iv_trophy_2);
            iv_trophy_3 = dialog.findViewById(R.id.iv_trophy_3);
            iv_trophy_10 = dialog.findViewById(R.id.iv_trophy_10);
            iv_trophy_25 = dialog.findViewById(R.id.iv_trophy_25);
            iv_trophy_50 = dialog.findViewById(R.id.iv_trophy_50);
            iv_trophy_75 = dialog.findViewById(R.id.iv_trophy_75);
            iv_trophy_100 = dialog.findViewById(R.id.iv_trophy_100);
            iv_trophy_125 = dialog.findViewById(R.id.iv_trophy_125);
            iv_trophy_150 = dialog.findViewById(R.id.iv_trophy_150);
            iv_trophy_175 = dialog.findViewById(R.id.iv_trophy_175);
            iv_trophy_100_h = dialog.findViewById(R.id.iv_trophy_100_h);
            iv_trophy_500 = dialog.findViewById(R.id.iv_trophy_500);
            iv_trophy_1000 = dialog.findViewById(R.id.iv_trophy_1000);
            iv_trophy_pf = dialog.findViewById(R.id.iv_trophy_pf);

            iv_trophy_1st=dialog.findViewById(R.id.iv_trophy_1st);
            iv_trophy_200=dialog.findViewById(R.id.iv_trophy_200);
            iv_trophy_tc3=dialog.findViewById(R.id.iv_trophy_tc3);
            iv_trophy_tc1=dialog.findViewById(R.id.iv_trophy_tc1);
            iv_trophy_tc2=dialog.findViewById(R.id.iv_trophy_tc2);
            iv_trophy_pro=dialog.findViewById(R.id.iv_trophy_pro);

            iv_trophy_rated=dialog.findViewById(R.id.iv_trophy_rated);
            iv_trophy_recommended=dialog.findViewById(R.id.iv_trophy_recommended);
            iv_trophy_3c=dialog.findViewById(R.id.iv_trophy_3c);
            iv_trophy_10w=dialog.findViewById(R.id.iv_trophy_10w);
            iv_trophy_25w=dialog.findViewById(R.id.iv_trophy_25w);
            iv_trophy_50w=dialog.findViewById(R.id.iv_trophy_50w);
            iv_trophy_1st_cen=dialog.findViewById(R.id.iv_trophy_1st_cen);

            iv_trophy_1l=dialog.findViewById(R.id.iv_trophy_1l);
            iv_trophy_5l=dialog.findViewById(R.id.iv_trophy_5l);
            iv_trophy_10l=dialog.findViewById(R.id.iv_trophy_10l);
            iv_trophy_aw=dialog.findViewById(R.id.iv_trophy_aw);
            iv_trophy_1b=dialog.findViewById(R.id.iv_trophy_1b);
            iv_trophy_3b=dialog.findViewById(R.id.iv_trophy_3b);
            iv_trophy_5b=dialog.findViewById(R.id.iv_trophy_5b);
            iv_trophy_2mb=dialog.findViewById(R.id.iv_trophy_2mb);

            final TextView trophycount=dialog.findViewById(R.id.tv_achieve_trophy);
            ProgressBar trophy_progress=dialog.findViewById(R.id.progress);
            ImageView iv_trophy_recent=dialog.findViewById(R.id.iv_trophy_one);
            ImageView iv_trophy_sec_recent=dialog.findViewById(R.id.iv_trophy_sec);
            ImageView iv_trophy_third_recent=dialog.findViewById(R.id.iv_trophy_third);


            // Read on every opening from preferences under the key "cFast".
            cFast = Pref.getintkeyvalue("cFast");
            trophyachivement_list =mApp.getTrophyachivement_list();
            if(trophyachivement_list!=null){

                // The bar shows the raw count of earned trophies. Its upper limit comes from the
                // layout.
                trophy_progress.setProgress(trophyachivement_list.size());
                // Concatenating with "" passes text, not an int. setText(int) would treat the
                // count as a string resource id.
                trophycount.setText(""+trophyachivement_list.size());

                // Zero entries, and a null list, hide all three recent slots.
                if(trophyachivement_list.size()>=3){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.VISIBLE);
                    iv_trophy_third_recent.setVisibility(View.VISIBLE);
                    // The last three list entries fill the recent slots. The newest goes in the
                    // third slot. With 5 entries, indexes 4, 3 and 2 go to the third, second and
                    // first slots.
                    set_TrophyImage(iv_trophy_third_recent,trophyachivement_list.get(trophyachivement_list.size()-1));
                    set_TrophyImage(iv_trophy_sec_recent,trophyachivement_list.get(trophyachivement_list.size()-2));
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(trophyachivement_list.size()-3));
                }else if(trophyachivement_list.size()==2){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.VISIBLE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                    // With exactly two entries, index 1 goes in the first slot and index 0 in the
                    // second. The third slot is hidden.
                    set_TrophyImage(iv_trophy_sec_recent,trophyachivement_list.get(0));
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(1));

                }else if(trophyachivement_list.size()==1){
                    iv_trophy_recent.setVisibility(View.VISIBLE);
                    iv_trophy_sec_recent.setVisibility(View.GONE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                    set_TrophyImage(iv_trophy_recent,trophyachivement_list.get(0));

                }else{
                    iv_trophy_recent.setVisibility(View.GONE);
                    iv_trophy_sec_recent.setVisibility(View.GONE);
                    iv_trophy_third_recent.setVisibility(View.GONE);
                }
            }else {
                iv_trophy_recent.setVisibility(View.GONE);
                iv_trophy_sec_recent.setVisibility(View.GONE);
                iv_trophy_third_recent.setVisibility(View.GONE);
            }

            // This runs even when the list was null above, so a null list throws here and the
            // outer catch ends the method. By then the dialog is already on screen, with no images
            // or listeners.
            if(trophyachivement_list.contains("0"))
                Glide.with(this).load(R.drawable.t_welcome).into(iv_trophy_welcome);
            if (trophyachivement_list.contains("1")) {
                // These flags are only ever set to true here and are never cleared. After one
                // opening they stay true for the life of the fragment.
                isMoodwight=true;
                Glide.with(this).load(R.drawable.t_1).into(iv_trophy_1);
            }
            if (trophyachivement_list.contains("2")) {
                is7trophy=true;
                Glide.with(this).load(R.drawable.t_2).into(iv_trophy_2);
            }
            if (trophyachivement_list.contains("3"))
                Glide.with(this).load(R.drawable.t_3).into(iv_trophy_3);
            if (trophyachivement_list.contains("4")) {
                is3trophy=true;
                // Trophy ids are matched as strings by position, not by the number in the view
                // name. Id "4" loads into iv_trophy_10, and "5" loads into iv_trophy_25. Keep the
                // ids and views paired when reordering.
                Glide.with(this).load(R.drawable.t_4).into(iv_trophy_10);

            }
            if (trophyachivement_list.contains("5"))
                Glide.with(this).load(R.drawable.t_5).into(iv_trophy_25);
            if (trophyachivement_list.contains("6")) {
                is30trophy=true;
                Glide.with(this).load(R.drawable.t_6).into(iv_trophy_50);

            }
            if (trophyachivement_list.contains("7"))
                Glide.with(this).load(R.drawable.t_7).into(iv_trophy_75);
            if (trophyachivement_list.contains("8"))
                Glide.with(this).load(R.drawable.t_8).into(iv_trophy_100);
            if (trophyachivement_list.contains("9"))
                Glide.with(this).load(R.drawable.t_9).into(iv_trophy_125);
            if (trophyachivement_list.contains("10")) {
                is20trophy=true;
                Glide.with(this).load(R.drawable.t_10).into(iv_trophy_150);

            }
            if (trophyachivement_list.contains("11")) {
                is24trophy=true;
                Glide.with(this).load(R.drawable.t_11).into(iv_trophy_175);

            }
            if (trophyachivement_list.contains("12"))
                Glide.with(this).load(R.drawable.t_12).into(iv_trophy_100_h);
            if (trophyachivement_list.contains("13"))
                Glide.with(this).load(R.drawable.t_13).into(iv_trophy_500);
            if (trophyachivement_list.contains("14"))
                Glide.with(this).load(R.drawable.t_14).into(iv_trophy_1000);
            if (trophyachivement_list.contains("15")) {
                istrophypf=true;
                // From this id on, Glide is bound to the stored context instead of the fragment.
                // These loads therefore follow that context's lifecycle rather than the
                // fragment's.
                Glide.with(context).load(R.drawable.t_15).into(iv_trophy_pf);
            }
            if (trophyachivement_list.contains("16")) {
                istrophy_1st=true;
                Glide.with(context).load(R.drawable.t_16).into(iv_trophy_1st);
            }
            if (trophyachivement_list.contains("17")) {
                istrophy_200=true;
                Glide.with(context).load(R.drawable.t_17).into(iv_trophy_200);
            }
            if (trophyachivement_list.contains("18")) {
                istrophy_tc3=true;
                Glide.with(context).load(R.drawable.t_18).into(iv_trophy_tc3);
            }
            if (trophyachivement_list.contains("19")) {
                istrophy_tc1=true;
                Glide.with(context).load(R.drawable.t_19).into(iv_trophy_tc1);
            }
            if (trophyachivement_list.contains("20")) {
                istrophy_tc2=true;
                Glide.with(context).load(R.drawable.t_20).into(iv_trophy_tc2);
            }
            if (trophyachivement_list.contains("21")) {
                istrophy_pro=true;
                Glide.with(context).load(R.drawable.t_21).into(iv_trophy_pro);
            }
            if (trophyachivement_list.contains("22")) {
                istrophy_rated=true;
                Glide.with(context).load(R.drawable.t_22).into(iv_trophy_rated);
            }
            if (trophyachivement_list.contains("23")) {
                istrophy_recommended=true;
                Glide.with(context).load(R.drawable.t_23).into(iv_trophy_recommended);
            }
            if (trophyachivement_list.contains("24")) {
                istrophy_3c=true;
                Glide.with(context).load(R.drawable.t_24).into(iv_trophy_3c);
            }
            if (trophyachivement_list.contains("25")) {
                istrophy_10w=true;
                Glide.with(context).load(R.drawable.t_25).into(iv_trophy_10w);
            }
            if (trophyachivement_list.contains("26")) {
                istrophy_25w=true;
                Glide.with(context).load(R.drawable.t_26).into(iv_trophy_25w);
            }
            if (trophyachivement_list.contains("27")) {
                istrophy_50w=true;
                Glide.with(context).load(R.drawable.t_27).into(iv_trophy_50w);
            }
            if (trophyachivement_list.contains("28")) {
                istrophy_1st_cen=true;
                Glide.with(context).load(R.drawable.t_28).into(iv_trophy_1st_cen);
            }
            if (trophyachivement_list.contains("29")) {
                istrophy_1l=true;
                Glide.with(context).load(R.drawable.t_29).into(iv_trophy_1l);
            }
            if (trophyachivement_list.contains("30")) {
                istrophy_5l=true;
                Glide.with(context).load(R.drawable.t_30).into(iv_trophy_5l);
            }
            if (trophyachivement_list.contains("31")) {
                istrophy_10l=true;
                Glide.with(context).load(R.drawable.t_31).into(iv_trophy_10l);
            }
            if (trophyachivement_list.contains("32")) {
                istrophy_aw=true;
                Glide.with(context).load(R.drawable.t_32).into(iv_trophy_aw);
            }
            if (trophyachivement_list.contains("33")) {
                istrophy_1b=true;
                Glide.with(context).load(R.drawable.t_33).into(iv_trophy_1b);
            }
            if (trophyachivement_list.contains("34")) {
                istrophy_3b=true;
                Glide.with(context).load(R.drawable.t_34).into(iv_trophy_3b);
            }
            if (trophyachivement_list.contains("35")) {
                istrophy_5b=true;
                Glide.with(context).load(R.drawable.t_35).into(iv_trophy_5b);
            }
            if (trophyachivement_list.contains("36")) {
                istrophy_2mb=true;
                Glide.with(context).load(R.drawable.t_36).into(iv_trophy_2mb);
            }






            // Every trophy view gets this listener, whether it was earned or not. Taps on locked
            // trophies also reach onClick.
            iv_trophy_welcome.setOnClickListener(this);
            iv_trophy_1.setOnClickListener(this);
            iv_trophy_2.setOnClickListener(this);
            iv_trophy_3.setOnClickListener(this);
            iv_trophy_10.setOnClickListener(this);
            iv_trophy_25.setOnClickListener(this);
            iv_trophy_50.setOnClickListener(this);
            iv_trophy_75.setOnClickListener(this);
            iv_trophy_100.setOnClickListener(this);
            iv_trophy_125.setOnClickListener(this);
            iv_trophy_150.setOnClickListener(this);
            iv_trophy_175.setOnClickListener(this);
            iv_trophy_100_h.setOnClickListener(this);
            iv_trophy_500.setOnClickListener(this);
            iv_trophy_1000.setOnClickListener(this);
            iv_trophy_pf.setOnClickListener(this);
            iv_trophy_1st.setOnClickListener(this);
            iv_trophy_200.setOnClickListener(this);
            iv_trophy_tc3.setOnClickListener(this);
            iv_trophy_tc1.setOnClickListener(this);
            iv_trophy_tc2.setOnClickListener(this);
            iv_trophy_pro.setOnClickListener(this);
            iv_trophy_rated.setOnClickListener(this);
            iv_trophy_recommended.setOnClickListener(this);
            iv_trophy_3c.setOnClickListener(this);
            iv_trophy_10w.setOnClickListener(this);
            iv_trophy_25w.setOnClickListener(this);
            iv_trophy_50w.setOnClickListener(this);
            iv_trophy_1st_cen.setOnClickListener(this);
            iv_trophy_1l.setOnClickListener(this);
            iv_trophy_5l.setOnClickListener(this);
            iv_trophy_10l.setOnClickListener(this);
            iv_trophy_aw.setOnClickListener(this);
            iv_trophy_1b.setOnClickListener(this);
            iv_trophy_3b.setOnClickListener(this);
            iv_trophy_5b.setOnClickListener(this);
            iv_trophy_2mb.setOnClickListener(this);

            // Runs only when the dialog is cancelled, by back press or touch outside, and not on a
            // plain dismiss().
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if(achive) {
                        // Exceptions from the preference reads or from starting the activity are
                        // dropped here, so a failed prompt leaves no trace.
                        try {
                            if (Utils.isNewDay(context)) {
                                // && binds tighter than ||, so this reads as (not premium and
                                // remoteConfigData empty) or remoteConfigData equals "1". With "1"
                                // the prompt can therefore appear for premium users too. A null
                                // stored value would throw and end in the inner catch.
                                if (!Utils.isPremium(context) && Pref.getkeyvalue("remoteConfigData").equals("") || Pref.getkeyvalue("remoteConfigData").equals("1")) {
                                    // for one time purchase table
                                    if (trophyachivement_list.size()!=0) {
                                        // Only an odd trophy count opens the purchase screen. For
                                        // example, 5 trophies opens it and 4 only logs the
                                        // remainder. This check runs at most once per cancel, and
                                        // only when isNewDay holds.
                                        if (trophyachivement_list.size() % 2 != 0) {
                                            // purchase_num is stored before the activity starts,
                                            // so the value is already saved when the new screen
                                            // opens.
                                            Pref.setintkeyvalue("purchase_num", 3);
                                            Intent intent = new Intent(context, onetimepurchasetable_withoutActivity.class);
                                            context.startActivity(intent);
                                        }else {
                                            Log.d(Utils.TAG, "onCancel: "+trophyachivement_list.size()%2);
                                        }
                                    }else {
                                        Log.d(Utils.TAG, "onCancel: size zero");
                                    }
                                }
                            } else {
                                Log.d(Utils.TAG, "onCancel: not new day");
                            }
                        } catch (Exception ignore) {

                        }
                    }
                }});
        } catch (Exception e) {
        }
    }
}

package com.rennerel.fastingapp.Fragments;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.testFasting2;

/**
 * Fragment that shows trophy images and, when a trophy is tapped, opens its detail dialog. Each
 * trophy is either earned or locked, based on the fields below or a stored preference.
 */
public class clock_fragment extends Fragment implements testFasting2,View.OnClickListener, buddy_click {


    /**
     * Glide uses this context in set_TrophyImage, so it must be assigned before that method is
     * called. If it is not, Glide's exception is swallowed there and no image is loaded.
     */
    private Context context;

    /**
     * Fast count used as the unlock threshold for six trophies in onClick: 1, 3, 7, 50, 100 and
     * 365. It is read at click time, so the dialog reflects whatever value was last stored here.
     */
    private int cFast;


    /**
     * Every flag starts false and onClick only reads them. A trophy gated by a flag therefore
     * opens with its locked image until other code sets that flag to true.
     */
    private boolean is7trophy = false, is3trophy = false, is30trophy = false, isMoodwight = false, is20trophy = false, is24trophy = false,istrophypf = false,istrophy_1st = false,
    istrophy_200 = false,istrophy_tc3 = false,istrophy_tc1 = false,istrophy_tc2 = false,
    istrophy_pro = false,istrophy_rated = false,istrophy_recommended = false,istrophy_3c = false,istrophy_10w = false,
    istrophy_25w = false,istrophy_50w = false,istrophy_1st_cen = false,istrophy_1l = false,istrophy_5l = false,istrophy_10l = false,istrophy_aw = false,
    istrophy_1b = false,istrophy_3b = false,istrophy_5b = false,istrophy_2mb = false;

    /**
     * Read on every tap of the 100, 500 and 1000 hour trophies. It must be assigned before those
     * views can be clicked.
     */
    private CustomSharedPreference Pref;



    /**
     * Loads the earned image for a trophy id into the given view. Ids "0" to "36" map to t_welcome
     * and t_1 to t_36. For example, "19" shows t_19, the same earned image that iv_trophy_tc1 uses
     * in onClick. Any other id, including null, loads nothing and leaves the view's current image
     * in place.
     */
    public void set_TrophyImage(ImageView imageView, String trophyId){
        // Any exception from a null trophyId, a missing context or Glide is caught and ignored, so
        // a failed load never reaches the caller.
        try {

            // Matching is by exact string, so padded or spaced ids such as "01" or " 1" match no
            // branch.
            if (trophyId.equals("0")){
                Glide.with(context).load(R.drawable.t_welcome).into(imageView);

            }else if (trophyId.equals("1")){
                Glide.with(context).load(R.drawable.t_1).into(imageView);
            }else if (trophyId.equals("2")){
                Glide.with(context).load(R.drawable.t_2).into(imageView);
            }else if (trophyId.equals("3")){
                Glide.with(context).load(R.drawable.t_3).into(imageView);
            }else if (trophyId.equals("4")){
                Glide.with(context).load(R.drawable.t_4).into(imageView);
            }else if (trophyId.equals("5")){
                Glide.with(context).load(R.drawable.t_5).into(imageView);
            }else if (trophyId.equals("6")){
                Glide.with(context).load(R.drawable.t_6).into(imageView);
            }else if (trophyId.equals("7")){
                Glide.with(context).load(R.drawable.t_7).into(imageView);
            }else if (trophyId.equals("8")){
                Glide.with(context).load(R.drawable.t_8).into(imageView);
            }else if (trophyId.equals("9")){
                Glide.with(context).load(R.drawable.t_9).into(imageView);
            }else if (trophyId.equals("10")){
                Glide.with(context).load(R.drawable.t_10).into(imageView);
            }else if (trophyId.equals("11")){
                Glide.with(context).load(R.drawable.t_11).into(imageView);
            }else if (trophyId.equals("12")){
                Glide.with(context).load(R.drawable.t_12).into(imageView);
            }else if (trophyId.equals("13")){
                Glide.with(context).load(R.drawable.t_13).into(imageView);
            }else if (trophyId.equals("14")){
                Glide.with(context).load(R.drawable.t_14).into(imageView);
            }else if (trophyId.equals("15")){
                Glide.with(context).load(R.drawable.t_15).into(imageView);
            }else if (trophyId.equals("16")){
                Glide.with(context).load(R.drawable.t_16).into(imageView);
            }else if (trophyId.equals("17")){
                Glide.with(context).load(R.drawable.t_17).into(imageView);
            }else if (trophyId.equals("18")){
                Glide.with(context).load(R.drawable.t_18).into(imageView);
            }else if (trophyId.equals("19")){
                Glide.with(context).load(R.drawable.t_19).into(imageView);
            }else if (trophyId.equals("20")){
                Glide.with(context).load(R.drawable.t_20).into(imageView);
            }else if (trophyId.equals("21")){
                Glide.with(context).load(R.drawable.t_21).into(imageView);
            }else if (trophyId.equals("22")){
                Glide.with(context).load(R.drawable.t_22).into(imageView);
            }else if (trophyId.equals("23")){
                Glide.with(context).load(R.drawable.t_23).into(imageView);
            }else if (trophyId.equals("24")){
                Glide.with(context).load(R.drawable.t_24).into(imageView);
            }else if (trophyId.equals("25")){
                Glide.with(context).load(R.drawable.t_25).into(imageView);
            }else if (trophyId.equals("26")){
               Glide.with(context).load(R.drawable.t_26).into(imageView);
         }
            else if (trophyId.equals("27")){
                Glide.with(context).load(R.drawable.t_27).into(imageView);
            }else if (trophyId.equals("28")){
                Glide.with(context).load(R.drawable.t_28).into(imageView);
            }else if (trophyId.equals("29")){
                Glide.with(context).load(R.drawable.t_29).into(imageView);
            }else if (trophyId.equals("30")){
                Glide.with(context).load(R.drawable.t_30).into(imageView);
            }
            else if (trophyId.equals("31")){
                Glide.with(context).load(R.drawable.t_31).into(imageView);
            }
            else if (trophyId.equals("32")){
                Glide.with(context).load(R.drawable.t_32).into(imageView);
            }
            else if (trophyId.equals("33")){
                Glide.with(context).load(R.drawable.t_33).into(imageView);
            }
            else if (trophyId.equals("34")){
                Glide.with(context).load(R.drawable.t_34).into(imageView);
            }
            else if (trophyId.equals("35")){
                Glide.with(context).load(R.drawable.t_35).into(imageView);
            }
            else if (trophyId.equals("36")){
                Glide.with(context).load(R.drawable.t_36).into(imageView);
            }
        }catch (Exception e){

        }
    }


    // Opens the trophy detail dialog with the earned or the locked image of the tapped trophy.
    @Override
    public void onClick(View view) {
        // Each branch picks the earned drawable t_N or its locked twin t_0N, with the same title
        // and description either way. There is no default case, so a click from a view id not
        // listed here does nothing.
        switch (view.getId()){
            // Drawable numbers do not follow the view id names. This trophy uses t_19 and t_019,
            // while iv_trophy_1st further down uses t_16.
            case R.id.iv_trophy_tc1:
                if (istrophy_tc1){
                    // getString needs the fragment to be attached, so these clicks must only
                    // arrive while it is.
                    open_trophy_detail_dialog(R.drawable.t_19,getString(R.string.str_one_week),getString(R.string.str_one_week_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_019,getString(R.string.str_one_week),getString(R.string.str_one_week_desc));
                }
                break;
            case R.id.iv_trophy_tc2:
                if (istrophy_tc2){
                    open_trophy_detail_dialog(R.drawable.t_20,getString(R.string.str_two_week),getString(R.string.str_two_week_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_020,getString(R.string.str_two_week),getString(R.string.str_two_week_desc));
                }
                break;
            case R.id.iv_trophy_tc3:
                if (istrophy_tc3){
                    open_trophy_detail_dialog(R.drawable.t_18,getString(R.string.str_3days_con),getString(R.string.str_3days_con_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_018,getString(R.string.str_3days_con),getString(R.string.str_3days_con_desc));
                }
                break;
            case R.id.iv_trophy_aw:
                if (istrophy_aw){
                    open_trophy_detail_dialog(R.drawable.t_32,getString(R.string.str_achieved_targeted_weight),getString(R.string.str_achieved_targeted_weight_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_032,getString(R.string.str_achieved_targeted_weight),getString(R.string.str_achieved_targeted_weight_desc));
                }
                break;
            case R.id.iv_trophy_1l:
                if (istrophy_1l){
                    open_trophy_detail_dialog(R.drawable.t_29,getString(R.string.str_1_kg_lighter),getString(R.string.str_1_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_029,getString(R.string.str_1_kg_lighter),getString(R.string.str_1_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_5l:
                if (istrophy_5l){
                    open_trophy_detail_dialog(R.drawable.t_30,getString(R.string.str_5_kg_lighter),getString(R.string.str_5_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_030,getString(R.string.str_5_kg_lighter),getString(R.string.str_5_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_10l:
                if (istrophy_10l){
                    open_trophy_detail_dialog(R.drawable.t_31,getString(R.string.str_10_kg_lighter),getString(R.string.str_10_kg_lighter_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_031,getString(R.string.str_10_kg_lighter),getString(R.string.str_10_kg_lighter_desc));
                }
                break;
            case R.id.iv_trophy_1b:
                if (istrophy_1b){
                    open_trophy_detail_dialog(R.drawable.t_33,getString(R.string.str_invited_1_buddy),getString(R.string.str_invited_1_buddy_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_033,getString(R.string.str_invited_1_buddy),getString(R.string.str_invited_1_buddy_desc));
                }
                break;
            case R.id.iv_trophy_3b:
                if (istrophy_3b){
                    open_trophy_detail_dialog(R.drawable.t_34,getString(R.string.str_invited_3_buddies),getString(R.string.str_invited_3_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_034,getString(R.string.str_invited_3_buddies),getString(R.string.str_invited_3_buddies_desc));
                }
                break;
            case R.id.iv_trophy_5b:
                if (istrophy_5b){
                    open_trophy_detail_dialog(R.drawable.t_35,getString(R.string.str_invited_5_buddies),getString(R.string.str_invited_5_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_035,getString(R.string.str_invited_5_buddies),getString(R.string.str_invited_5_buddies_desc));
                }
                break;
            case R.id.iv_trophy_2mb:
                if (istrophy_2mb){
                    open_trophy_detail_dialog(R.drawable.t_36,getString(R.string.str_sent_motivational_messages_to_2_buddies),getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_036,getString(R.string.str_sent_motivational_messages_to_2_buddies),getString(R.string.str_sent_motivational_messages_to_2_buddies_desc));
                }
                break;
            case R.id.iv_trophy_200:
                if (istrophy_200){
                    open_trophy_detail_dialog(R.drawable.t_17,getString(R.string.str_200_h),getString(R.string.str_200_h_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_017,getString(R.string.str_200_h),getString(R.string.str_200_h_desc));
                }
                break;
            case R.id.iv_trophy_1st:
                if (istrophy_1st){
                    open_trophy_detail_dialog(R.drawable.t_16,getString(R.string.str_dt_com),getString(R.string.str_dt_com_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_016,getString(R.string.str_dt_com),getString(R.string.str_dt_com_desc));
                }
                break;
            case R.id.iv_trophy_1st_cen:
                if (istrophy_1st_cen){
                    open_trophy_detail_dialog(R.drawable.t_28,getString(R.string.str_1st_century),getString(R.string.str_1st_century_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_028,getString(R.string.str_1st_century),getString(R.string.str_1st_century_desc));
                }
                break;
            case R.id.iv_trophy_3c:
                if (istrophy_3c){
                    open_trophy_detail_dialog(R.drawable.t_24,getString(R.string.str_completed_three_weeks_of_fasting),getString(R.string.str_completed_three_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_024,getString(R.string.str_completed_three_weeks_of_fasting),getString(R.string.str_completed_three_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_10w:
                if (istrophy_10w){
                    open_trophy_detail_dialog(R.drawable.t_25,getString(R.string.str_completed_ten_weeks_of_fasting),getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_025,getString(R.string.str_completed_ten_weeks_of_fasting),getString(R.string.str_completed_ten_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_25w:
                if (istrophy_25w){
                    open_trophy_detail_dialog(R.drawable.t_26,getString(R.string.str_completed_tewrtfive_weeks_of_fasting),getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_026,getString(R.string.str_completed_tewrtfive_weeks_of_fasting),getString(R.string.str_completed_tewrtfive_weeks_of_fasting_desc));
                }
                break;
            case R.id.iv_trophy_50w:
                if (istrophy_50w){
                    open_trophy_detail_dialog(R.drawable.t_27,getString(R.string.str_completed_fifity_weeks_of_fasting),getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_027,getString(R.string.str_completed_fifity_weeks_of_fasting),getString(R.string.str_completed_fifity_weeks_of_fasting_desc));
                }
                break;

            // The welcome trophy's locked image is t_0welcome, which follows the same t_0 prefix
            // rule as the numbered ones.
            case R.id.iv_trophy_welcome:
                // Earned after a single fast: cFast of 1 or more.
                if (cFast>=1) {
                    open_trophy_detail_dialog(R.drawable.t_welcome,getString(R.string.str_welcome_trophy),getString(R.string.str_description_welcome_trophy));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_0welcome,getString(R.string.str_welcome_trophy),getString(R.string.str_description_welcome_trophy));
                }
                break;
            // Tile 1 is gated by isMoodwight, not by a fast count.
            case R.id.iv_trophy_1:
                if (isMoodwight) {
                    open_trophy_detail_dialog(R.drawable.t_1,getString(R.string.str_trophy1_lable),getString(R.string.str_trophy1_decription));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_01,getString(R.string.str_trophy1_lable),getString(R.string.str_trophy1_decription));
                }
                break;
            case R.id.iv_trophy_2:
                if (is7trophy) {
                    open_trophy_detail_dialog(R.drawable.t_2,getString(R.string.str_trophy2_label),getString(R.string.str_trophy2_descrition));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_02,getString(R.string.str_trophy2_label),getString(R.string.str_trophy2_descrition));
                }
                break;
            // Earned once cFast reaches 3.
            case R.id.iv_trophy_3:
                if (cFast>=3) {
                    open_trophy_detail_dialog(R.drawable.t_3,getString(R.string.str_trophy3_label),getString(R.string.str_trophy3_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_03,getString(R.string.str_trophy3_label),getString(R.string.str_trophy3_description));
                }
                break;
            // The number in the view id is not the threshold. iv_trophy_10 shows t_4 and depends
            // only on is3trophy.
            case R.id.iv_trophy_10:
                if (is3trophy) {
                    open_trophy_detail_dialog(R.drawable.t_4,getString(R.string.str_trophy4_label),getString(R.string.str_trophy4_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_04,getString(R.string.str_trophy4_label),getString(R.string.str_trophy4_description));
                }
                break;
            // iv_trophy_25 unlocks at 7 fasts, not 25.
            case R.id.iv_trophy_25:
                if (cFast>=7) {
                    open_trophy_detail_dialog(R.drawable.t_5,getString(R.string.str_trophy5_label),getString(R.string.str_trophy5_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_05,getString(R.string.str_trophy5_label),getString(R.string.str_trophy5_description));
                }
                break;
            // iv_trophy_50 depends on is30trophy, not on cFast.
            case R.id.iv_trophy_50:
                if (is30trophy) {
                    open_trophy_detail_dialog(R.drawable.t_6,getString(R.string.str_trophy6_label),getString(R.string.str_trophy6_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_06,getString(R.string.str_trophy6_label),getString(R.string.str_trophy6_description));
                }
                break;
            // iv_trophy_75 unlocks at 50 fasts.
            case R.id.iv_trophy_75:
                if (cFast>=50) {
                    open_trophy_detail_dialog(R.drawable.t_7,getString(R.string.str_trophy7_label),getString(R.string.str_trophy7_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_07,getString(R.string.str_trophy7_label),getString(R.string.str_trophy7_description));
                }
                break;
            // This is the one fast-count tile whose id number matches its threshold: 100.
            case R.id.iv_trophy_100:
                if (cFast>=100) {
                    open_trophy_detail_dialog(R.drawable.t_8,getString(R.string.str_trophy8_label),getString(R.string.str_trophy8_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_08,getString(R.string.str_trophy8_label),getString(R.string.str_trophy8_description));
                }
                break;
            // iv_trophy_125 unlocks only at 365 fasts.
            case R.id.iv_trophy_125:
                if (cFast>=365) {
                    open_trophy_detail_dialog(R.drawable.t_9,getString(R.string.str_trophy9_label),getString(R.string.str_trophy9_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_09,getString(R.string.str_trophy9_label),getString(R.string.str_trophy9_description));
                }
                break;
            // Gated by is20trophy, whatever the id number suggests.
            case R.id.iv_trophy_150:
                if (is20trophy) {
                    open_trophy_detail_dialog(R.drawable.t_10,getString(R.string.str_trophy10_label),getString(R.string.str_trophy10_description));

                }else {
                    open_trophy_detail_dialog(R.drawable.t_010,getString(R.string.str_trophy10_label),getString(R.string.str_trophy10_description));
                }
                break;
            // Gated by is24trophy, whatever the id number suggests.
            case R.id.iv_trophy_175:
                if (is24trophy) {
                    open_trophy_detail_dialog(R.drawable.t_11,getString(R.string.str_trophy11_label),getString(R.string.str_trophy11_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_011,getString(R.string.str_trophy11_label),getString(R.string.str_trophy11_description));
                }
                break;
            // Unlike the flag trophies, the hour trophies re-read "total_hours_count" from
            // preferences on each tap. A value stored elsewhere takes effect without refreshing
            // any field here. Thresholds are 100, 500 and 1000.
            case R.id.iv_trophy_100_h:
                if (Pref.getintkeyvalue("total_hours_count")>=100) {
                    open_trophy_detail_dialog(R.drawable.t_12,getString(R.string.str_trophy12_label),getString(R.string.str_trophy12_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_012,getString(R.string.str_trophy12_label),getString(R.string.str_trophy12_description));
                }
                break;
            case R.id.iv_trophy_500:
                if (Pref.getintkeyvalue("total_hours_count")>=500) {
                    open_trophy_detail_dialog(R.drawable.t_13,getString(R.string.str_trophy13_label),getString(R.string.str_trophy13_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_013,getString(R.string.str_trophy13_label),getString(R.string.str_trophy13_description));
                }
                break;
            case R.id.iv_trophy_1000:
                if (Pref.getintkeyvalue("total_hours_count")>=1000) {
                    open_trophy_detail_dialog(R.drawable.t_14,getString(R.string.str_trophy14_label),getString(R.string.str_trophy14_description));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_014,getString(R.string.str_trophy14_label),getString(R.string.str_trophy14_description));
                }
                break;
            // The profile trophy uses t_15 and t_015 and is gated by istrophypf.
            case R.id.iv_trophy_pf:
                if (istrophypf) {
                    open_trophy_detail_dialog(R.drawable.t_15,getString(R.string.str_profile_completed),getString(R.string.str_profile_comple_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_015,getString(R.string.str_profile_completed),getString(R.string.str_profile_comple_desc));
                }
                break;
            // The pro, rated and recommended trophies use t_21 to t_23 and their locked forms,
            // each gated by its own flag.
            case R.id.iv_trophy_pro:
                if (istrophy_pro){
                    open_trophy_detail_dialog(R.drawable.t_21,getString(R.string.str_become_pro),getString(R.string.str_become_pro_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_021,getString(R.string.str_become_pro),getString(R.string.str_become_pro_desc));
                }
                break;
            case R.id.iv_trophy_rated:
                if (istrophy_rated){
                    open_trophy_detail_dialog(R.drawable.t_22,getString(R.string.str_rated_the_app),getString(R.string.str_rated_the_app_desc));
                } else {
                    open_trophy_detail_dialog(R.drawable.t_022,getString(R.string.str_rated_the_app),getString(R.string.str_rated_the_app_desc));
                }
                break;
            case R.id.iv_trophy_recommended:
                if (istrophy_recommended){
                    open_trophy_detail_dialog(R.drawable.t_23,getString(R.string.str_recommended_friends),getString(R.string.str_recommended_friends_desc));
                }else {
                    open_trophy_detail_dialog(R.drawable.t_023,getString(R.string.str_recommended_friends),getString(R.string.str_recommended_friends_desc));
                }
                break;


        }

    }
}

/*
 * Binds a list of finished fasts to history cards in a RecyclerView. Each card gets a background
 * by fast type, the fast name, the end date, the elapsed time, a mood emoji, a trophy image and a
 * progress message, and a tap forwards its position to a RecyclerOnclick callback. Mood values
 * come from a map keyed by fast ID, looked up through fastIdList at the same position as the fast,
 * so both lists must stay index-aligned. Elapsed time is read from a "hours.minutes" string, which
 * drives both the time text and the progress percentage. update and updateMoods swap in new data
 * and rebind every row.
 */
package com.rennerel.fastingapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.fastDetails;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class fasting_history_adapter extends RecyclerView.Adapter<fasting_history_adapter.MyView> {

    int count=0;
    private List<fastDetails> fastDetailsList;
    private List<String> fastIdList = new ArrayList<>();
    private List<fastDetails> fastIdList_copy = new ArrayList<>();
    /**
     * Average mood per fast ID; values 1 to 5 select an emoji, while other values or absent keys
     * show none.
     */
    private Map<String,Integer> moodAvgList  =  new HashMap<>();
    private Context context;
    RecyclerOnclick recyclerOnclick;

    private CustomSharedPreference Pref;
    private App mApp;
    private int trophyCount;
    /**
     * Keeps the caller's list and map references as given, so later edits to them show once the
     * adapter is notified; fastIdList must hold an ID for every index of fastDetailsList.
     */
    public fasting_history_adapter(Context context,
                                   List<fastDetails> fastDetailsList,
                                   Map<String, Integer> moodList,
                                   List<String> fastIdList,
                                   RecyclerOnclick recyclerOnclick) {
        this.context = context;
        this.fastDetailsList = fastDetailsList;
        this.moodAvgList = moodList;
        this.fastIdList = fastIdList;
        this.recyclerOnclick = recyclerOnclick;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_fast_history,parent,false);
        return new MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyView holder, final int position) {

        // Keeps this holder out of the recycled pool, so rows that skip an image below (no mood,
        // unknown trophy) are not shown with images left from another item through reuse.
        holder.setIsRecyclable(false);

        // A null or unknown fast type falls back to card1; types "1" to "4" pick card1 to card4.
        if(fastDetailsList.get(position).getFastType()==null){
            holder.layoutMain.setBackgroundResource(R.drawable.card1);
        }
        else if( fastDetailsList.get(position).getFastType().equals("1")){
            holder.layoutMain.setBackgroundResource(R.drawable.card1);
        }else if(fastDetailsList.get(position).getFastType().equals("2")){
            holder.layoutMain.setBackgroundResource(R.drawable.card2);
        }else if(fastDetailsList.get(position).getFastType().equals("3")){
            holder.layoutMain.setBackgroundResource(R.drawable.card3);
        }else if(fastDetailsList.get(position).getFastType().equals("4")){
            holder.layoutMain.setBackgroundResource(R.drawable.card4);
        }
        else{
            holder.layoutMain.setBackgroundResource(R.drawable.card1);
        }

        holder.tv_fast_name.setText(fastDetailsList.get(position).getFastName());
        // Formats the end time as abbreviated month and two-digit day in the default locale, so a
        // fast ending on 5 March shows as "Mar 05" in English.
        holder.tv_fast_date.setText(new SimpleDateFormat("MMM dd").format(fastDetailsList.get(position).getEndTime()));

        // Total time is a "hours.minutes" string; for "16.05" the text is 16, the hours label,
        // then "05" and the minutes label, with minutes printed as stored so a leading zero stays.
        try {
            String time = fastDetailsList.get(position).getTotalTime();
            String[] final_Time = time.split("\\.");
            int min = Integer.parseInt(final_Time[0]);
            int sec = Integer.parseInt(final_Time[1]);
            if(min>1){
                if(sec>1){
                    holder.tv_fast_time.setText(min+" "+context.getString(R.string.str_hours_capital)+", "+final_Time[1]+" "+context.getString(R.string.str_minutes_capital));
                    
                }else{
                    holder.tv_fast_time.setText(min+" "+context.getString(R.string.str_hours_capital)+", "+final_Time[1]+" "+context.getString(R.string.str_minutes_capital));

                }
            }else{
                if(sec>1){
                    holder.tv_fast_time.setText(min+" "+context.getString(R.string.str_hours_capital)+", "+final_Time[1]+" "+context.getString(R.string.str_minutes_capital));

                }else{
                    holder.tv_fast_time.setText(min+" "+context.getString(R.string.str_hours_capital)+", "+final_Time[1]+" "+context.getString(R.string.str_minutes_capital));
                }
            }


        }catch (Exception e){
            // A value with no dot throws on final_Time[1], and non-numeric parts throw on parsing;
            // either way the raw string is shown followed by the hours label only.
            holder.tv_fast_time.setText(fastDetailsList.get(position).getTotalTime()+" "+context.getString(R.string.str_hours_capital));

}




        //mood  setting
        count++;
        int x;
        // Uses the fast ID at the same position; a missing key leaves x at 0, which matches no
        // case and loads no emoji.
        if(moodAvgList.containsKey(fastIdList.get(position))){
             x= moodAvgList.get(fastIdList.get(position));
        }
        else x = 0;
        // The scale runs opposite to the drawable numbering: mood 1 loads m5 and mood 5 loads m1.
        switch (x){
            case 1:  try {  Glide.with(context).load(R.drawable.m5).into(holder.iv_fast_emoji);
                    } catch (Exception e) {


                    }
                    break;
            case 2:  try {  Glide.with(context).load(R.drawable.m4).into(holder.iv_fast_emoji);
                    } catch (Exception e) {


                    }
                    break;
            case 3:  try {  Glide.with(context).load(R.drawable.m3).into(holder.iv_fast_emoji);
                    } catch (Exception e) {


                    }
                    break;

            case 4:  try {  Glide.with(context).load(R.drawable.m2).into(holder.iv_fast_emoji);
                    } catch (Exception e) {


                    }
                    break;
            case 5:  try {  Glide.with(context).load(R.drawable.m1).into(holder.iv_fast_emoji);
                    } catch (Exception e) {


                    }
                    break;

        }


        // trophies setting
        try {
        // Trophy numbers 0 to 14 each map to one drawable, with 0 as the welcome trophy; any other
        // number leaves the image unset, and any exception here is ignored.
        switch (fastDetailsList.get(position).getTrophyNumber()){
            case 0:
                Glide.with(context).load(R.drawable.t_welcome).into(holder.iv_trophy);
                break;
            case 1:
                Glide.with(context).load(R.drawable.t_1).into(holder.iv_trophy);
                break;
            case 2:
                Glide.with(context).load(R.drawable.t_2).into(holder.iv_trophy);
                break;
            case 3:
                Glide.with(context).load(R.drawable.t_3).into(holder.iv_trophy);
                break;
            case 4:
                Glide.with(context).load(R.drawable.t_4).into(holder.iv_trophy);
                break;
            case 5:
                Glide.with(context).load(R.drawable.t_5).into(holder.iv_trophy);
                break;  case 6:
                Glide.with(context).load(R.drawable.t_6).into(holder.iv_trophy);
                break;  case 7:
                Glide.with(context).load(R.drawable.t_7).into(holder.iv_trophy);
                break;  case 8:
                Glide.with(context).load(R.drawable.t_8).into(holder.iv_trophy);
                break;  case 9:
                Glide.with(context).load(R.drawable.t_9).into(holder.iv_trophy);
                break;  case 10:
                Glide.with(context).load(R.drawable.t_10).into(holder.iv_trophy);
                break;  case 11:
                Glide.with(context).load(R.drawable.t_11).into(holder.iv_trophy);
                break;  case 12:
                Glide.with(context).load(R.drawable.t_12).into(holder.iv_trophy);
                break;  case 13:
                Glide.with(context).load(R.drawable.t_13).into(holder.iv_trophy);
                break;  case 14:
                Glide.with(context).load(R.drawable.t_14).into(holder.iv_trophy);
                break;
        }
        }
        catch (Exception e){

        }

        //setting motivation text according to progress

        float percentage = 0;
        try {

            // Fasts named TTS or MWF (in any case) carry no hours in their name, so the target is
            // taken from the planned window: expectedEndTime minus startTime in whole minutes,
            // then in whole hours.
            if(fastDetailsList.get(position).getFastName().toLowerCase().equals("tts" ) || fastDetailsList.get(position).getFastName().toLowerCase().equals("mwf") ){

             long expectedDuration = (fastDetailsList.get(position).getExpectedEndTime().getTime() - fastDetailsList.get(position).getStartTime().getTime())/1000/60;
             long expectedHours = expectedDuration / 60;

                String[] fastTime = fastDetailsList.get(position).getTotalTime().split("\\.");
                 if(!fastTime[0].equals("00")){

                     if(fastTime.length>0){
                         // This reduces to hours × 100 / expectedHours in integer arithmetic. For
                         // example, 18 hours of a 36-hour plan gives 50.
                         percentage = (int) (Long.parseLong(fastTime[0])*100*60/(expectedHours*60));
                     }

                 }
                else{
                     // When the hours part is "00", only minutes have passed; the formula reduces
                     // to minutes × 100 / planned minutes, so 45 minutes of a 1440-minute plan
                     // gives 270000 / 86400 = 3.
                     if(fastTime.length>1){
                         percentage = (int) (Long.parseLong(fastTime[1])*100*60/(expectedDuration*60));
                     }

                 }

            }
            else{
              // Other fasts are named like "16:8", where the part before the colon is the target
              // in hours. A name without a leading number throws NumberFormatException, and a
              // target of 0 makes the long division throw ArithmeticException; both cases go to
              // the fallback below.
              int expectedHours=0;

              String[] expected = fastDetailsList.get(position).getFastName().split(":");
              if(expected.length>0){
                  expectedHours=Integer.parseInt(expected[0]);
              }

              String[] fastTime = fastDetailsList.get(position).getTotalTime().split("\\.");
              if(!fastTime[0].equals("00")){
                  if(fastTime.length>0){
                      // Integer division truncates: 12 hours of a 16-hour target gives 1200 / 16 =
                      // 75.
                      percentage = Long.parseLong(fastTime[0])*100/(expectedHours);
                  }
              }
              else{
                  if(fastTime.length>1){
                      percentage = Long.parseLong(fastTime[1])*100/ (expectedHours);
                  }
              }
            }




            // set message according to percentage
            Log.d(Utils.TAG, "check percentage :" + percentage);
            // Up to 25 gives the first message, above 25 up to 50 the second, above 50 up to 99.99
            // the third, and 100 or more the achievement message; the 75 from the example above
            // selects the third.
            if(percentage<=25){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_25_message));
            }
            else if(percentage<=50&&percentage>=25){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_50_message));
            }
            else if(percentage<=99.99&&percentage>=50){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_75_message));
            }else{
                holder.tv_fast_status.setText(context.getString(R.string.str_achieve_message));
            }

        }
        catch (Exception e){

        // Fallback when the name-based calculation throws: for every fast type, the target comes
        // from the planned window, as it does for TTS and MWF.
        try {
            long expectedDuration = (fastDetailsList.get(position).getExpectedEndTime().getTime() - fastDetailsList.get(position).getStartTime().getTime())/1000/60;
            long expectedHours = expectedDuration / 60;

            String[] fastTime = fastDetailsList.get(position).getTotalTime().split("\\.");
            if(fastTime[0].equals("00")  ){
                if(fastTime.length>1){
                    // Minutes are compared against the planned minutes, so "00.30" on a 120-minute
                    // plan gives 3000 / 120 = 25.
                    percentage = Long.parseLong(fastTime[1])*100/ (expectedDuration);
                }
            }
            else{

                if(fastTime.length>0){
                    // A planned window under one hour makes expectedHours 0, so this division
                    // throws and ends in the log below.
                    percentage = Long.parseLong(fastTime[0])*100/(expectedHours);

                }

            }
            Log.d(Utils.TAG, "check percentage catch :" + percentage);
            if(percentage<=25){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_25_message));
            }
            else if(percentage<=50&&percentage>=25){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_50_message));
            }
            else if(percentage<=99.99&&percentage>=50){
                holder.tv_fast_status.setText(context.getString(R.string.str_above_75_message));
            }else{
                holder.tv_fast_status.setText(context.getString(R.string.str_achieve_message));
            }
        }
        catch (Exception e1){
            // If this also fails, the status text keeps whatever it already showed and only a log
            // line is written.
            Log.d(Utils.TAG, getClass() + ": check percentage Exception e  : " + e1.getMessage());
        }

        }




        // Logs an analytics event, then passes the position captured at bind time to the callback,
        // which can use it to index the same list.
        holder.layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.analytics(context,"analytics_history_edit");

                recyclerOnclick.ClickNext(position);
            }
        });



    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives.
        return fastDetailsList==null ? 0 : fastDetailsList.size();
    }

    /**
     * Looks up each view of layout_fast_history once, so every bind sets them directly.
     */
    public class MyView extends RecyclerView.ViewHolder{
        private View view;
        private TextView tv_fast_status,tv_fast_name,tv_fast_time,tv_fast_date;
        private ImageView iv_fast_emoji,iv_trophy;
        private RelativeLayout layoutMain;
         public MyView(@NonNull View itemView) {
             super(itemView);
             this.view=itemView;
            tv_fast_status=view.findViewById(R.id.tv_fast_status);
            tv_fast_name=view.findViewById(R.id.tv_fast_name);
            tv_fast_time=view.findViewById(R.id.tv_fast_time);
            tv_fast_date=view.findViewById(R.id.tv_fast_date);
            iv_fast_emoji=view.findViewById(R.id.iv_fast_emoji);
            iv_trophy=view.findViewById(R.id.iv_trophy);
            layoutMain=view.findViewById(R.id.layoutMain);

         }
    }


    /**
     * Replaces the list reference, also kept as fastIdList_copy, and rebinds every row; fastIdList
     * and the mood map are not replaced here, so they must still line up with the new list.
     */
    public void update(List<fastDetails> details){
        this.fastIdList_copy=details;
        this.fastDetailsList=details;
        notifyDataSetChanged();
    }
    /**
     * Replaces the mood map and rebinds every row so that emojis reflect the new averages.
     */
    public void updateMoods(Map<String, Integer> moodAvgMap) {
        this.moodAvgList=moodAvgMap;
        notifyDataSetChanged();
    }
    /**
     * Reads each entry of a typed array resource as a resource ID, using 0 for entries that are
     * not resources, and recycles the TypedArray before returning, since it must not be used after
     * that.
     */
    public List<Integer> getResourceList(int resId){
        TypedArray carray = context.getResources().obtainTypedArray(resId);
        int length = carray.length();
        List<Integer> array = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            array.add(carray.getResourceId(i, 0));
        }
        carray.recycle();
        return array;
    }
    /**
     * Callback for card taps; it receives the adapter position of the tapped fast.
     */
    public interface RecyclerOnclick{
        void ClickNext(int position);
    }
}

/*
 * Shows up to six buddies' fasts as cards in a RecyclerView. Each card has the name, an avatar, a
 * live badge, start and expected end times, and a circular gauge of elapsed fasting time. The list
 * given to the constructor or to update is read on every bind. For fasts named mwf or tts, that
 * list is rewritten in place so the buddy shows as not running. Binding reads the stored language
 * choice from CustomSharedPreference to pick the localized live image. Card taps hand the buddy at
 * that position to the buddy_click callback.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.textDrawble.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.pawelkleczkowski.customgauge.CustomGauge;

public class morebuddyAdapter extends RecyclerView.Adapter<morebuddyAdapter.MyView> {

    /**
     * Number of rows getItemCount returns when the list holds more than six buddies.
     */
    private int max =6;
    private List<buddy> buddiesfast_list=null;
    private Context context;
    private buddy_click buddy_click;
    /**
     * Pattern for the start and end times: weekday plus a 12-hour clock, e.g. Mon 08:30 PM,
     * formatted in the default locale.
     */
    private String DATE_FORMAT_TWO = "EEE hh:mm a";
    /**
     * Created only when the constructor gets a non-null context, yet onBindViewHolder reads it for
     * every row.
     */
    private CustomSharedPreference Pref;
    private App mApp;

    /**
     * Caches the views of one layout_more_buddy row so binding does not look them up again.
     */
    public class MyView extends RecyclerView.ViewHolder {

        private TextView txt_username,txt_startdate,txt_notRunning,txt_hours;
        private CardView cv_buddy;
        private CustomGauge progressbar;
        private CircleImageView iv_user_pic;
        private ImageView iv_live_text;
        private View live;
        private View view;

        public MyView(View view) {
            super(view);
            txt_username= view.findViewById(R.id.txt_username);
            cv_buddy = view.findViewById(R.id.cv_buddy);
            txt_startdate= view.findViewById(R.id.txt_startdate);
            progressbar= view.findViewById(R.id.progressbar);
            iv_user_pic = view.findViewById(R.id.iv_user_pic);
            txt_notRunning = view.findViewById(R.id.txt_notRunning);
            txt_hours = view.findViewById(R.id.txt_hours);
            live = view.findViewById(R.id.live);
            iv_live_text = view.findViewById(R.id.iv_live_text);
            this.view = view;
        }
    }

    public morebuddyAdapter(Context context,
                            List<buddy> buddiesfast_list,
                            buddy_click buddy_click) {
        this.context = context;
        this.buddiesfast_list = buddiesfast_list;
        this.buddy_click = buddy_click;
        // Pref and mApp are built only for a non-null context. Binding dereferences both Pref and
        // context, so with a null context onBindViewHolder throws.
        if(this.context != null){
            Pref = new CustomSharedPreference(context);
            mApp = (App) context.getApplicationContext();
        }
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_more_buddy, parent, false);

        return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(final MyView holder, final int position) {

        // Trimmed once here; the same trimmed name also feeds the letter avatar below.
        String userName = buddiesfast_list.get(position).getUserName().trim();
        holder.txt_username.setText(userName.trim());

        // A fast named mwf or tts, in any letter case, is renamed to the not-running string and
        // switched off on the shared buddy object itself. The visibility and gauge branches below
        // then treat it as stopped, and later binds see the new name.
        if(buddiesfast_list.get(position).getFastName().toLowerCase().equals("mwf") || buddiesfast_list.get(position).getFastName().toLowerCase().equals("tts")){
            buddiesfast_list.get(position).setFastName(context.getString(R.string.str_not_running));
            buddiesfast_list.get(position).setFastOn(false);
        }
        holder.cv_buddy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // position is the value captured at bind time. Any exception from the callback
                    // is shown as a short toast with its message instead of propagating.
                    buddy_click.onBuddyClick(buddiesfast_list.get(position),false);
                }catch (Exception e){
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // An empty or en language value gives the default live image, and fr, de and es pick their
        // own drawables. Any other value leaves whatever image the view already had.
        if(Pref.getkeyvalue("myLanguage").equals("") || Pref.getkeyvalue("myLanguage").equals("en")){
            holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_text));
        }else if(Pref.getkeyvalue("myLanguage").equals("fr")) {
            holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_f));
        }else if(Pref.getkeyvalue("myLanguage").equals("de")) {
            holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_g));
        }else if(Pref.getkeyvalue("myLanguage").equals("es")) {
            holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_s));
        }


        // Running fasts show the live dot, the badge and the start/end line; stopped ones show
        // only the not-running text.
        if(buddiesfast_list.get(position).isFastOn()){
            holder.live.setVisibility(View.VISIBLE);
            holder.iv_live_text.setVisibility(View.VISIBLE);
            holder.txt_startdate.setVisibility(View.VISIBLE);
            holder.txt_notRunning.setVisibility(View.GONE);
        }else {
            holder.live.setVisibility(View.GONE);
            holder.iv_live_text.setVisibility(View.GONE);
            holder.txt_notRunning.setVisibility(View.VISIBLE);
            holder.txt_startdate.setVisibility(View.GONE);
        }

        try {
            // With no profile URL, the avatar is a 100x100 grey tile with the first letter of the
            // name; otherwise Glide loads the URL with the user icon as placeholder. An empty name
            // or a null profile throws here and is swallowed, leaving the previous image.
            if(buddiesfast_list.get(position).getUserProfile().equals("")){
                char ch = userName.trim().charAt(0);
                TextDrawable drawable = TextDrawable.builder(context)
                        .beginConfig()
                        .width(100)
                        .height(100)
                        .endConfig()
                        .buildRoundRect(String.valueOf(ch),context.getResources().getColor(R.color.color_gray),0);
                holder.iv_user_pic.setImageDrawable(drawable);
            }else{
                Glide.with(context)
                        .load(buddiesfast_list.get(position).getUserProfile())
                        .placeholder(R.drawable.ic_user)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_user_pic);
            }
        }catch (Exception e){
        }


        try {
            // Builds text such as label Mon 08:30 PM | label Tue 12:30 AM from the localized start
            // and end labels. A null start or end time throws, and the outer catch then skips the
            // whole gauge block.
            holder.txt_startdate.setText(context.getString(R.string.str_buddy_start)+" "+
                    new SimpleDateFormat(DATE_FORMAT_TWO).format(buddiesfast_list.get(position).getStartTime())
                    +" | "+context.getString(R.string.str_buddy_end)+" "+new SimpleDateFormat(DATE_FORMAT_TWO).format(buddiesfast_list
                    .get(position).getExpectedEndTime()));
            try {
                if(buddiesfast_list.get(position).isFastOn()){
                    // The gauge starts at 270 degrees with an end value of 360, so its value reads
                    // as degrees of a full turn.
                    holder.progressbar.setStartAngle(270);
                    holder.progressbar.setEndValue(360);
                    long diff;
                    Date databasedate =buddiesfast_list.get(position).getStartTime();
                    // Planned hours come from the text of the fast name before the first colon,
                    // e.g. 16:8 gives 16. A name without a numeric prefix throws
                    // NumberFormatException, and zero hours throws on division; both are caught
                    // and logged below.
                    String fast_hours = buddiesfast_list.get(position).getFastName().split(":")[0];
                    int fast_Hrs = Integer.parseInt(fast_hours);
                    Date currentDate = Calendar.getInstance().getTime();
                    // A start time in the future leaves the hours text and the gauge value
                    // untouched.
                    if(!databasedate.after(currentDate)) {
                        diff =  (currentDate).getTime() - (databasedate).getTime();
                        long diffhours = TimeUnit.MILLISECONDS.toHours(diff);
                        long diffminutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                        // Whole elapsed hours, zero-padded to two digits: 4 h 30 min shows 04h.
                        String formatted = String.format("%02d", diffhours);
                        holder.txt_hours.setText(formatted+"h");
                        // gauge value in degrees: elapsed time over planned fast length
                        long value;
                        // From one hour on, only whole hours count: 4 h 30 min on a 16-hour fast
                        // gives 360*60*4/(16*60) = 90. Under an hour, minutes are used: 45 min
                        // gives 360*45/960 = 16 after integer division.
                        if (!formatted.equals("00")) {
                            value = (360 * 60 * Long.parseLong(formatted))/(fast_Hrs*60);
                        }else {
                            value = (360 * diffminutes)/(fast_Hrs*60);
                        }
                        holder.progressbar.setValue((int) value);
                    }
                    // Fast types 1, 2 and 3 choose the beginner, experienced and professional
                    // gradients; any other value uses the manual colours.
                    if(buddiesfast_list.get(position).getFastType().equals("1")){
                        holder.progressbar.setPointStartColor(ContextCompat.getColor(context,R.color.color_start_beginners));
                        holder.progressbar.setPointEndColor(ContextCompat.getColor(context,R.color.color_end_beginners));
                    }else if(buddiesfast_list.get(position).getFastType().equals("2")){
                        holder.progressbar.setPointStartColor(ContextCompat.getColor(context,R.color.color_start_experienced));
                        holder.progressbar.setPointEndColor(ContextCompat.getColor(context,R.color.color_end_experienced));
                    }else if(buddiesfast_list.get(position).getFastType().equals("3")){
                        holder.progressbar.setPointStartColor(ContextCompat.getColor(context,R.color.color_start_professional));
                        holder.progressbar.setPointEndColor(ContextCompat.getColor(context,R.color.color_end_professional));
                    }else{
                        holder.progressbar.setPointStartColor(ContextCompat.getColor(context,R.color.color_start_manual));
                        holder.progressbar.setPointEndColor(ContextCompat.getColor(context,R.color.color_end_manual));
                    }
                }else{
                    // A stopped fast gets an empty, all-white gauge.
                    holder.progressbar.setValue(0);
                    holder.progressbar.setPointStartColor(ContextCompat.getColor(context,R.color.white));
                    holder.progressbar.setPointEndColor(ContextCompat.getColor(context,R.color.white));
                }
            }catch (Exception e){
                Log.d(Utils.TAG, "morebuddyAdapter setProgressbar: exception :"+e.getMessage());
            }
        }catch (Exception e){
            Log.d(Utils.TAG, "morebuddyAdapter setProgressbar:Exception  exception :"+e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // Lists longer than six are cut to max rows, and shorter ones show every item. A null list
        // throws here.
        if(buddiesfast_list.size()>6){
            return max;
        }else {
        return buddiesfast_list.size();
        }
    }

    /**
     * Replaces the list reference rather than copying its contents, then redraws every row.
     */
    public void update(List<buddy> list){
        List<buddy> dataList = new ArrayList<>();
        this.buddiesfast_list = list;
        notifyDataSetChanged();
    }
}

/*
 * Shows a short list of buddies on the home screen. Each row has the user name, the buddy's
 * current fast, a live badge while a fast runs, and an avatar that is either a loaded profile
 * photo or a tile with the name's first letter. The row count is capped at two, and a tap hands
 * the buddy to a buddy_click listener. The live badge image is chosen by the language stored in
 * shared preferences, read through the CustomSharedPreference made in the constructor.
 */
package com.rennerel.fastingapp.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.DataModels.buddy;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.CustomSharedPreference;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.Utils.textDrawble.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class homebuddyAdapter extends RecyclerView.Adapter<homebuddyAdapter.MyView> {
    private List<buddy> buddiesfast_list;
    private Context context;
    /**
     * Upper bound on the rows reported by getItemCount.
     */
    private int max=2;
    private buddy_click buddy_click;
    private CustomSharedPreference Pref;
    private App mApp;

    public homebuddyAdapter(Context context, List<buddy> buddiesfast_list, com.rennerel.fastingapp.Interfaces.buddy_click buddy_click) {
        this.context = context;
        this.buddiesfast_list = buddiesfast_list;
        this.buddy_click=buddy_click;
        // Preferences and App are set up only when the context is non-null; onBindViewHolder reads
        // Pref, so binding needs a context.
        if (context != null) {
            Pref = new CustomSharedPreference(this.context);
            mApp = (App) context.getApplicationContext();
        }
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_home_buddy
        ,parent,false);
        return new MyView(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyView holder, int position) {

        // MWF and TTS fasts are rewritten in the buddy object itself to the not-running label with
        // fastOn false, so the list passed in is changed and later binds see the new name with the
        // badge hidden.
        if(buddiesfast_list.get(position).getFastName().toLowerCase().equals("mwf") || buddiesfast_list.get(position).getFastName().toLowerCase().equals("tts")  ){

            buddiesfast_list.get(position).setFastName(context.getString(R.string.str_not_running));
            buddiesfast_list.get(position).setFastOn(false);

        }

     // The trimmed name is also reused below as the source of the avatar letter.
     String username =  buddiesfast_list.get(position).getUserName().trim();
        holder.txt_username.setText(username.trim());
        holder.txt_fastname.setText(buddiesfast_list.get(position).getFastName());
        // Passes the buddy at this position, with false as the second argument; any exception from
        // the listener is shown to the user as a short toast of its message.
        holder.rl_buddyitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               try{
                   buddy_click.onBuddyClick(buddiesfast_list.get(position),false);
               }
               catch (Exception e){
                   Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
               }
            }
        });

        // An empty or "en" language uses the default live image, and fr, de and es each get their
        // own; any other code leaves the image the layout set.
        if(!Pref.getkeyvalue("myLanguage").equals("")&&!Pref.getkeyvalue("myLanguage").equals("en")){

            if(Pref.getkeyvalue("myLanguage").equals("fr")){
                holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_f));

            }
            else if(Pref.getkeyvalue("myLanguage").equals("de")){
                holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_g));

            }    else if(Pref.getkeyvalue("myLanguage").equals("es")){
                holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_s));

            }

        }   else{
            holder.iv_live_text.setImageDrawable(ContextCompat.getDrawable(context,R.drawable.ic_live_text));
        }


        // A running fast shows both badge views and colors the fast name with the primary color;
        // otherwise the badges are GONE, so they take no space in the row.
        if(buddiesfast_list.get(position).isFastOn()){
            holder.live.setVisibility(View.VISIBLE);
            holder.iv_live_text.setVisibility(View.VISIBLE);
            holder.txt_fastname.setTextColor(ContextCompat.getColor(context,R.color.colorPrimary));
        }
        else {
       holder.txt_fastname.setTextColor(ContextCompat.getColor(context,R.color.color_gray_light));
            holder.live.setVisibility(View.GONE);
            holder.iv_live_text.setVisibility(View.GONE);
        }

        // When a profile URL is present, Glide loads it, showing ic_user until the image arrives
        // and caching with the AUTOMATIC disk strategy.
        try {

            // With no profile URL, a 100×100 gray tile with the name's first letter is drawn; an
            // empty name makes charAt(0) throw, which is caught and logged, leaving the image
            // unchanged.
            if(buddiesfast_list.get(position).getUserProfile().equals("")){

            char Buttername = username.trim().charAt(0);
            TextDrawable drawable = TextDrawable.builder(context).beginConfig().width(100).height(100).endConfig().buildRoundRect(
            String.valueOf(Buttername), context.getResources().getColor(R.color.color_gray), 0);
            holder.iv_user_pic.setImageDrawable(drawable);

            }
            else{
                ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(buddiesfast_list.get(position).getUserProfile())
                        .placeholder(R.drawable.ic_user))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .into(holder.iv_user_pic);

            }
        }
        catch (Exception e){
            Log.d(Utils.TAG, "onBindViewHolder: Exceptoin e" + e.getMessage());
        }

    }

    @Override
    public int getItemCount() {

        // Caps the row count at max: five buddies show two rows, while one buddy shows one.
        if(buddiesfast_list.size()>2){
            return max;
        }
        else
       return  buddiesfast_list.size();
    }

    /**
     * Holds the row views, found once per inflated layout_home_buddy.
     */
    public class MyView extends RecyclerView.ViewHolder{
  private View view;
 private TextView txt_username;
 private    TextView txt_fastname;
private RelativeLayout rl_buddyitem;
 private CircleImageView iv_user_pic;
private View live;
private ImageView iv_live_text;
        public MyView(@NonNull View itemView) {
            super(itemView);
            txt_username  = itemView.findViewById(R.id.txt_username);
            txt_fastname  = itemView.findViewById(R.id.txt_fastname);
            rl_buddyitem = itemView.findViewById(R.id.rl_buddyitem);
            iv_user_pic = itemView.findViewById(R.id.iv_user_pic);
            live  = itemView.findViewById(R.id.live);
            iv_live_text = itemView.findViewById(R.id.iv_live_text);
            this.view=itemView;


        }
    }
}

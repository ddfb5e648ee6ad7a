/*
 * Lists motivation messages from other users as coloured cards. Each entry is a map: its username
 * value becomes the first line, followed by a fixed localized phrase. Its colortype string selects
 * both a quoted motivation text and a card colour. A binding error in a row is logged with its
 * position rather than thrown, so one bad entry leaves that card partly filled without stopping
 * the list.
 */
package com.rennerel.fastingapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rennerel.fastingapp.R;

import java.util.List;
import java.util.Map;

public class multiple_motivation_adapter extends RecyclerView.Adapter<multiple_motivation_adapter.MyView> {

    private Context context;
    /**
     * Each map needs a username value and a colortype value. The list must not be null, since
     * getItemCount reads its size.
     */
    private List<Map<String,Object>> motivationList;

    /**
     * Holds the two text lines and the card whose background is recoloured for each entry.
     */
    public class MyView extends RecyclerView.ViewHolder {

        private TextView tv_one, tv_sec;
        private CardView card_item_;
        private View view;

        public MyView(View view) {
            super(view);
            this.view=view;
            //initializing views
            tv_one = view.findViewById(R.id.tv_one);
            tv_sec = view.findViewById(R.id.tv_sec);
            card_item_ = view.findViewById(R.id.card_item_);
        }
    }

    public multiple_motivation_adapter(Context context, List<Map<String,Object>> motivationList){
        this.context = context;
        this.motivationList = motivationList;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multi_motivation, parent, false);
       return new MyView(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        // Holders are marked non-recyclable, so RecyclerView does not reuse this row's views for
        // other positions once it scrolls away. A missing username or colortype throws a
        // NullPointerException, which is caught below.
        try{
            //setting  isRecyclerable to false
            holder.setIsRecyclable(false);
            //creating text with username and message
            String text = this.motivationList.get(position).get("username").toString().trim() + " "+context.getString(R.string.sub_text_one);
            // A username of "  abc " becomes abc followed by a space and the sub_text_one string.
            // colortype is then compared with String.equals, so only String values match. An
            // Integer 0, or any value outside "0" to "11", leaves the text and colour as the
            // layout defines them.
            holder.tv_one.setText(text);

           //setting different background color and motivation statement
           if(this.motivationList.get(position).get("colortype").equals("0")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_one)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_first));
           }
           else if(this.motivationList.get(position).get("colortype").equals("4")) {
               // Keys and resources follow different orders here: colortype 4 pairs the second
               // message with the fifth colour, and colortype 1 pairs the fifth message with the
               // second colour.
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_sec)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_fifth));
           } else if(this.motivationList.get(position).get("colortype").equals("2")){
               // The other colortypes, n = 0, 2, 3 and 5 to 11, use the (n+1)th message and
               // colour; e.g. 2 uses motivation_third with color_motivation_third.
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_third)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_third));
           } else if(this.motivationList.get(position).get("colortype").equals("3")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_fourth)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_fourth));
           } else if(this.motivationList.get(position).get("colortype").equals("1")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_five)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_sec));
           } else if(this.motivationList.get(position).get("colortype").equals("5")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_six)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_six));
           } else if(this.motivationList.get(position).get("colortype").equals("6")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_seven)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_seven));
           } else if(this.motivationList.get(position).get("colortype").equals("7")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_eight)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_eight));
           } else if(this.motivationList.get(position).get("colortype").equals("8")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_nine)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_nine));
           } else if(this.motivationList.get(position).get("colortype").equals("9")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_ten)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_ten));
           } else if(this.motivationList.get(position).get("colortype").equals("10")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_eleven)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_eleven));
           } else if(this.motivationList.get(position).get("colortype").equals("11")){
               holder.tv_sec.setText("\""+context.getString(R.string.motivation_twelve)+"\"");
               holder.card_item_.setCardBackgroundColor(context.getColor(R.color.color_motivation_twelve));
           }
        }catch (Exception e){
            // Logs the failing position with the stack trace; the row keeps whatever was filled
            // before the exception.
            Log.e("multiple_motivation_adapter", "Could not bind motivation item at position " + position, e);
        }
    }

    @Override
    public int getItemCount() {
        // One card per map, with no cap on the count.
        return this.motivationList.size();
    }

}

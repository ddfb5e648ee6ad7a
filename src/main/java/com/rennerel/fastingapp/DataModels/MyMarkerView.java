/*
 * Chart marker that shows the value behind a highlighted point: refreshContent looks up the
 * entry's x position in the given list and formats that value by type, and getOffset places the
 * marker above the point.
 */
package com.rennerel.fastingapp.DataModels;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;

import java.util.List;

public class MyMarkerView extends MarkerView {
    private final TextView tvContent;
    private List<DateValuePair> listl;
    private String type, parameter;

    public MyMarkerView(Context context, int layoutResource, List<DateValuePair>ll, String stringType, String aParameter) {
        super(context, layoutResource);
        this.listl=ll;
        this.type = stringType;
        this.parameter = aParameter;

        // find your layout components
        tvContent = findViewById(R.id.tvContent);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // The x value is truncated to an index, so x 2.9 reads entry 2. For "step", "fast" and
            // "weight" the value is cut to a whole number (72.8 gives "72") before the parameter
            // suffix; "water" keeps one decimal (2.46 gives "2.5") with the default locale's
            // separator. Other types leave the text unchanged.
            if (type.equals("step") || type.equals("fast") || type.equals("weight")){
                tvContent.setText(String.valueOf((int)listl.get((int) e.getX()).getValue()) + parameter);
            }else if (type.equals("water")) {
                String text=String.format("%.1f", (listl.get((int) e.getX()).getValue()));
                tvContent.setText(text + parameter);
            }
        } catch (Exception ex) {
            // A bad index or null list is only logged.
            Log.d(Utils.TAG, "refreshContent: Ee"+ex.getMessage());
        }

        // Runs after the text is set, so the base class works with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the marker horizontally and puts its bottom at the point: a 120 by 40 marker is
        // offset by (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}

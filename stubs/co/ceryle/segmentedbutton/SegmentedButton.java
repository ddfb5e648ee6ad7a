// Stand-in for SegmentedButton (co.ceryle.segmentedbutton), which no registry here serves.
// Only what the app uses: one segment of a SegmentedButtonGroup, a centred label (android:text) whose typeface can be set.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }
}

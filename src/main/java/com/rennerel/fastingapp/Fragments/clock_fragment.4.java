package com.rennerel.fastingapp.Fragments;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.rennerel.fastingapp.Activities.stagesDescriptionActivity;
import com.rennerel.fastingapp.App;
import com.rennerel.fastingapp.Interfaces.buddy_click;
import com.rennerel.fastingapp.R;
import com.rennerel.fastingapp.Utils.Utils;
import com.rennerel.fastingapp.testFasting2;
import java.util.Calendar;
import java.util.Date;

public class clock_fragment extends Fragment implements testFasting2, View.OnClickListener, buddy_click {
    private Context context;
    private float centreX, centreY;
    private float redius;
    private RelativeLayout layout_screenshot;
    private int fasting_window = 0;
    private int count_stages = 0;
    private App mApp;

    //places a stage icon on the clock circle at the given angle
    public void setpoint(int angle, ImageView finalAngleview, Drawable drawable) {
        try {
            count_stages = count_stages + 1;
            Path myPath = new Path();
            myPath.addCircle(centreX, centreY, redius, Path.Direction.CW);
            FloatPoint[] array = getPoints(myPath);
            float x, y;

            finalAngleview.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            finalAngleview.setImageDrawable(drawable);
            finalAngleview.getLayoutParams().height = (int) dpTopixel(45);
            finalAngleview.getLayoutParams().width = (int) dpTopixel(45);
            // Ids run 1, 2, 3 in call order and are sent as "flag", so the call order decides
            // which stage description opens.
            finalAngleview.setId(count_stages);

            // the circle path starts at 3 o'clock, so shift the angle by 90 degrees
            int endAngle = 90;
            if (angle - endAngle <= 0) {
                angle = 360 - (endAngle - angle);
                // Subtracting half the 45dp icon size centres the icon on the circle point.
                x = array[angle].x - ((int) dpTopixel(45)) / 2;
                y = array[angle].y - ((int) dpTopixel(45)) / 2;

                finalAngleview.setX(x);
                finalAngleview.setY(y);

            } else {
                angle = angle - endAngle;
                x = array[angle].x - ((int) dpTopixel(45)) / 2;
                y = array[angle].y - ((int) dpTopixel(45)) / 2;

                finalAngleview.setX(x);
                finalAngleview.setY(y);
            }

            layout_screenshot.addView(finalAngleview);
            layout_screenshot.requestLayout();

            finalAngleview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(context, stagesDescriptionActivity.class);
                        intent.putExtra("flag", finalAngleview.getId());
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    public void seFragment() {
        try {
            buddy_fragment buddy_fragment = new buddy_fragment(this);
            FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentManager.setCustomAnimations(R.anim.slide_left, R.anim.slide_right);
            fragmentManager.replace(R.id.mainFrame, buddy_fragment, "buddy_fragment");
            // Pressing back returns to this clock screen.
            fragmentManager.addToBackStack("buddy_fragment");
            fragmentManager.commit();
        } catch (Exception e) {
        }

    }

    public float dpTopixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private boolean check_overlap(Date startTime) {
        try {
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(startTime);
            // With a fasting_window of 0 the end equals the start, so only the second condition
            // can match.
            endCal.add(Calendar.HOUR, fasting_window);

            boolean ifAlready = false;
            for (int i = 0; i < mApp.getAllFastDetailsList().size(); i++) {

                //overlap if an existing fast starts inside the new window, or the new start falls inside an existing fast
                if ((mApp.getAllFastDetailsList().get(i).getStartTime().after(startTime) &&
                        mApp.getAllFastDetailsList().get(i).getStartTime().before(endCal.getTime())) ||
                        (startTime.after(mApp.getAllFastDetailsList().get(i).getStartTime()) &&
                                startTime.before(mApp.getAllFastDetailsList().get(i).getEndTime()))) {
                    ifAlready = true;
                    break;
                }
            }
            return ifAlready;
        } catch (Exception e) {
            Log.d(Utils.TAG, "check_overlap: Exception :" + e.getMessage());
        }
        return false;
    }

    /**
     * Samples 361 points evenly along the path, so the index is roughly the angle in degrees.
     * Unfilled slots stay null.
     */
    private FloatPoint[] getPoints(Path myPath) {
        FloatPoint[] lstPoint = new FloatPoint[361];
        PathMeasure myPathMeasure = new PathMeasure(myPath, false);

        float pathLength = myPathMeasure.getLength();
        float distance = 0f;
        // For a 300px-long path each step is 300/361 ≈ 0.83px; index 360 lands just before the
        // start point.
        float speed = pathLength / 361;

        float[] point = null;

        int counter = 0;
        while ((distance < pathLength) && (counter < 361)) {
            point = new float[2];
            myPathMeasure.getPosTan(distance, point, null);

            lstPoint[counter] = new FloatPoint(point[0], point[1]);

            counter++;
            distance += speed;
        }

        return lstPoint;
    }


}

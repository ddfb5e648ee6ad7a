// Stand-in for the showcase GuideView library (smartdevelop.ir.eram.showcaseviewlib), which no registry here serves.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** Told after the guide was closed, with the view it pointed at. */
    void onDismiss(View view);
}

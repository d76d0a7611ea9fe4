package ir.samanjafari.easycountdowntimer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for EasyCountDownTextview (ir.samanjafari.easycountdowntimer, not served here): a
 * TextView; the app only checks that its layout holds one.
 */
public class EasyCountDownTextview extends TextView {

    public EasyCountDownTextview(Context context) {
        super(context);
    }

    public EasyCountDownTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

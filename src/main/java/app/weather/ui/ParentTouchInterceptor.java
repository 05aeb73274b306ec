/*
 * Touch listener that sets the parent's disallow-intercept flag from each event and never consumes
 * the event itself.
 */
package app.weather.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class ParentTouchInterceptor implements android.view.View.OnTouchListener {

    // Keeps the parent from intercepting while the finger is down or moving; releases it on up or cancel.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // getAction is compared with raw constants: 0 is down, 1 up, 2 move and 3 cancel. Any
        // other value, including secondary-pointer actions that carry index bits, leaves the
        // parent's flag as it is.
        int action = motionEvent.getAction();
        boolean disallow;

        if (action != 0) {
            if (action == 1 || action == 2 || action == 3) {
                if (action == 2) { disallow = true; } else { disallow = false; }

                ViewParent parent = view.getParent();
                // A view with no parent has nothing to notify, so the event passes through
                // unchanged.
                if (parent == null) {
                    return false;
                }

                parent.requestDisallowInterceptTouchEvent(disallow);
                // Returning false on every path leaves the event to the view's own handling.
                return false;
            }

            return false;
        }

        disallow = true;

        ViewParent parent = view.getParent();
        if (parent == null) {
            return false;
        }

        parent.requestDisallowInterceptTouchEvent(disallow);
        return false;
    }
}

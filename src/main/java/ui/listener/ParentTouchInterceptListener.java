package ui.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the parent from stealing touches while this view is being touched, and hands control back
 * on release.
 */
public final class ParentTouchInterceptListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Requested on every event, so a parent that resets the flag mid-gesture is overridden
        // again.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        // Only on ACTION_UP may the parent intercept again. Returning false leaves
        // the event to the view itself.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}

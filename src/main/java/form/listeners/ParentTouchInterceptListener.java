/*
 * Stops the parent from intercepting touch events for the current gesture, and allows interception
 * again once the finger lifts.
 */
package form.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
            return false;
        }
        // Returning false lets the view handle the event itself.
        return false;
    }
}

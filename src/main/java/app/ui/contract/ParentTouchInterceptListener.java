package app.ui.contract;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the parent view from intercepting touch events until the finger is lifted.
 */
public final class ParentTouchInterceptListener implements View.OnTouchListener {

    /**
     * Returning false leaves the event unconsumed, so the view's own touch handling still runs
     * after this listener.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Called on every event, so the parent is kept from intercepting throughout the gesture,
        // not only on its first event.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Interception is released only on ACTION_UP. ACTION_CANCEL does not take this branch.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}

package app.ui.contract;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the parent from intercepting touches while a gesture is in progress, so nested scrolling
 * stays with this view.
 */
public final class ParentScrollTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // This is set on every event, so each gesture claims the touch stream from its first
        // event.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        // Only the end of a gesture hands interception back to the
        // parent.
        if (motionEvent.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        view.getParent().requestDisallowInterceptTouchEvent(false);
        // Returns false so the view still processes the touch itself.
        return false;
    }
}

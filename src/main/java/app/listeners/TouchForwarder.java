/*
 * Relays View touch events to a TouchCallback.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {
    public final TouchCallback callback;

    public interface TouchCallback {
        boolean onTouchEvent(MotionEvent motionEvent);
    }

    public TouchForwarder(TouchCallback touchCallback, int id) {
        this.callback = touchCallback;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The view is dropped and the callback's boolean is returned, so under
        // View.OnTouchListener the callback decides whether the touch is consumed.
        return this.callback.onTouchEvent(motionEvent);
    }
}

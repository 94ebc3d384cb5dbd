/*
 * Consumer run when a holder reports its surface result. It logs, then releases the listener kept
 * on the surface callback's enclosing view and clears that field.
 */
package listener.adapters;

import core.ContentTagHolder;
import core.Logger;
import util.Consumer;

public final class SurfaceReleaseCallback implements Consumer {
    public final androidx.camera.view.d_2.b_2 surfaceCallback;

    public SurfaceReleaseCallback(androidx.camera.view.d_2.b_2 surfaceCallback) {
        this.surfaceCallback = surfaceCallback;
    }

    @Override
    public final void accept(Object obj) {
        ContentTagHolder.Result result = (ContentTagHolder.Result) obj;
        androidx.camera.view.d_2.b_2 surfaceCallback = this.surfaceCallback;
        Logger.debug("SurfaceViewImpl", "Safe to release surface.");
        androidx.camera.view.d_2 surfaceView = surfaceCallback.this$0;
        androidx.camera.view.c_2.a_2 listener = surfaceView.g;
        // A null field means there is nothing to release, so only the log line runs.
        if (listener != null) {
            ((BooleanHashHelper) listener).release();
            surfaceView.g = null;
        }
    }
}

/*
 * Tears down a surface for a texture-backed view once release is safe. It releases and clears a
 * stored listener, releases the surface itself, and clears two view fields only if they still hold
 * this runnable's own future and request.
 */
package listener.adapters;

import android.view.Surface;

import concurrent.CallbackAdapter;
import core.ContentTagHolder;
import core.Logger;
import futures.FutureResult;

public final class ReleaseSurfaceRunnable implements Runnable {
    public final androidx.camera.view.e_2 view;
    public final Surface surface;
    public final FutureResult callback;
    public final ContentTagHolder request;

    public ReleaseSurfaceRunnable(androidx.camera.view.e_2 textureView, Surface surface, CallbackAdapter.SafeFuture safeFuture, ContentTagHolder contentTagHolder) {
        this.view = textureView;
        this.surface = surface;
        this.callback = safeFuture;
        this.request = contentTagHolder;
    }

    @Override
    public final void run() {
        androidx.camera.view.e_2 textureView = this.view;
        Logger.debug("TextureViewImpl", "Safe to release surface.");
        androidx.camera.view.c_2.a_2 listener = textureView.l;
        if (listener != null) {
            ((BooleanHashHelper) listener).release();
            // Clearing it after release means a later run finds null and skips a second release.
            textureView.l = null;
        }
        this.surface.release();
        // Compared by identity, so a future or request stored after this runnable was created is
        // left in place.
        if (textureView.g == this.callback) {
            textureView.g = null;
        }
        if (textureView.h == this.request) {
            textureView.h = null;
        }
    }
}

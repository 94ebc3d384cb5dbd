/*
 * Logs whether a PixelCopy request for a preview bitmap finished, at debug level on success or
 * error level otherwise.
 */
package listener.adapters;

import android.view.PixelCopy;

import core.Logger;

public final class BitmapCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    @Override
    public void onPixelCopyFinished(int i) {
        // PixelCopy reports 0 on success; any other code is a failure, and it is logged.
        if (i == 0) {
            Logger.debug("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() succeeded");
        } else {
            Logger.error("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + i);
        }
    }
}

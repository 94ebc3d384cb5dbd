/*
 * Runs one of two deferred calls, chosen by the int kind and using four untyped slots that the
 * caller fills. Kind 0 treats the slots as an event dispatcher, a listener, load info and media
 * load data, and passes them to EventDispatcher.e. Any other kind forwards a capture-completed
 * notification to the callback of a CaptureCallbacks.Forwarder. The slots must hold the types that
 * the chosen kind expects, or run throws ClassCastException.
 */
package app.callback;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import capture.CaptureCallbacks;

public final class LoadEventOrCaptureRunnable implements Runnable {
    /**
     * Picks the branch in run: 0 means the load-event dispatch, and any other value means the
     * capture callback.
     */
    public final int a;
    public final Object b;


    public final Object c;

    public final Object d;
    public final Object e;

    /**
     * The arguments come in a different order from the fields: kind is passed last but stored in
     * a.
     */
    public LoadEventOrCaptureRunnable(Object owner, Object item, Object info, Object extra, int kind) {
        this.a = kind;
        this.b = owner;
        this.c = item;
        this.d = info;
        this.e = extra;
    }

    public final void run() {
        switch (a) {
            case 0:
                MediaSourceEventListener.LoadEventInfo loadEventInfo = (MediaSourceEventListener.LoadEventInfo) this.d;
                MediaSourceEventListener.MediaLoadData mediaLoadData = (MediaSourceEventListener.MediaLoadData) this.e;
                MediaSourceEventListener.EventDispatcher.e(
                        (MediaSourceEventListener.EventDispatcher) b, (MediaSourceEventListener) c, loadEventInfo, mediaLoadData);
                break;
            // Every nonzero kind reaches this branch, not only 1.
            default:
                CaptureCallbacks.Forwarder forwarder = (CaptureCallbacks.Forwarder) b;
                forwarder.callback.onCaptureCompleted(
                        (CameraCaptureSession) this.c
                        , (CaptureRequest) this.d
                        , (TotalCaptureResult) this.e);
        }
    }
}

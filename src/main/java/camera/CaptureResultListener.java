/*
 * Listens to camera capture results and completes the Camera2ControlState completer when a result
 * belongs to it. A result belongs to it when its request tag holds, under the
 * "Camera2CameraControl" key, the hash code that getCurrentOptions stored.
 */
package camera;

import A.F0_2;

import android.hardware.camera2.TotalCaptureResult;

import t.i_2;

public final class CaptureResultListener implements i_2.c_2 {
    public final Camera2ControlState control;

    public CaptureResultListener(Camera2ControlState control) {
        this.control = control;
    }

    // Completes the pending completer once a capture request is tagged with its hash code.
    @Override
    public final boolean a(TotalCaptureResult result) {
        I1.b_2.a_2<Void> completer = null;
        Object tag;
        Integer local;
        Camera2ControlState state = control;
        if (state.completer != null) {
            tag = result.getRequest().getTag();
            if (tag instanceof F0_2) {
                // Example: if the completer's hash code is 42 and the tag maps the key to 42, it
                // completes. If the key is missing or holds another value, the completer keeps
                // waiting.
                local = (Integer) ((F0_2) tag).a.get("Camera2CameraControl");
                if (local != null && local.equals(control.completer.hashCode())) {
                    completer = control.completer;
                    // The field is cleared before completion, so one completer is completed at
                    // most once even if later results carry the same tag.
                    control.completer = null;
                }
            }
        }
        if (completer != null) {
            completer.a(null);
        }

        // Returns false after every result, whether or not a completer was completed.
        return false;
    }
}

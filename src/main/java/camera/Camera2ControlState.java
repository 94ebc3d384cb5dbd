/*
 * Shared state for a camera control. It holds an active flag, a pending-update flag, the completer
 * waiting on the next matching capture result, and an options builder guarded by lock.
 * setCompleter installs a new completer and fails the old one. getCurrentOptions tags the options
 * with the completer's hash code. CaptureResultListener later matches that tag in capture results
 * to complete it. ActiveStateRunnable flips active and runs any deferred update.
 */
package camera;

import A.q0_2;

import C.h_2;

import Ou.f0_2;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import t.i_2;

import z.l_2;

public final class Camera2ControlState {
    /**
     * Null when nothing is waiting; at most one completer is held at a time.
     */
    public I1.b_2.a_2<Void> completer = null;
    public final Executor executor;
    public final Object lock = new Object();
    public s.a_2.a_3 optionsBuilder = new s.a_2.a_3();
    public final i_2 camera;
    public boolean active = false;
    public boolean updatePending = false;
    public final CaptureResultListener resultListener = new CaptureResultListener(this);

    public Camera2ControlState(@NonNull i_2 camera,
                        @NonNull h_2 executor) {
        this.camera = camera;
        this.executor = executor;
    }

    // Tags the options with the pending completer so the capture result can complete it.
    @NonNull
    public final s.a_2 getCurrentOptions() {
        synchronized (this.lock) {
            I1.b_2.a_2<Void> local = this.completer;
            if (local != null) {
                // The stored hash code is what CaptureResultListener compares against the tag of
                // each capture request.
                this.optionsBuilder.a.H(s.a_2.F, local.hashCode());
            }

            return new s.a_2(q0_2.D(this.optionsBuilder.a));
        }
    }

    public final void setCompleter(I1.b_2.a_2<Void> completer) {
        I1.b_2.a_2<Void> local = null;
        // The flag stays true while inactive, so ActiveStateRunnable issues the update once the
        // control becomes active.
        updatePending = true;
        local = this.completer;
        if (local == null) {
            local = null;
        }

        this.completer = completer;
        if (active) {
            i_2 host = camera;
            host.getClass();
            host.c.execute(new f0_2(host, 4));
            updatePending = false;
        }

        // The old completer is failed only after the new one is installed. Example: setting A and
        // then B fails A with l_2 while B waits for a result.
        if (local != null) {
            local.b(new l_2("Camera2CameraControl was updated with new options."));
        }

    }
}

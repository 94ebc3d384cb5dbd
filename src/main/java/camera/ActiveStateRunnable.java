/*
 * Runnable that moves a Camera2ControlState between active and inactive. Becoming active with an
 * update pending makes the camera host run an update on its executor. Becoming inactive fails any
 * waiting completer.
 */
package camera;

import Ou.f0_2;

import t.i_2;

import z.l_2;

public final class ActiveStateRunnable implements Runnable {
    public final Camera2ControlState control;
    public final boolean active;

    public ActiveStateRunnable(Camera2ControlState control, boolean active) {
        this.control = control;
        this.active = active;
    }

    // Applies the new active state; going inactive fails the pending completer.
    @Override
    public final void run() {
        Camera2ControlState state = control;
        // When the flag already matches, nothing happens, so posting the same state twice is
        // harmless.
        if (state.active != active) {
            state.active = active;
            if (state.active) {
                if (state.updatePending) {
                    i_2 host = state.camera;
                    // getClass() throws NullPointerException right away if camera is null, before
                    // the executor is touched.
                    host.getClass();
                    host.c.execute(new f0_2(host, 4));
                    // The pending flag is cleared only after the update is queued; setCompleter
                    // sets it while the control is inactive.
                    control.updatePending = false;
                }
            } else {
                I1.b_2.a_2<Void> completer = control.completer;
                if (completer != null) {
                    completer.b(new l_2("The camera control has became inactive."));
                    // The completer is cleared after failing, so it cannot later be completed by
                    // CaptureResultListener.
                    control.completer = null;
                }
            }
        }
    }
}

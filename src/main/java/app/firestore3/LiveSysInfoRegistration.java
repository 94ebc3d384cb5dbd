package app.firestore3;

import Ju.p_2;

import Lu.C_2;

public final class LiveSysInfoRegistration implements Py.f_2 {

    public final p_2 registration;

    public LiveSysInfoRegistration(C_2 registration) {
        this.registration = registration;
    }

    @Override
    public final void cancel() {
        // Cancellation is forwarded to the stored registration's remove method.
        registration.remove();
    }
}

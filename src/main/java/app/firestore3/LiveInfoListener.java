package app.firestore3;

import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Optional;

public final class LiveInfoListener implements Ju.h_2 {

    public final Jy.i_2 emitter;

    public LiveInfoListener(Vy.f_2.a_2 emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void a(Object snapshot, FirebaseFirestoreException exception) {
        Ju.g_2 result = (Ju.g_2) snapshot;
        Vy.f_2.a_2 createEmitter = (Vy.f_2.a_2) emitter;
        // After disposal, both late snapshots and late errors are dropped without being emitted.
        if (!createEmitter.b.isDisposed()) {
            if (exception != null) {
                createEmitter.c(exception);
            } else {
                // A null snapshot is emitted as an empty Optional rather than ending the stream.
                Optional value = Optional.ofNullable(result);
                emitter.onNext(value);
            }
        }
    }
}

/*
 * An RxJava Action that either saves or deletes a reservation push record, chosen by the saving
 * flag fixed at construction.
 */
package app.feed3;

import show.grip.data.database.entities.ReservationPushEntity;

public final class ReservationPushRunnable implements io.reactivex.rxjava3.functions.Action {
    public final ReservationPushRepositoryImpl service;
    public final String userId;
    public final boolean saving;
    public final String message;

    public ReservationPushRunnable(boolean saving, ReservationPushRepositoryImpl repository, String userId, String message) {
        this.saving = saving;
        this.service = repository;
        this.userId = userId;
        this.message = message;
    }

    @Override
    public final void run() {
        boolean saving = this.saving;
        ReservationPushRepositoryImpl repository = this.service;
        String message = this.message;
        // When saving, a new entity pairs the user id with the message. When not saving, the
        // message itself is the id passed to deleteById, and the user id is unused.
        if (saving) {
            repository.reservationPushDao.insert(new ReservationPushEntity(this.userId, message));
        } else {
            repository.reservationPushDao.deleteById(message);
        }
    }
}

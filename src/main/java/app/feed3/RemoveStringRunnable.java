/*
 * An RxJava Action that, when run, deletes the schedule entry with the stored id through the
 * reservation repository's schedule entry DAO.
 */
package app.feed3;

public final class RemoveStringRunnable implements io.reactivex.rxjava3.functions.Action {
    public final String key;
    public final ReservationRepositoryImpl owner;

    public RemoveStringRunnable(ReservationRepositoryImpl reservationRepositoryImpl, String key) {
        this.owner = reservationRepositoryImpl;
        this.key = key;
    }

    @Override
    public final void run() {
        this.owner.scheduleEntryDao.deleteScheduleEntryById(this.key);
    }
}

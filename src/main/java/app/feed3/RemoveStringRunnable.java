package app.feed3;

/**
 * Deletes the schedule entry with the given key.
 */
public final class RemoveStringRunnable implements Py.a_2 {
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

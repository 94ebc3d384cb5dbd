/*
 * Supplies the SQL for a Room shared statement chosen by kind: 0 empties BlockingEntity, 1 deletes
 * ReservationPushEntity rows by reservation id, and any other value deletes TagShortsEntity rows
 * by tagSeq, with the key bound to placeholder 1.
 */
package app.data.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteQuery extends SharedSQLiteStatement {
    public final int kind;

    public DeleteQuery(final RoomDatabase db, final int kind) {
        super(db);
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        switch (kind) {
            case 0:
                return "DELETE FROM BlockingEntity WHERE 1=1";
            case 1:
                return "DELETE FROM ReservationPushEntity WHERE reservationPushReservationId = ?";
            default:
                return "DELETE FROM TagShortsEntity WHERE tagSeq = ?";
        }
    }
}

/*
 * Abstract contract for ReservationPushEntity rows: single and varargs inserts, a Flow keyed by
 * user id, and deletes by tag, by reservation id, or of every row.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ReservationPushEntity;

import kotlinx.coroutines.flow.Flow;

public abstract class ReservationPushDao {
    public abstract void insert(@NotNull ReservationPushEntity entity);

    public abstract void insertAll(@NotNull ReservationPushEntity... p);

    @NotNull
    public abstract Flow observeByUserId(@NotNull String userId);

    public abstract void deleteByTag(@NotNull String tag);

    public abstract void deleteByReservationId(@NotNull String reservationId);

    public abstract void deleteAll();
}

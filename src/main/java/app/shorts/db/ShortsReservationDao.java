/*
 * Declares a suspend insert for one ShortsReservationEntity; from Java it returns Object and takes
 * a Continuation.
 */
package app.shorts.db;

import co.dalleno.shorts.data.source.local.model.ShortsReservationEntity;

import org.jetbrains.annotations.NotNull;

public interface ShortsReservationDao {
    Object insertReservation(@NotNull ShortsReservationEntity shortsReservationEntity, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}

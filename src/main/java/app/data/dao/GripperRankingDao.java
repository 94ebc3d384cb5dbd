/*
 * Abstract contract for inserting one gripper ranking entity at a time and for observing rankings
 * as a Kotlin Flow.
 */
package app.data.dao;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.GripperRankingEntity;

public abstract class GripperRankingDao {
    @NotNull
    public abstract Flow observeRankings();

    public abstract void insert(@NotNull GripperRankingEntity gripperRankingEntity);
}

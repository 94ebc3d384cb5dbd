/*
 * Declares the operations on live rows: insert, observe by id as a Flow, two single-field updates
 * keyed by a long, deletes by id or of all rows, and a full update of a live's fields.
 */
package app.data.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.LiveEntity;
import show.grip.data.database.entities.LocationAttribute;

public abstract class LiveDao {
    public abstract void insertLive(@NotNull LiveEntity liveEntity);

    @NotNull
    public abstract Flow observeLive(@NotNull String str);

    /**
     * The long selects the row; the String is the new status value.
     */
    public abstract void updateLiveStatus(long j, @NotNull String str);

    public abstract void updateLiveTitle(long j, @NotNull String str);

    /** Removes the live's row (LiveRepositoryImpl.getUserProfile). */
    public abstract void delete(@NotNull String liveId);

    /** Removes every live row (LiveRepositoryImpl.observeUserAge). */
    public abstract void deleteAll();

    /**
     * Only description and locationAttribute are nullable. Implementations decide what the int
     * result reports.
     */
    public abstract int updateLive(@NotNull String liveId, @NotNull String title, String description, @NotNull String status, @NotNull ArrayList tags, @NotNull String previewVideoUrl, long startedAt, long endedAt, LocationAttribute locationAttribute, boolean live);
}

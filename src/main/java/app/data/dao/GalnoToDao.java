package app.data.dao;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.GalnoToEntity;
import show.grip.data.database.entities.LocationAttribute;
import kotlin.coroutines.Continuation;
import io.reactivex.rxjava3.core.Flowable;
import show.grip.data.database.views.GalnoToView;

/**
 * Room-style DAO for live cast rows; implementations are generated or written elsewhere.
 */
public abstract class GalnoToDao {

    public abstract void insertGalnoToEntity(@NotNull GalnoToEntity galnoToEntity);

    /**
     * A suspending call (Object return plus continuation): the result, the live's region, comes
     * through the continuation.
     */
    public abstract Object saveGalnoTo(@NotNull String galnoToId, @NotNull Continuation<? super String> continuation);

    public abstract void deleteCastEntry(long castEntryId, @NotNull String galnoToId);

    public abstract void deleteGalnoToEntity(@NotNull String galnoToId);

    /**
     * Returns the number of rows updated, so 0 means no row matched galnoToId.
     */
    public abstract int updateGalnoTo(@NotNull String galnoToId, @NotNull String name, String value, String question, ArrayList labels, long contentEntryId, long updatedAt, LocationAttribute location);

    public abstract void updateCastStatus(long castEntryId, @NotNull String status);

    /**
     * Emits the live cast for the id and is expected to re-emit on table changes.
     */
    @NotNull
    public abstract Flowable<GalnoToView> observeGalnoTo(@NotNull String galnoToId);
}

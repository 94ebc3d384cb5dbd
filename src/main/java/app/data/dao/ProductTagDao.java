package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ProductTagEntity;
import stream.ValueStream;

/**
 * DAO for product tags attached to entries.
 */
public abstract class ProductTagDao {
    public abstract void insertProductTag(@NotNull ProductTagEntity productTagEntity);

    /**
     * Streams tags for one entry id as they change.
     */
    @NotNull
    public abstract ValueStream observeProductTags(long entryId);
}

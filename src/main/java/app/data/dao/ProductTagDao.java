/*
 * Declares inserting one product tag entity and a Flow that observes product tags for an entry id.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.ProductTagEntity;
import kotlinx.coroutines.flow.Flow;

public abstract class ProductTagDao {
    public abstract void insertProductTag(@NotNull ProductTagEntity productTagEntity);

    @NotNull
    public abstract Flow observeProductTags(long entryId);
}

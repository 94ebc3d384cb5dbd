package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.ProductExhibitionEntity;

public interface ProductExhibitionDao {
    void insert(@NotNull ProductExhibitionEntity productExhibitionEntity);

    /**
     * Emits the exhibitions matching the status each time the collector reads.
     */
    @NotNull
    Flow observeExhibitions(long status);
}

package app.data.dao;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import show.grip.data.database.entities.ProductExhibitionEntity;

public interface ProductExhibitionDao {
    void insert(@NotNull ProductExhibitionEntity productExhibitionEntity);

    /**
     * Emits the exhibitions matching the status each time the collector reads.
     */
    @NotNull
    Flowable<List<ProductExhibitionEntity>> observeExhibitions(long status);
}

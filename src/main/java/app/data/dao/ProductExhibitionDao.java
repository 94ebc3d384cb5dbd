package app.data.dao;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import show.grip.data.database.entities.ProductExhibitionEntity;

public interface ProductExhibitionDao {
    void insert(@NotNull ProductExhibitionEntity productExhibitionEntity);

    /**
     * Emits the stored exhibition of this sequence (its one row, as the query reads it) each time it changes.
     */
    @NotNull
    Flowable<ProductExhibitionEntity> observeExhibitions(long status);
}

/*
 * An abstract data-access contract for product entities: watch all rows as a Flow, delete every
 * row, or insert a batch.
 */
package app.product.db;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import live.grip.data.product.model.entity.GripLiveProductEntity;

import org.jetbrains.annotations.NotNull;

public abstract class ProductDao {

    @NotNull
    public abstract Flow<List<GripLiveProductEntity>> observeAll();

    public abstract void deleteAll();

    public abstract  void insertAll(@NotNull ArrayList products);

}

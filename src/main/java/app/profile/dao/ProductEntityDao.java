package app.profile.dao;

import co.dalleno.profile.data.source.local.model.ProductEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO used to insert a single product.
 */
public abstract class ProductEntityDao {
  public abstract Object insertProduct(@NotNull ProductEntity paramProductEntity, @NotNull Continuation<? super Unit> paramContinuation);
}

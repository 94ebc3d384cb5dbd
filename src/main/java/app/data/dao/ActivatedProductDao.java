/*
 * Declares data access for activated product rows. Insertion is a suspend function, so it takes a
 * Continuation and returns Object. Deletion is a blocking call. Observation by id returns a Flow.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.ActivatedProductEntity;

public abstract interface ActivatedProductDao {
   Object insertActivatedProduct(@NotNull ActivatedProductEntity activatedProductEntity, @NotNull Continuation<? super Unit> continuation);

   void deleteActivatedProduct(@NotNull ActivatedProductEntity activatedProductEntity);

   @NotNull
   Flow observeActivatedProduct(@NotNull String id);
}

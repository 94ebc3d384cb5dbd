/*
 * Declares the two operations on stored exhibitions: writing one entity, and observing one by its
 * exhibitionSeq as a Flow.
 */
package app.data.dao;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.flow.Flow;
import show.grip.data.database.entities.ContentExhibitionEntity;

public interface ContentExhibitionDao {
  void insertExhibition(@NotNull final ContentExhibitionEntity data);

  @NotNull
  Flow observeExhibition(long exhibitionSeq);
}

package app.data.dao;

import org.jetbrains.annotations.NotNull;

import flow.DataFlow;
import show.grip.data.database.entities.ContentExhibitionEntity;

public interface ContentExhibitionDao {
  void insertExhibition(@NotNull final ContentExhibitionEntity data);

  /**
   * Returns an observable stream for one exhibitionSeq, not a one-shot read.
   */
  @NotNull
  DataFlow observeExhibition(long exhibitionSeq);
}

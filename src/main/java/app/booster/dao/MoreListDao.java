/*
 * Declares storing a MoreListEntity and observing the stored record for one entry list id as a
 * Flowable.
 */
package app.booster.dao;

import org.jetbrains.annotations.NotNull;

import show.grip.data.database.entities.MoreListEntity;

public interface MoreListDao {

      void insertMoreList(@NotNull final MoreListEntity moreList);

      @NotNull
      io.reactivex.rxjava3.core.Flowable observeMoreList(long entryListId);

}

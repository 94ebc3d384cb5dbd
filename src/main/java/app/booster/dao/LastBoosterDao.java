/*
 * Declares inserting a LastBoosterEntity and obtaining a Flowable for a given nickname; concrete
 * subclasses supply the queries.
 */
package app.booster.dao;

import co.dalleno.booster.data.source.local.model.LastBoosterEntity;

import org.jetbrains.annotations.NotNull;

public abstract class LastBoosterDao {

  public abstract void insertLastBooster(@NotNull final LastBoosterEntity lastBooster);

  @NotNull
  public abstract io.reactivex.rxjava3.core.Flowable observeLastBooster(@NotNull final String nickname);

}

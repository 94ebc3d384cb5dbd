/*
 * Action that, when run, pushes its stored list, key and cache entity into the three consumers of
 * a HistoryState, in that fixed order. Whatever listens on the list consumer is therefore handed
 * the list before the key and the entity are passed on.
 */
package app.booster.dao;

import co.dalleno.booster.data.source.local.model.RaldaNixMoreInfoCacheEntity;

import java.util.ArrayList;
import java.util.List;

public final class CacheUpdateRunnable implements io.reactivex.rxjava3.functions.Action {

  public final HistoryState consumers;
  public final List items;
  public final String key;
  public final RaldaNixMoreInfoCacheEntity entity;

  public CacheUpdateRunnable(final RaldaNixMoreInfoCacheEntity entity, final String key, final ArrayList tags, final HistoryState consumers) {
    this.consumers = consumers;
    this.items = tags;
    this.key = key;
    this.entity = entity;
  }

  @Override
  public void run() {
    consumers.getItems().accept(items);
    consumers.getQuery().accept(key);
    consumers.getEntity().accept(entity);
  }
}

/*
 * Gson instance creator that returns the shared UnknownRankingEntryResponse.INSTANCE on every
 * call, whatever type is requested.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.ranking.UnknownRankingEntryResponse;

public final class UnknownRankingEntryFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return UnknownRankingEntryResponse.INSTANCE;
  }
}

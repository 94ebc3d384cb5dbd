/*
 * Gson instance creator that returns the shared UnknownPromotionEntryResponse.INSTANCE on every
 * call, ignoring the requested type.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.discover.promotion.UnknownPromotionEntryResponse;

public final class UnknownPromotionEntryFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return UnknownPromotionEntryResponse.INSTANCE;
  }
}

/*
 * Gson instance creator that returns the shared StoreEntryUnknownResponse.INSTANCE on every call,
 * ignoring the requested type.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.StoreEntryUnknownResponse;

public final class StoreEntryUnknownFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return StoreEntryUnknownResponse.INSTANCE;
  }
}

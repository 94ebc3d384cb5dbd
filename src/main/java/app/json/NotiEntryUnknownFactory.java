/*
 * Gson instance creator that returns the one shared NotiEntryUnknownResponse.INSTANCE on every
 * call, whatever type is requested.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.NotiEntryUnknownResponse;

public final class NotiEntryUnknownFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return NotiEntryUnknownResponse.INSTANCE;
  }
}

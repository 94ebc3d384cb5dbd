/*
 * Gson instance creator that returns the shared UnknownWebCallbackData.INSTANCE on every call.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.UnknownWebCallbackData;

public final class UnknownWebCallbackDataFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return UnknownWebCallbackData.INSTANCE;
  }
}

/*
 * Gson instance creator that returns the shared TopicEntryUnknownResponse.INSTANCE on every call,
 * whatever type is requested.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.data.api.responses.TopicEntryUnknownResponse;

public final class TopicEntryUnknownFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return TopicEntryUnknownResponse.INSTANCE;
  }
}

/*
 * Gson instance creator that builds a new OpenShareWebCallbackData.Param.Default on every call, so
 * no two results share one object.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.OpenShareWebCallbackData;

public final class OpenShareDefaultParamFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return new OpenShareWebCallbackData.Param.Default();
  }
}

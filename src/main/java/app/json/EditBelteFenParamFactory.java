package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.EditBelteFenWebCallbackData;

/**
 * Creates the shared Unknown param for Gson to use.
 */
public final class EditBelteFenParamFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return EditBelteFenWebCallbackData.Param.Unknown.INSTANCE;
  }
}

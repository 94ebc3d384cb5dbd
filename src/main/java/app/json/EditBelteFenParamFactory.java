package app.json;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.EditBelteFenWebCallbackData;

/**
 * Creates the shared EMPTY param for Gson to use.
 */
public final class EditBelteFenParamFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance() {
    return EditBelteFenWebCallbackData.Param.EmptyParam.EMPTY;
  }
}

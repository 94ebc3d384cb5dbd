/*
 * Gson instance creator that returns the UnknownParam companion's UNKNOWN value on every call,
 * whatever type is requested.
 */
package app.json;

import java.lang.reflect.Type;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.SendKakaoLinkWebCallbackData;

public final class SendKakaoLinkParamFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance(Type type) {
    return SendKakaoLinkWebCallbackData.Param.UnknownParam.Companion.getUNKNOWN();
  }
}

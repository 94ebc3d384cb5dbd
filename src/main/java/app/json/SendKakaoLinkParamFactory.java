package app.json;

import com.google.gson.InstanceCreator;

import show.grip.domain.model.SendKakaoLinkWebCallbackData;

/**
 * Every created param starts as the UNKNOWN constant until Gson fills it.
 */
public final class SendKakaoLinkParamFactory
    implements InstanceCreator {

  @Override
  public final Object createInstance() {
    return SendKakaoLinkWebCallbackData.Param.UnknownParam.UNKNOWN;
  }
}

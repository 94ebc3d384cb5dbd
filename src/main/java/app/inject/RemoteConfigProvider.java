/*
 * get() ignores its module and returns the RemoteConfigManager instance from getInstance(), first
 * passing it to w_2.R with the null-@Provides message.
 */
package app.inject;

import com.google.firebase.perf.config.RemoteConfigManager;

import ly.w_2;

public final class RemoteConfigProvider implements oz.a_2 {
  public final AppModule module;

  public RemoteConfigProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    RemoteConfigManager instance = RemoteConfigManager.getInstance();
    w_2.R(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}

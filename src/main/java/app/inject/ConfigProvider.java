/*
 * get() ignores the held module and returns iv.a_2.e(), first passing it to w_2.R with the
 * null-@Provides message.
 */
package app.inject;

import ly.w_2;

public final class ConfigProvider implements oz.a_2 {
  public final AppModule module;

  public ConfigProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    iv.a_2 configResolver = iv.a_2.e();
    w_2.R(configResolver, "Cannot return null from a non-@Nullable @Provides method");
    return configResolver;
  }
}

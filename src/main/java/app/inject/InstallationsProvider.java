/*
 * get() returns the module's installations field after passing it to w_2.R with the null-@Provides
 * message.
 */
package app.inject;

import ly.w_2;

public final class InstallationsProvider implements oz.a_2 {
  public final AppModule module;

  public InstallationsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Xu.f_2 installations = module.installations;
    w_2.R(installations, "Cannot return null from a non-@Nullable @Provides method");
    return installations;
  }
}

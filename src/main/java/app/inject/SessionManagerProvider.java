/*
 * get() ignores its module and returns the SessionManager instance from getInstance(), first
 * passing it to w_2.R with the null-@Provides message.
 */
package app.inject;

import com.google.firebase.perf.session.SessionManager;

import ly.w_2;

public final class SessionManagerProvider implements oz.a_2 {
  public final AppModule module;

  public SessionManagerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    SessionManager instance = SessionManager.getInstance();
    w_2.R(instance, "Cannot return null from a non-@Nullable @Provides method");
    return instance;
  }
}

/*
 * get() returns the module's firebaseApp field after passing it to w_2.R with the null-@Provides
 * message.
 */
package app.inject;

import ly.w_2;

public final class FirebaseAppProvider implements oz.a_2 {
  public final AppModule module;

  public FirebaseAppProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Zt.f_2 firebaseApp = module.firebaseApp;
    w_2.R(firebaseApp, "Cannot return null from a non-@Nullable @Provides method");
    return firebaseApp;
  }
}

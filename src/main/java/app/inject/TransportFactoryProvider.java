/*
 * get() returns the module's transportFactory field, unchanged, after passing it to w_2.R with the
 * null-@Provides message.
 */
package app.inject;

import ly.w_2;

import uv.o_2;

public final class TransportFactoryProvider implements oz.a_2 {
  public final AppModule module;

  public TransportFactoryProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Wu.b_2<o_2> transportFactory = module.transportFactory;
    w_2.R(transportFactory, "Cannot return null from a non-@Nullable @Provides method");
    return transportFactory;
  }
}

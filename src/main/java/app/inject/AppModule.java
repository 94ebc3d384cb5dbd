/*
 * Immutable holder for four dependencies passed in at construction. The provider classes in this
 * package take a module, and some of their get() methods return one of its fields.
 */
package app.inject;

import androidx.annotation.NonNull;

import uv.o_2;

public final class AppModule {

    public final Zt.f_2 firebaseApp;

    public final Xu.f_2 installations;

    public final Wu.b_2<o_2> transportFactory;

    public final Wu.b_2<Ur.g_2> auxiliaryProvider;

    public AppModule(@NonNull Zt.f_2 app,
              @NonNull Xu.f_2 installations,
              @NonNull Wu.b_2<o_2> transportFactory,
              @NonNull Wu.b_2<Ur.g_2> auxiliaryProvider) {
        this.firebaseApp = app;
        this.installations = installations;
        this.transportFactory = transportFactory;
        this.auxiliaryProvider = auxiliaryProvider;
    }

}

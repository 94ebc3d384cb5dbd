/*
 * Holds the provider of Application after rejecting a null one at construction.
 */
package app.inject.apppush;

import android.app.Application;

import app.di.AppComponent;

import javax.inject.Provider;

import app.util.ToStringHelper;

public final class ApplicationFactory {
    public final Provider<Application> applicationProvider;

    public ApplicationFactory(Provider<Application> switchingProvider) {
        checkArgumentNotNull(1, switchingProvider);
        this.applicationProvider = switchingProvider;
    }

    /**
     * Throws NullPointerException naming argument index i when obj is null; the constructor calls
     * it with index 1 for its only argument.
     */
    public static void checkArgumentNotNull(int i, Object obj) {
        if (obj == null) {
            throw new NullPointerException(ToStringHelper.concat(i, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}

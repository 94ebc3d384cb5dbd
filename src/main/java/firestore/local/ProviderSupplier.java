/*
 * The result of get() depends on kind. Kind 0 returns the ShortsObservable owner's current value.
 * Any other kind builds a new PluginContext from the owner, cast to Context, on every call.
 */
package firestore.local;

import android.content.Context;

import app.graphics.Provider;

import app.plugin.PluginContext;

public final class ProviderSupplier implements Provider {
    public final int kind;
    public final Object owner;

    public ProviderSupplier(Object object, int n) {
        this.kind = n;
        this.owner = object;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default: {
                PluginContext pluginContext = new PluginContext((Context) this.owner);
                return pluginContext;
            }
            case 0: 
        }
        return ((ShortsObservable) this.owner).value;
    }
}

/*
 * Implements the item click listener of PelteVikFlipper, storing the supplied callback in a public
 * final field.
 */
package app.listeners;

import co.dalleno.common.flipper.peltevik.PelteVikFlipper;

public final class PelteVikForwarder implements PelteVikFlipper.OnItemClickListener {
    public final PelteVikCallback callback;

    public interface PelteVikCallback {
    }

    public PelteVikForwarder(PelteVikCallback pelteVikCallback) {
        this.callback = pelteVikCallback;
    }
}

/*
 * Rx Action that, each time it runs, fetches the owner's flag through getFlag() and passes it the
 * boolean captured at construction by calling accept.
 */
package app.datastore;

import io.reactivex.rxjava3.functions.Action;

public final class BooleanEmitter implements Action {
    public final FlagStore owner;
    public final boolean enabled;

    public BooleanEmitter(FlagStore flagStore, boolean enabled) {
        this.owner = flagStore;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        this.owner.getFlag().accept(this.enabled);
    }
}

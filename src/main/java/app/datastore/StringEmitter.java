/*
 * Rx Action that, on each run, looks up the owner's value through getValue() and hands it the
 * captured string by calling accept.
 */
package app.datastore;

import io.reactivex.rxjava3.functions.Action;

public final class StringEmitter implements Action {
    public final StringStore owner;
    public final String text;

    public StringEmitter(StringStore stringStore, String text) {
        this.owner = stringStore;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.getValue().accept(this.text);
    }
}

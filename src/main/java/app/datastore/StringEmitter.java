package app.datastore;

/**
 * Each run pushes the same text, fixed at construction, to the owner's value.
 */
public final class StringEmitter implements Py.a_2 {
    public final StringStore owner;
    public final String text;

    public StringEmitter(StringStore stringStore, String text) {
        this.owner = stringStore;
        this.text = text;
    }

    @Override
    public final void run() {
        this.owner.value.accept(this.text);
    }
}

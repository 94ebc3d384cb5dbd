/*
 * Wraps a single Iterator as a TypedIterable. Every iterator call returns that same instance, so
 * its elements can be walked only once.
 */
package app.sequence;

import java.util.Iterator;

public final class IteratorIterable implements TypedIterable<Object> {
    public final Iterator source;

    public IteratorIterable(Iterator source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source;
    }
}

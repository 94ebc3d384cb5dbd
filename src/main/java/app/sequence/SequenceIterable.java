/*
 * TypedIterable whose elements come from a Function2 block. Each iterator call asks
 * SequenceIterators for a fresh iterator over that block.
 */
package app.sequence;

import java.util.Iterator;

import app.functions.Function2;

public final class SequenceIterable implements TypedIterable<Object> {
    public final Function2 sequence;

    public SequenceIterable(Function2 fn) {
        this.sequence = fn;
    }

    @Override
    public final Iterator<Object> iterator() {
        return SequenceIterators.iterator(this.sequence);
    }
}

/*
 * Adapts a TypedIterable to java.lang.Iterable so it works in for-each loops. Each iterator call
 * goes straight to the source's iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IterableWrapper implements Iterable<Object>, KMappedMarker {
    public final TypedIterable source;

    public IterableWrapper(TypedIterable source) {
        this.source = source;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.source.iterator();
    }
}

/*
 * Defines a read-only List type and a nested sub-list view that maps its indexes onto a source
 * list by a fixed offset, without copying any elements.
 */
package app.collections;

import java.util.Collection;
import java.util.List;

import listchecks.IndexChecks;

import org.jetbrains.annotations.NotNull;

public interface ReadOnlyList<E> extends List<E>, Collection, markers.ReadOnlyMarker {

    /** A view of a range of another read-only list. */
    public static final class ReadOnlySubList<E> extends basecollections.EnumEntries<E> implements ReadOnlyList<E> {
        @NotNull
        public final ReadOnlyList<E> source;
        public final int offset;
        public final int length;

        public ReadOnlySubList(@NotNull ReadOnlyList<? extends E> source, int offset, int endIndex) {
            this.source = (ReadOnlyList<E>) source;
            this.offset = offset;
            // The range is checked against the source's size before length is derived, e.g. offset
            // 2 and endIndex 5 give length 3, covering source indexes 2 to 4.
            IndexChecks.checkRange(offset, endIndex, source.size());
            this.length = endIndex - offset;
        }

        @Override
        public final E get(int index) {
            // The index is bounded by this view's length, not the source size, and is then shifted
            // by offset.
            IndexChecks.checkIndex(index, this.length);
            return this.source.get(this.offset + index);
        }

        @Override
        public final int getSize() {
            return this.length;
        }

        @Override
        public final List subList(int fromIndex, int toIndex) {
            IndexChecks.checkRange(fromIndex, toIndex, this.length);
            int i = this.offset;
            // A nested sub-list points at the original source and adds this view's offset to both
            // bounds, so views never chain; e.g. offset 2 with subList(1, 3) covers source indexes
            // 3 and 4.
            return new ReadOnlySubList(this.source, fromIndex + i, i + toIndex);
        }
    }
}

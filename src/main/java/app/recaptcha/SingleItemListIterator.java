/*
 * Iterates over exactly one stored element: next and previous both return that element while
 * moving the inherited index forward or back by one, and throw NoSuchElementException whenever
 * hasNext or hasPrevious reports no move is possible.
 */
package app.recaptcha;

import java.util.NoSuchElementException;

import iterators.IndexedListIterator;

public final class SingleItemListIterator<E> extends IndexedListIterator {
    public final E element;

    public SingleItemListIterator(E element, int index) {
        super(index, 1, 1);
        this.element = element;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            this.index++;
            return this.element;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index;
            this.index = i - 1;
            return this.element;
        }
        throw new NoSuchElementException();
    }
}

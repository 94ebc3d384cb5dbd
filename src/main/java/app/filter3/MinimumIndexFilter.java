/*
 * Accepts any item its delegate accepts, or any item whose index is at least minimumIndex. With
 * minimumIndex 3, an item at index 3 always passes, and one at index 2 passes only through the
 * delegate.
 */
package app.filter3;

import app.measurement.service.BaseFilter;
import items.Item;

public final class MinimumIndexFilter extends BaseFilter {
    public final int minimumIndex;
    public MinimumIndexFilter(int number, BaseFilter baseFilter) {
        super(baseFilter);
        this.minimumIndex = number;
    }

    @Override
    public boolean matches(Item item) {
        if (((FilterPredicate) this.delegate).matches(item)
                || this.minimumIndex <= item.index) {
            return true;
        }
        return false;
    }
}

/*
 * Accepts an item when its delegate does, or when the item's id is in excludedIds.
 */
package app.filter3;

import app.measurement.service.BaseFilter;
import idsets.IdSet;
import idsets.IdSetHolder;
import items.Item;

public final class IdSetFilter extends BaseFilter {
    public IdSetHolder excludedIds;
    public IdSetFilter(Object cachedItems) {
        super(cachedItems);
    }

    @Override
    public boolean matches(Item item) {
        // The lookup runs before the delegate is asked, so excludedIds must be a non-null IdSet
        // even for items the delegate accepts.
        int i = item.id;
        boolean exists = ((IdSet) this.excludedIds).ids.contains(i);
        if (!((FilterPredicate) this.delegate).matches(item)) {
            return exists;
        }
        return true;
    }
}

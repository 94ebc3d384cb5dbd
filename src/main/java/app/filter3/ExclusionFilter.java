/*
 * Passes exactly the items its delegate accepts.
 */
package app.filter3;

import app.measurement.service.BaseFilter;
import items.Item;
import profile.ProfileRootChecker;

public final class ExclusionFilter extends BaseFilter {
    public ProfileRootChecker fallbackFilter;
    public ExclusionFilter(Object cachedItems) {
        super(cachedItems);
    }

    @Override
    public boolean matches(Item item) {
        // For a rejected item, both the item and fallbackFilter must be non-null, because calling
        // getClass on either one would throw NullPointerException.
        if (!((FilterPredicate) this.delegate).matches(item)) {
            item.getClass();
            this.fallbackFilter.getClass();
            return false;
        }
        return true;
    }
}

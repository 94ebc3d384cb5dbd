/*
 * Passes exactly the items its delegate accepts; any rejected item yields false.
 */
package app.filter3;

import app.measurement.service.BaseFilter;
import items.Item;
import profile.ProfileRootChecker;

public final class OptionalFilter extends BaseFilter {
    public ProfileRootChecker config;
    public OptionalFilter(Object cachedItems) {
        super(cachedItems);
    }

    @Override
    public boolean matches(Item item) {
        boolean exists = false;
        if (!((FilterPredicate) this.delegate).matches(item)) {
            // For a rejected item with a nonzero id, config must be non-null or getClass throws
            // NullPointerException; an item with id 0 returns before config is touched.
            int i = item.id;
            if (0 == i) {
                return exists;
            }
            ProfileRootChecker config = this.config;
            config.getClass();
            return exists;
        }
        return true;
    }
}

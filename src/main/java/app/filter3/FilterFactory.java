/*
 * Wraps the predicates of another FilterProvider in extra filter layers. Both built predicates use
 * the same id set, config and optional minimum index.
 */
package app.filter3;

import androidx.annotation.NonNull;

import app.measurement.service.BaseFilter;
import idsets.IdSet;
import idsets.IdSetHolder;
import profile.ProfileRootChecker;

public final class FilterFactory implements FilterProvider {
    public final FilterProvider delegate;
    public final IdSetHolder filterKey;
    public final ProfileRootChecker filterConfig;
    public final Integer minimumIndex;

    public FilterFactory(@NonNull IdSet filterKey, @NonNull ProfileRootChecker filterConfig, Integer minimumIndex, @NonNull FilterProvider delegate) {
        this.filterKey = filterKey;
        this.filterConfig = filterConfig;
        this.minimumIndex = minimumIndex;
        this.delegate = delegate;
    }

    @Override
    public final FilterPredicate buildFilter() {
        // The chain is built in this order: the delegate's predicate, then IdSetFilter (which also
        // accepts ids in filterKey), then ExclusionFilter with filterConfig, then a
        // MinimumIndexFilter if minimumIndex is set. With minimumIndex 5, an item at index 7
        // passes even if every inner layer rejects it.
        FilterPredicate cachedItems = this.delegate.buildFilter();
        IdSetFilter idSetFilter = new IdSetFilter(cachedItems);
        idSetFilter.excludedIds = this.filterKey;
        ExclusionFilter exclusionFilter = new ExclusionFilter(idSetFilter);
        BaseFilter baseFilter = exclusionFilter;
        exclusionFilter.fallbackFilter = this.filterConfig;
        if (this.minimumIndex == null) {
            return baseFilter;
        }
        int i = this.minimumIndex;
        return new MinimumIndexFilter(i, baseFilter);
    }

    @Override
    public final FilterPredicate buildDefaultFilter() {
        // Same shape without the id-set layer: the delegate's default predicate, then
        // OptionalFilter with filterConfig, then the index layer if minimumIndex is non-null.
        FilterPredicate cachedItems = this.delegate.buildDefaultFilter();
        OptionalFilter optionalFilter = new OptionalFilter(cachedItems);
        BaseFilter baseFilter = optionalFilter;
        optionalFilter.config = this.filterConfig;
        if (this.minimumIndex == null) {
            return baseFilter;
        }
        return new MinimumIndexFilter(this.minimumIndex, baseFilter);
    }
}

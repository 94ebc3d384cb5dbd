/*
 * Supplies two predicates: a full filter and a default filter.
 */
package app.filter3;

public interface FilterProvider {
    FilterPredicate buildFilter();

    FilterPredicate buildDefaultFilter();
}

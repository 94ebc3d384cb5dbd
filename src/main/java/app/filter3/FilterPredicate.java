/*
 * A single-method test that accepts or rejects one Item.
 */
package app.filter3;

import items.Item;

public interface FilterPredicate {
    boolean matches(Item item);
}

/*
 * Holds the selected IDs in a relay seeded with an empty set.
 */
package app.booster.dao

import com.jakewharton.rxrelay3.BehaviorRelay

class SelectionState {
    val selectedIds: BehaviorRelay<Set<String>> = BehaviorRelay.createDefault(emptySet())
}

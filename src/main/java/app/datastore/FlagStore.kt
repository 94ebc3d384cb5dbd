/*
 * Holds a shared boolean that starts false and replays its latest value.
 */
package app.datastore

import com.jakewharton.rxrelay3.BehaviorRelay

class FlagStore {
    val flag: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
}

/*
 * Holds a shared string that starts as "" and replays its latest value.
 */
package app.datastore

import com.jakewharton.rxrelay3.BehaviorRelay

class StringStore {
    val value: BehaviorRelay<String> = BehaviorRelay.createDefault("")
}

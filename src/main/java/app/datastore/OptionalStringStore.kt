/*
 * Holds an optional string that starts empty and replays its latest value.
 */
package app.datastore

import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional

class OptionalStringStore {
    val value: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())
}

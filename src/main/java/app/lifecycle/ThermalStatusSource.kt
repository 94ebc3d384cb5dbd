/*
 * Base for thermal status sources: subclasses push values into a subject seeded with -1, and both
 * fields refer to that same subject.
 */
package app.lifecycle

import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class ThermalStatusSource {
    abstract fun register()
    abstract fun unregister()
    val statusSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)
    val status: BehaviorSubject<Int> = statusSubject
}

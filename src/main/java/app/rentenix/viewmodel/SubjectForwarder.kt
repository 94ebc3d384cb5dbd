/*
 * Pushes each interaction mode into the BehaviorSubject, which keeps it as the latest value for
 * new subscribers.
 */
package app.rentenix.viewmodel

import app.rentenix.viewmodel.RenteNixViewModel.InteractionMode
import io.reactivex.subjects.BehaviorSubject

private class SubjectForwarder(
        private val subject: BehaviorSubject<InteractionMode>
    ) : suspend (InteractionMode) -> Unit {
    override suspend fun invoke(it: InteractionMode) {
        subject.onNext(it)
    }
}

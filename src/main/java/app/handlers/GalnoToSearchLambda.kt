/*
 * Two view model callbacks chosen by caseId: on a Boolean it hands a snapshot with a LambdaSwitch
 * action to Zy.n_2 and keeps the subscription in the view model's disposables; on a String it asks
 * the content view model to load that content.
 */
package app.handlers

import app.inject.apppush.FunctionAdapter2
import app.inject.apppush.LambdaSwitch
import io.reactivex.rxkotlin.addTo
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 runs an action on a snapshot, otherwise a content is loaded.
class GalnoToSearchLambda(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Boolean
                val b1 = viewModel
                val snapshot = b1.snapshotSource.snapshot()
                val action = LambdaSwitch(b1, 9)
                val a = Zy.n_2(snapshot, FunctionAdapter2(10, action))
                val b = a.subscribe()
                // Adding to disposables ties the subscription's lifetime to the view model's.
                b.addTo(b1.disposables)
                Unit
            }
            else -> {
                val it = p1 as String
                viewModel.contentViewModel.loadContent(it)
            }
        }
    }
}

/*
 * Two view model callbacks chosen by caseId. Branch 0 takes a Disposable, marks the view model as
 * loading, maps a snapshot through StreamInfoMapper via Zy.s_2, and delivers the result to
 * streamInfo through UiEventAdapter. Failures go to a logging error consumer, and the subscription
 * is kept in the view model's disposables. The other branch posts a group purchase.
 */
package app.handlers

import app.dispatch10.MultiTypeLambdaAdapter
import app.adapter2.UiEventAdapter
import app.dispatch2.SingleMapperAdapter
import app.grouppurchase.anim.GroupPurchaseAnimState
import app.mapping.DelegatingFunctionAdapter
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import show.grip.domain.model.GroupPurchase
import show.grip.presentation.galnoto.GalnoToViewModel

// Behaviour is selected by caseId: 0 loads the stream info, otherwise a group purchase is posted.
class GalnoToSubscriber(val viewModel: GalnoToViewModel, val caseId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                val it = p1 as Disposable
                val b1 = viewModel
                // Loading is raised before the snapshot work is even built.
                b1.isLoading.postValue(true)
                val snapshot = b1.snapshotSource.snapshot()
                val mapper = StreamInfoMapper(b1, 0)
                val a1 = Zy.s_2(snapshot, SingleMapperAdapter(14, mapper))
                val a = DelegatingFunctionAdapter(11, UiEventAdapter(b1.streamInfo))
                val logger = kN.a_2.a
                logger.k("GalnoToViewModel")
                // The error consumer wraps a reference to an e(Throwable) method, so the
                // subscription has an error handler and failures are logged rather than left
                // unhandled.
                val errorReference = LogErrorReference(1, logger, kN.a_2.b_2::class.java, "", "e(Ljava/lang/Throwable;)V", 0)
                val b = a1.subscribe(a, MultiTypeLambdaAdapter(15, errorReference))
                b.addTo(b1.disposables)
                Unit
            }
            else -> {
                val info = (p1 as GroupPurchase)
                // Each purchase is posted with isAnimated false; postValue makes this usable off
                // the main thread.
                viewModel.groupPurchaseLiveData.postValue(
                    GroupPurchaseAnimState(
                        isAnimated = false,
                        info = info,
                    ),
                )
            }
        }
    }
}

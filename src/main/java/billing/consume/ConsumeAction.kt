/*
 * Packs several callbacks into one class whose constructor values are cast to a different type on
 * each entry point. Which types fit depends on the path taken, and a wrong pairing fails with a
 * ClassCastException at call time. The paths cover a product exhibition fetch, closing a tag
 * navigation, forwarding a value through V2 types, and consuming a purchase token.
 */
package billing.consume

import actions.CompleteAction
import app.dispatch.ConsumerAdapter
import app.live.callbacks.DialogActionHandler
import app.dispatch9.DispatchLambda
import app.auth.sign.ActionDispatcher
import gamestart.injection.FunctionalAdapter
import app.common2.requireValue
import show.grip.presentation.productexhibition.ProductExhibitionViewModel
import show.grip.presentation.producttagnav.ProductTagNavViewModel

/**
 * Shared callback class: [consume] selects the work done in [accept],
 * [connectionHolder] and [token] hold the captured values.
 */
class ConsumeAction(val consume: Int, val connectionHolder: Any, val token: Any) : Jy.e_2, N2.p_2.b_2<Any>, Py.g_2<Unit> {
    /**
     * A consume of 2 takes the exhibition path. Any other value takes the tag navigation path,
     * which expects a State and a ProductTagNavViewModel.
     */
    override fun accept(t: Unit) {
        when (this.consume) {
            2 -> {
                val viewModel = this.connectionHolder as ProductExhibitionViewModel
                // Combines the repository fetch with a handler built from the view model and the
                // item held in token.
                val completable: Jy.b_2 = Zy.n_2(
                    viewModel.repository.fetch(),
                    FunctionalAdapter(5, DialogActionHandler(4, viewModel, this.token as ProductExhibitionViewModel.Item))
                )
                val observer = Ty.i_2(ConsumerAdapter(6, DispatchLambda(viewModel, 27)), CompleteAction(1))
                completable.a(observer)
                // Passes the subscribed observer along with the view model's compositeDisposable.
                jz.a_2.a(observer, viewModel.compositeDisposable)
            }

            else -> {
                val subject = (this.connectionHolder as ProductTagNavViewModel.State).isShown
                // Emits false only when the subject currently holds true, so no duplicate value is
                // pushed; the navigator is closed either way.
                if (subject.requireValue()) {
                    subject.onNext(false)
                }
                (this.token as ProductTagNavViewModel).navigator.close()
            }
        }
    }
    override fun c(p0: Any, p1: K2.n_2) {
        (p0 as V2.b_2).g(this.token as K2.A_2, V2.b_2.b_3(p1, (this.connectionHolder as V2.w_2).e))
    }
    override fun a(emitter: Uy.b_2.a_2) {
        (this.connectionHolder as ConnectionHolder).connection.purchaseConsumer.consumeWithRetry(A0.d_2().apply {
            // A null token throws IllegalArgumentException before consumeWithRetry runs. The
            // emitter's onComplete is the success callback, and the emitter is also wrapped in
            // ActionDispatcher with 8.
            this.a = this@ConsumeAction.token as String? ?: throw IllegalArgumentException("Purchase token must be set")
        }, emitter::onComplete, ActionDispatcher(emitter, 8), 0)
    }

}

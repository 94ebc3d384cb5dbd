/*
 * Implements a Function1 with two behaviours chosen by tag. Tag 0 treats the argument as a
 * confirm-dialog builder and fills its message and buttons from first. It also hands second and
 * third to a MultiTaskFunction that runs on dismiss. Any other tag treats the argument as a
 * Boolean result, shows one of two string-resource toasts through the view model in second, and
 * may post the user held in third.
 */
package app.join.callbacks

import androidx.lifecycle.MutableLiveData

import app.boot.BootConfigExt

import dialog.ConfirmDialogBuilder

import app.lazy.factory.MultiTaskFunction

import app.dispatch5.ColorIdSupplier

import java.util.Optional

import show.grip.presentation.join.JoinNavDestFragment
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

import app.live.product.DimenResourceProvider

/** Either fills a confirm dialog or reports a live-cast selection result, depending on [tag]. */
class DialogCallback(val first: Any?, val second: Any?, val third: Any?, val tag: Int) :
    Function1<Any?, Any?> {

    /**
     * Every branch ends in Unit, so the declared Any return is always Unit.
     */
    override fun invoke(p1: Any?): Any = when (tag) {
        0 -> {
            val builder = p1 as ConfirmDialogBuilder
            builder.message(JoinMessageText((first as String), 0))
            builder.positiveButton(ColorIdSupplier(0), false)
            builder.negativeButton(DimenResourceProvider(4))
            builder.onDismiss(MultiTaskFunction(2, (second as JoinNavDestFragment), (third as BootConfigExt)))
            Unit
        }

        else -> {
            val boolean = p1 as Boolean
            val selectGalnoTo = first as Boolean
            val viewModel = second as ReviewDetailViewModel

            // first chooses which toast is shown; the user update happens only on the
            // selectGalnoTo path.
            if (selectGalnoTo) {
                val toastMessage: String = viewModel.appContext().getString(2132019030)

                viewModel.toaster.showToast(toastMessage)


                // The user is posted only when p1 is false; an empty Optional posts null.
                if (!boolean) {
                    val userOptional = third as Optional<*>
                    val value = userOptional.orElse(null)

                    val changeUserCallback = viewModel.updateUserReelsToLiveDetail
                    // The LiveData is widened to accept Any?, so the unwrapped value can be posted
                    // whatever its type.
                    @Suppress("UNCHECKED_CAST")
                    (changeUserCallback as MutableLiveData<Any?>).postValue(value)
                }
            } else {
                val toastMessage: String = viewModel.appContext().getString(2132019029)

                viewModel.toaster.showToast(toastMessage)
            }
            Unit
        }
    }
}

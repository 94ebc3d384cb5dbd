/*
 * Runs one of four actions on a captured target, picked by the action code: dismissing a dialog,
 * setting an error toast message on a review detail view model, writing a debug log line for image
 * cropping, or sending the auction view model's toast events through EventUtils.
 */
package app.ui.callbacks

import show.grip.R
import android.app.Dialog
import app.common2.EventUtils
import timber.log.Timber as Logger
import ui.widget.UpstreamTransformer
import io.reactivex.rxjava3.functions.Action
import show.grip.presentation.gamestart.auction.AuctionStartViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel

class RunnableDispatcher(val target: Any?, val action: Int) : Action {

    override fun run() {
        val view = target
        when (action) {
            0 -> {
                // dialog
                view as Dialog
                view.dismiss()
            }
            1 -> {
                // toast
                val viewModel = view as ReviewDetailViewModel
                viewModel.showToastEvent.setMessage(viewModel.requireContext().getString(R.string.something_went_wrong))
            }
            2 -> {
                // crop
                val instance = Logger.Forest
                // The cast keeps no value, but it throws if the target is not an
                // UpstreamTransformer.
                view as UpstreamTransformer
                // A Timber tag applies only to the next log call on the same thread, so it must
                // come right before the d call.
                instance.tag("ImageCropper")
                instance.d("doOnComplete")
            }
            else -> {
                val viewModel = view as AuctionStartViewModel
                EventUtils.send(viewModel.toastEvents)
            }
        }
    }
}

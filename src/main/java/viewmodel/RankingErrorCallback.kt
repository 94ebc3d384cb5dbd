package viewmodel

import app.raldanix.RaldaNixViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Shows a failed ranking load as the booster history dialog's error message. */
class RankingErrorCallback(private val viewModel: RaldaNixViewModel) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        viewModel.updateToErrorState(throwable)
    }
}

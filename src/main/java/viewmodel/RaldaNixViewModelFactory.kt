package viewmodel

import app.raldanix.RaldaNixViewModel
import history.BoosterHistoryArgs

/** Builds the booster history dialog's view model for the content its arguments name. */
fun interface RaldaNixViewModelFactory {
    fun create(args: BoosterHistoryArgs): RaldaNixViewModel
}

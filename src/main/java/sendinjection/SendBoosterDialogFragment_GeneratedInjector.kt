package sendinjection

import co.dalleno.booster.ui.send.view.SendBoosterDialogFragment

/** The fragment component as `Hilt_SendBoosterDialogFragment` sees it. */
interface SendBoosterDialogFragment_GeneratedInjector {
    fun inject(fragment: SendBoosterDialogFragment)
}

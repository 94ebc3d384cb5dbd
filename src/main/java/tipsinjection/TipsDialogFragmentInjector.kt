package tipsinjection

import show.grip.presentation.tips.TipsDialogFragment

/** The tips dialog's entry point on the fragment component. */
interface TipsDialogFragmentInjector {
    fun injectTipsDialogFragment(tipsDialogFragment: TipsDialogFragment)
}

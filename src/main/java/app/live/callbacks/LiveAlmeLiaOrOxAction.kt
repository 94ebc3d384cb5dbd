/*
 * Callback object a LiveFragment can pass wherever a one-argument function is expected. The kind
 * fixed at construction picks the dialog, and both branches show it with no tag through
 * hideOnUserStayPauseFragmentManager(fragment), then return Unit.
 */
package app.live.callbacks

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.common2.hideOnUserStayPauseFragmentManager
import app.dialog5.StartDialogFragmentArgs
import bundle.BundleBuilder
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.gamestart.ox.OxStartDialogFragment

// kind 0 opens the sign-in selection dialog, any other kind opens the OX quiz start dialog.
class LiveAlmeLiaOrOxAction(
    val fragment: LiveFragment,
    val kind: Int
) : (
    @ParameterName(name = "it") Any?
) -> Any? {
    /**
     * Kind 0 ignores the argument. Every other kind needs a StartDialogFragmentArgs, and a null or
     * differently typed value makes the cast throw before any dialog exists.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                var dialogFragment = AlmeLiaDialogFragment()
                // The referrer key is paired with a null value.
                var args = BundleBuilder.build(
                    Pair("referrer", null)
                )
                dialogFragment.setArguments(args)
                var manager: FragmentManager = hideOnUserStayPauseFragmentManager(
                    fragment
                )
                dialogFragment.show(manager, null)
            }
            else -> {
                var args = value as StartDialogFragmentArgs
                var dialogFragment = OxStartDialogFragment()
                var args2 = Bundle()
                // Only contentId is forwarded from the args into the dialog's bundle.
                args2.putString("contentId", args.contentId)
                dialogFragment.setArguments(args2)
                var manager: FragmentManager = hideOnUserStayPauseFragmentManager(
                    fragment
                )
                dialogFragment.show(manager, null)
            }
        }
        return Unit
    }
}

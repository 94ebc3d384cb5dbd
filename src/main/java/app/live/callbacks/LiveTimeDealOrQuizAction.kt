/*
 * Callback object for a LiveFragment that builds a dialog's argument bundle from the value handed
 * to invoke. It shows that dialog with no tag through the fragment's
 * hideOnUserStayPauseFragmentManager and returns Unit. Kind 0 expects a TimeDeal.Time and every
 * other kind expects an InitialQuizStartDialogFragmentArgs, so a value of the wrong type for the
 * kind fails at the cast.
 */
package app.live.callbacks

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager
import app.common2.hideOnUserStayPauseFragmentManager
import app.model7.TimeDeal
import gamestart.injection.InitialQuizStartDialogFragmentArgs
import java.io.Serializable
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment
import show.grip.presentation.timedeal.TimeDealDialogFragment

// kind 0 opens the time deal dialog, any other kind opens the initial quiz start dialog.
class LiveTimeDealOrQuizAction(
    val fragment: LiveFragment,
    val kind: Int
) : (
    @ParameterName(name = "it") Any?
) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                var time = value as TimeDeal.Time
                var dialogFragment = TimeDealDialogFragment()
                var args = Bundle()
                // The Parcelable check comes before Serializable, so a Time class implementing
                // both is stored with putParcelable. The checks test the class, not the instance,
                // so every call takes the same branch.
                if (android.os.Parcelable::class.java.isAssignableFrom(TimeDeal.Time::class.java)) {
                    args.putParcelable("time", time as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TimeDeal.Time::class.java)) {
                    args.putSerializable("time", time as Serializable)
                } else {
                    // Reached only if TimeDeal.Time implements neither interface; the dialog
                    // created above is then never shown.
                    throw UnsupportedOperationException(
                        TimeDeal.Time::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                dialogFragment.setArguments(args)
                var manager: FragmentManager = fragment.hideOnUserStayPauseFragmentManager(
                )
                dialogFragment.show(manager, null)
            }
            else -> {
                // A null or differently typed value makes this cast throw before the dialog is
                // created.
                var args = value as InitialQuizStartDialogFragmentArgs
                var dialogFragment = InitialQuizStartDialogFragment()
                var args2 = Bundle()
                args2.putString("contentId", args.contentId)
                dialogFragment.setArguments(args2)
                var manager: FragmentManager = fragment.hideOnUserStayPauseFragmentManager(
                )
                dialogFragment.show(manager, null)
            }
        }
        return Unit
    }
}

/*
 * Holds the dialog's collaborators, each constructor argument narrowed to a smaller type. The
 * context and fragment manager providers become plain lambdas. The CommonBrabeLiaViewModel is
 * exposed only as a CallbackSink, and the dialog view model only as a ViewEventReceiver.
 */
package contentprofile.dialog

import android.content.Context
import androidx.fragment.app.FragmentManager
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.contentprofile.view.ContentProfileDialogFragment
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel
import app.events.CallbackSink
import viewevent.ViewEventReceiver

class ContentProfileDialogDependencies(
  getContext: ContentProfileDialogFragment.ContextProvider,
  getFragmentManager: ContentProfileDialogFragment.FragmentManagerProvider,
  commonBrabeLia: CommonBrabeLiaViewModel,
  viewEventReceiver: ContentProfileDialogViewModel,
) {
  val getContext: () -> Context = getContext
  val getFragmentManager: () -> FragmentManager = getFragmentManager
  val commonBrabeLia: CallbackSink = commonBrabeLia
  val viewEventReceiver: ViewEventReceiver = viewEventReceiver
}

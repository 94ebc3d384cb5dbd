/*
 * Holds what the content-profile dialog needs: a function returning the binding on demand, the
 * view model that receives view events, and the navigator.
 */
package contentprofile.binding

import databinding.DialogContentProfileBinding
import contentprofile.dialog.ContentProfileNavigation
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel

class ContentProfileBindings(
    val getBinding: () -> DialogContentProfileBinding,
    val viewEventReceiver: ContentProfileDialogViewModel,
    val navigator: ContentProfileNavigation
)

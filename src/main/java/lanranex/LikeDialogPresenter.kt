/*
 * Holds the presenter's dependencies: a function that supplies the binding, the view model seen
 * only as Dismissible, and a BottomSheetHelper built from the bottom-sheet fragment.
 */
package lanranex

import app.insets.Dismissible
import app.insets.StoryLikeViewModel
import app.ui.binding2.ListLoadingBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sheet.BottomSheetHelper

class LikeDialogPresenter(
	bottomSheetFragment: BottomSheetDialogFragment,
	getBinding: () -> ListLoadingBinding,
	viewEventReceiver: StoryLikeViewModel
) {
	@JvmField
	val bindingProvider: () -> ListLoadingBinding = getBinding
	@JvmField
	val viewEventReceiver: Dismissible = viewEventReceiver
	@JvmField
	val bottomSheetHelper = BottomSheetHelper(bottomSheetFragment)
}

/*
 * Holds the state that the comment bottom sheet's listeners share: the fragment, a provider for
 * its binding, the receiver that view events go to, a keyboard-visibility flag and a ratio helper.
 */
package storycomment

import storycomment2.CommentActions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.NumberInputBinding
import sheet.BottomSheetRatioHelper
import ui.widget.KeyboardDetector
import javax.inject.Provider
class StoryCommentDialogDelegate(
    val bottomSheetFragment: BottomSheetDialogFragment,
    val getBinding: Provider<NumberInputBinding>,
    val viewEventReceiver: CommentActions,
) {
    /**
     * Starts false and changes only when a keyboard listener assigns it.
     */
    var isKeyboardVisible: Boolean = false

    val dialogHelper = BottomSheetRatioHelper(bottomSheetFragment)

    // Keyboard detector on the binding's root, made on first use
    val lazyHolder = lazy { KeyboardDetector(getBinding.get().root) }
}

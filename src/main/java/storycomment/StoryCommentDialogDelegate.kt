package storycomment

import storycomment2.CommentActions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding2.NumberInputBinding
import deferred.LazyFactory
import dialog.DialogHelper
import app.provider.SwitchFunction
import javax.inject.Provider
class StoryCommentDialogDelegate(
    val bottomSheetFragment: BottomSheetDialogFragment,
    val getBinding: Provider<NumberInputBinding>,
    val viewEventReceiver: CommentActions,
) {
    /**
     * Set by the keyboard handler on every show or hide, so it follows the most recent keyboard
     * event.
     */
    var isKeyboardVisible: Boolean = false

    /**
     * Constructed eagerly from the fragment, so the delegate must be created with a live fragment
     * reference.
     */
    val dialogHelper = DialogHelper(bottomSheetFragment)

    // Deferred value whose factory is the shared lambda with index 12, bound to this delegate
    val lazyHolder = LazyFactory.create(SwitchFunction(this, 12))
}

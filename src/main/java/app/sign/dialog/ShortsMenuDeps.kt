/*
 * Holds what the shorts more-menu needs and turns menu choices into navigation or calls on the
 * event receiver. Editing navigates through the NavController provider, while visibility and
 * delete choices go to viewEventReceiver. The companion adds a String extension for red dialog
 * text.
 */
package app.sign.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel
import moredialog.ShortsMoreDialogViewEventReceiver
import app.factory7.ContentCommentDialogFactory
import app.factory7.ProductListDialogFactory
import app.common2.safeNavigate
import app.shorts.navigation.Destination

/**
 * 쇼츠 화면의 더보기 메뉴와 다이얼로그 처리에 필요한 의존성을 보관한다.
 */
class ShortsMenuDeps(
    requireContext: () -> Context,
    findNavController: () -> NavController,
    val brabeLia: CallbackSink,
    shortsProductListAndCartDialogCreator: ProductListDialogFactory,
    shortsCommentDialogCreator: ContentCommentDialogFactory,
    val childFragmentManager: FragmentManager,
    moreDialogViewEventReceiver: ShortsViewModel,
) {
    val navControllerProvider: () -> NavController = findNavController
    val productDialogCreator: ProductListDialogFactory = shortsProductListAndCartDialogCreator
    val commentDialogCreator: ContentCommentDialogFactory = shortsCommentDialogCreator
    /**
     * The ShortsViewModel is reachable only through its ShortsMoreDialogViewEventReceiver type.
     * CallbackRunnable and StringSupplier reach it through this field.
     */
    val viewEventReceiver: ShortsMoreDialogViewEventReceiver = moreDialogViewEventReceiver
    /**
     * Calls requireContext once during construction, so the object must be built while a Context
     * is available, and it keeps that Context afterwards.
     */
    val context: Context = requireContext()

    /** Opens the shorts edit page for [shortsId]. */
    fun openEditShorts(shortsId: String) {
        // The provider is called on each edit, so the NavController is looked up when the user
        // acts, not at construction.
        navControllerProvider().safeNavigate(
            Destination.SylaLin.buildUriRequest(context, shortsId),
            Destination.createSlideOptions(),
        )
    }

    /** Flips the shorts' visibility: a published one goes private, a private one public. */
    fun changeShortsPublicationStatus(isPublished: Boolean, shortsId: String) {
        // Example: isPublished true sends false, which asks the receiver to make the shorts
        // private.
        viewEventReceiver.onChangeVisibilityButtonClicked(shortsId, !isPublished)
    }

    fun deleteShorts(shortsId: String) {
        viewEventReceiver.onDeleteButtonClicked(shortsId)
    }

    companion object {
        /**
         * 전체 텍스트를 빨간색으로 칠한 SpannableString을 만든다.
         */
        fun String.makeRedSpannable(): SpannableString {
            return SpannableString(this).apply {
                // The range 0 to length colours every character of the string.
                setSpan(
                    ForegroundColorSpan(Color.RED),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }
}

/*
 * Adapts two bound functions into one callback taking a value and a continuation, with functionId
 * choosing how the value and the bound receiver are read. With id 0 the value is a ShareAction
 * handled by a ShareActionHandler: it either calls r() on the nav controller, or copies a share
 * link to the clipboard and launches a story-share intent through the handler's result launcher.
 * Any other id treats the value as a LikeListUiState drawn by a LikeListRenderer, which toggles
 * the progress bar, fills the count and list, or dismisses. Each branch returns Unit directly, and
 * the continuation is never used.
 */
package app.share.result

import android.content.ClipData
import android.content.Intent
import share.ui.ShareAction
import instagramshareui.ShareActionHandler
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import likelistadapter.LikeListAdapter
import likelistitem.LikeListItem
import likeliststate.LikeListUiState
import likelistui.LikeListRenderer
import app.common2.setProgressVisible
class ShareAndProgressHandler(
    arity: Int,
    dependencies: Any?,
    owner: Class<*>,
    methodName: String,
    signature: String,
    flags: Int,
    // Selects which bound function this reference adapts.
    @JvmField val functionId: Int
) : AdaptedFunctionReference(arity, dependencies, owner, methodName, signature, flags),
    Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Value and receiver are cast without checks, so a value type that does not match the
     * functionId throws ClassCastException.
     */
    override fun invoke(value: Any?, continuation: Continuation<Unit>): Any? {
        when (functionId) {
            0 -> {
                val action = value as ShareAction
                val handler = receiver as ShareActionHandler
                when (action) {
                    ShareAction.NavigateUp -> handler.navController().r()

                    is ShareAction.Share -> {
                        // The link is copied to the clipboard under a string-resource label before
                        // the intent is built, so the copy happens even when no activity is
                        // attached.
                        val data = ClipData.newPlainText(
                            handler.context.getString(2132019262),
                            action.shareUrl
                        )
                        handler.clipboardManager.setPrimaryClip(data)
                        // The intent carries the foreground image as an extra URI and the
                        // background image as its data, both typed as images.
                        val instagramIntent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                            type = "image/*"
                            putExtra("source_application", 2132017883)
                            putExtra("interactive_asset_uri", action.viewBitmapUri)
                            setDataAndType(action.backgroundBitmapUri, "image/*")
                        }

                        // Read access to both URIs is granted to the receiving package only when
                        // an activity exists; with a null activity the intent still launches
                        // without those grants.
                        val currentActivity = handler.activity
                        if (currentActivity != null) {
                            currentActivity.grantUriPermission(
                                "com.instagram.android",
                                action.viewBitmapUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                            currentActivity.grantUriPermission(
                                "com.instagram.android",
                                action.backgroundBitmapUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }

                        handler.activityResultLauncher.launch(instagramIntent)
                    }
                }
                return Unit
            }
            else -> {
                // Loading follows showProgress, Content always hides the bar, and Dismiss leaves
                // the views as they are and calls onDismiss.
                val state = value as LikeListUiState
                val renderer = receiver as LikeListRenderer
                val binding = renderer.binding
                when (state) {
                    is LikeListUiState.Loading -> {
                        val showProgress = state.showProgress
                        val progressBar = binding().contentLoadingProgressBar
                        progressBar.setProgressVisible(showProgress)
                    }
                    is LikeListUiState.Content -> {
                        val progressBar = binding().contentLoadingProgressBar
                        progressBar.setProgressVisible(false)
                        // The count is shown as its decimal text, for example a count of 12 shows
                        // "12".
                        binding().numberView.setNumberText(state.count.toString())
                        val adapter = binding().recyclerView.adapter
                        // This safe cast means a missing or different adapter silently skips the
                        // list update, while the progress bar and count still change.
                        val listAdapter = adapter as? LikeListAdapter
                        if (listAdapter != null) {
                            // Each item is wrapped in a new LikeListItem, keeping the original
                            // order.
                            listAdapter.submitList(state.items.map { LikeListItem(it) })
                        }
                    }
                    is LikeListUiState.Dismiss -> {
                        renderer.onDismiss()
                    }
                }
                return Unit
            }
        }
    }
}

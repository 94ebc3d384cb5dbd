/*
 * Packs four unrelated callbacks into one Function1 and picks one by kind. Kind 0 updates the user
 * from a profile response, 1 opens the quick play screen, 2 renders browser content state, and any
 * other value looks up a pager title. Receiver and argument are cast for the chosen kind, so a
 * mismatched pair throws ClassCastException.
 */
package app.feed3

import androidx.core.view.isVisible
import app.presentation.browser.BrowserPageBinder
import discover.experiment.DiscoverItemCorePager
import app.feed3.ProfileRepositoryImpl
import app.usecase.Content2
import content.state.ContentState
import kotlin.jvm.functions.Function1
import show.grip.data.api.responses.ProfileResponse
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs

internal class ReceiverFunctionAdapter(
    private val receiver: Any,
    private val kind: Int,
) : Function1<Any, Any> {

    /**
     * A browser binder always gets kind 2.
     */
    constructor(binder: BrowserPageBinder) : this(binder, 2)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                receiver as ProfileRepositoryImpl
                p1 as ProfileResponse
                receiver.rxMaybeUpdateMyUser(p1)
            }

            2 -> {
                receiver as BrowserPageBinder
                p1 as ContentState

                // Both visibilities are applied for every state; only Content2 states carry the
                // one-shot requests handled below.
                val serviceEnabled = p1.isServiceEnabled()
                receiver.binding().contentLoadingProgressBar.isVisible = serviceEnabled

                val permissionGranted = p1.isPermissionGranted()
                receiver.binding().toolbarBinding.root.isVisible = permissionGranted

                if (p1 is Content2) {
                    receiver.binding().webView.apply {
                        // Each request field is nulled or set false before its action runs, so
                        // delivering the same state object again does not repeat the action.
                        p1.nativeArgs?.also {
                            p1.nativeArgs = null
                            invokeCallback(it)
                        }

                        p1.nativeEvent?.also {
                            p1.nativeEvent = null
                            postEvent(it)
                        }
                    }
                    receiver.navigator.apply {
                        if (p1.streamPermissionFragmentVisible) {
                            p1.streamPermissionFragmentVisible = false
                            openConstantPermissionSelectionScreen()
                        }
                        if (p1.signInDialogVisible) {
                            p1.signInDialogVisible = false
                            openSignInSelectionDialog()
                        }
                        if (p1.shouldChangeService) {
                            p1.shouldChangeService = false
                            changeService()
                        }
                        if (p1.shouldShowNotificationSetting) {
                            p1.shouldShowNotificationSetting = false
                            openSettingNotificationScreen()
                        }
                        // The reload goes through the binding's webView, not the navigator, even
                        // though it sits inside the navigator block.
                        if (p1.shouldWebViewReload) {
                            p1.shouldWebViewReload = false
                            receiver.binding().webView.reload()
                        }
                        p1.openUrl?.also {
                            p1.openUrl = null
                            openUrlScreen(it)
                        }
                        p1.openExternalUrl?.also {
                            p1.openExternalUrl = null
                            // External URLs are handed to the binder itself rather than to the
                            // navigator.
                            receiver.onOpenExternalUrl(it)
                        }
                    }
                }
                // Kind 2 always returns Unit, whatever the state holds.
                Unit
            }

            1 -> {
                receiver as MainNavFragment
                p1 as QuickContentsPlayNavDestFragmentArgs
                receiver.showQuickContentsPlayFragment(p1)
            }

            else -> {
                receiver as DiscoverItemCorePager
                p1 as Number
                // An index outside items, or an item whose viewTitle is null, falls back to
                // defaultTitle; with 3 items, index 5 gives defaultTitle. toInt truncates, so 2.7
                // reads item 2.
                receiver.coreLives.items.getOrNull(p1.toInt())?.viewTitle ?: receiver.defaultTitle
            }
        }
    }
}

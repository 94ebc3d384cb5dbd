/*
 * Works as a one-argument callback in which kind picks a branch, using first and second captured
 * at construction and value passed at call time. The dialog branches fill a ConfirmDialogBuilder
 * and wire its handlers to sibling callbacks such as FactorySupplier, ActionTask, EffectTask and
 * ConfirmedAction. Other branches react to a shutter mode change, log search recommendation
 * impressions, look up a discover section or apply a custom link. Kind 4 returns an optional;
 * every other branch returns Unit.
 */
package app.routing2

import android.net.Uri
import app.actions.ActionViewModel
import analytics.LogEvent
import app.analytics2.event.LogProperties
import app.collections.SetLambda
import app.common.Cleanup
import app.convert.toOptional
import app.deeplink.DeepLinkCustomLinkFragment
import app.deeplink.model.CustomLinkResult
import dialog.ConfirmDialogBuilder
import app.dialog.actions.ConfirmedAction
import app.dialog.buttons.CancelButtonText
import app.dialog.buttons.ConfirmButtonText
import app.dialog.presets.PresetMessage
import app.dialog.presets.PresetPositiveText
import app.dialog.presets.PresetTitle
import app.dialog.texts.DialogTextLambda
import app.model7.DiscoverEntry
import app.model7.DiscoverEntryCoreLives
import app.model7.DiscoverEntryType
import app.searchhome.UserIdPairMapper
import app.searchhome.VisibleRangeFilter
import app.splash3.LaunchUiState
import app.ui.list.ClickableItemViewHolder
import app.ui.contract.ClickableItem
import show.grip.presentation.beltefen.capture.FlashCaptureViewModel
import show.grip.presentation.search.home.SearchHomeViewModel

/** One-argument callback whose behaviour is selected by [kind]. */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Kinds outside 0 through 5 fall to the else branch, which expects a CustomLinkResult as
     * value.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val builder = value as ConfirmDialogBuilder
                val state = first as LaunchUiState.RequireAppUpdate
                builder.title(DialogTextLambda(state, 1))
                // The message comes from FactorySupplier kind 0, which reads the update message
                // from this same state.
                builder.message(FactorySupplier(state, 0))
                builder.negativeButton(CancelButtonText(0))
                val dependencies = second as SplashDependencies
                // Cancel uses ActionTask kind 0 with state before dependencies, while confirm uses
                // EffectTask kind 0 with dependencies before state, so the argument order differs
                // between the two.
                builder.onCancel(ActionTask(0, state, dependencies))
                builder.positiveButton(ConfirmButtonText(0), false)
                builder.onConfirm(EffectTask(0, dependencies, state))
                builder.preventCancel()
                return Unit
            }

            // value is ignored; the captured item's payload goes to the holder's click handler.
            1 -> {
                (first as ClickableItemViewHolder).onItemClick((second as ClickableItem).payload)
                return Unit
            }

            2 -> {
                val isVideo = value as Boolean
                val output = first as FlashCaptureViewModel.Output
                // The mode-change notification runs first, whichever mode was chosen.
                output.onShutterModeChanged()
                val viewModel = second as FlashCaptureViewModel
                // true requests a video capture through videoCaptureRequests; false releases the
                // recorder's current session through Cleanup.
                if (isVideo) {
                    output.videoCaptureRequests.accept(Unit)
                } else {
                    Cleanup.release(viewModel.recorder.session)
                }
                // For example, a photo shot during a broadcast logs screen broadcast with click
                // target shutter.camera.
                val clickTarget = if (isVideo) "shutter.capture_video" else "shutter.camera"
                val logger = viewModel.logger
                val belteFen = viewModel.belteFen
                val screen = if (belteFen.isBroadcast) "broadcast" else "content"
                val contentId = belteFen.contentId
                val properties = LogProperties(clickTarget = clickTarget, contentId = contentId)
                logger.logClick(LogEvent(screen, "flash", "shutter", properties))
                return Unit
            }

            3 -> {
                val pair = value as Pair<*, *>
                // Both the visible count and the user list are nullable, and each !! throws
                // NullPointerException on null.
                val visibleCount = pair.first as Int?
                val users = pair.second as List<*>?
                val userSequence = sz.F_2.C(users!!)
                val impressions = first as SearchHomeViewModel.RecommendImpressions
                // Elements are later read as pairs of position and user id, so the mapper and
                // filter must produce such pairs.
                val indexed = XA.t_2.p(userSequence, UserIdPairMapper())
                val visible = XA.t_2.i(indexed, VisibleRangeFilter(visibleCount!!))
                val loggedUserIds = impressions.loggedUserIds
                // Each recommended user is logged only once.
                val notLogged = XA.t_2.j(visible, SetLambda(loggedUserIds, 12))
                // Ids are added to loggedUserIds in RecommendImpressions, which keeps the record
                // of logged users beyond this call.
                for (entry in notLogged) {
                    val indexedUser = entry as Pair<*, *>
                    val position = (indexedUser.first as Number).toInt()
                    val userId = indexedUser.second as String
                    loggedUserIds.add(userId)
                    val logger = (second as SearchHomeViewModel).logger
                    val properties = LogProperties(position = position, userId = userId)
                    // Each impression carries the position from the pair together with the user
                    // id.
                    logger.logImpression(LogEvent("search", "recommend.gripper", "user", properties))
                }
                return Unit
            }

            4 -> {
                val entries = value as List<*>
                // Only the first HOME_CORE_BROADCASTS entry is used, and it is cast to
                // DiscoverEntryCoreLives, so an entry of that type with another class throws
                // ClassCastException.
                val coreEntry = entries.firstOrNull {
                    (it as DiscoverEntry).type == DiscoverEntryType.HOME_CORE_BROADCASTS
                } as DiscoverEntry?
                val section = if (coreEntry != null) {
                    (coreEntry as DiscoverEntryCoreLives).sections.firstOrNull { it.id == second as String }
                } else {
                    null
                }
                // A missing core entry and an unmatched section id both pass null to toOptional.
                return section.toOptional()
            }

            5 -> {
                val builder = value as ConfirmDialogBuilder
                builder.title(PresetTitle(0))
                builder.message(PresetMessage(0))
                builder.negativeButton(CancelButtonText(0))
                builder.positiveButton(PresetPositiveText(0), false)
                val viewModel = first as ActionViewModel
                val argument = second as String
                // Confirm runs ConfirmedAction kind 1 with the captured view model and string; no
                // cancel handler is set in this branch.
                builder.onConfirm(ConfirmedAction(1, viewModel, argument))
                return Unit
            }

            else -> {
                val link = (value as CustomLinkResult).link
                (first as DeepLinkCustomLinkFragment).applyLink(link)
                // The link is applied to the fragment before openLink receives it together with
                // the captured Uri.
                DeepLinkCustomLinkFragment.openLink(link, second as Uri)
                return Unit
            }
        }
    }
}

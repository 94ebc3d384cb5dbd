/*
 * Packs three unrelated callbacks into one Function1 whose untyped target, context and source
 * fields are reinterpreted for each caseId. One branch writes a built autoplay summary into a
 * MediatorLiveData. Another configures a confirm dialog whose positive button sends a deferred
 * follow request. The last reacts to a LiveActivatedInfo by either selecting a tab or loading live
 * content and navigating to the quick player. Every branch casts its inputs, so callers must pass
 * the types their case expects or get a ClassCastException.
 */
package app.settings.nav

import Uy.i_2
import Uy.l_2
import Zy.k_2
import android.app.Application
import androidx.lifecycle.MediatorLiveData
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.discover.following.CompletableMapper
import app.discover.following.LiveIdCompleteAction
import app.discover.following.NoLiveIdCompleteAction
import app.main.navigation.DeferredFollowUserRequest
import app.main.navigation.UserActionViewModel
import app.resource.ResourceProvider
import dialog.ConfirmDialogBuilder
import show.grip.R
import show.grip.domain.model.LiveActivatedInfo
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.settings.SettingsViewModel
import app.dispatch92.TabSelectRunnable
import texts.TitleSupplier

// caseId 0: autoplay summary, 1: confirm dialog setup, else: opening a live
class ShowActionFunction(
    private val target: Any?,
    private val context: Any?,
    private val source: Any?,
    private val caseId: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (caseId) {
            0 -> {
                val selectedSegment = p1 as String
                // The text is the localized prefix, then the selected segment, then the current
                // autoPlaySwitchSummary, or nothing when that is null. With segment "Wi-Fi" and a
                // null summary, the result is the prefix followed by "Wi-Fi".
                val summary = StringBuilder((context as Application).getString(R.string.autoplay_enable_switch_summary))
                summary.append(selectedSegment)
                summary.append((source as SettingsViewModel).autoPlaySwitchSummary.value ?: "")
                val result = summary.toString()
                (target as MediatorLiveData<String>).value =
                    result
                Unit
            }

            1 -> {
                // In this case context and source must be Strings; they go to
                // DeferredFollowUserRequest in that order, along with the UserActionViewModel.
                val builder = p1 as ConfirmDialogBuilder
                builder.title(TitleSupplier(3))
                builder.message(ResourceProvider(4))
                builder.setTheme(ThemeIdSupplier(0))
                builder.setPositiveColorId(ColorIdSupplier(0), false)
                builder.positiveButton(
                    DeferredFollowUserRequest(
                        target as UserActionViewModel,
                        context as String, source as String
                    )
                )
                Unit
            }

            else -> {
                val info = p1 as LiveActivatedInfo
                val liveId = info.liveId
                val followingViewModel = target as FollowingViewModel
                val screenId = context as String?
                val currentUserId = source as String?
                if (liveId == null || liveId.isBlank()) {
                    val completable = i_2(TabSelectRunnable(3, followingViewModel, screenId))
                    completable.i(NoLiveIdCompleteAction(followingViewModel, currentUserId, screenId))
                } else {
                    val start = followingViewModel.liveRepository.loadLiveContent(liveId)
                    val redirectFunction = followingViewModel.navigator::navigateToQuickPlayer
                    val mapper1 = CompletableMapper(0, redirectFunction)
                    // The loaded content goes through CompletableMapper with the quick player
                    // navigation reference. Both paths end with a completion action that carries
                    // currentUserId and screenId.
                    val completableResumeNext = k_2(start, mapper1)
                    val completable = l_2(completableResumeNext)
                    completable.i(LiveIdCompleteAction(followingViewModel, currentUserId, screenId))
                }
            }
        }
    }
}

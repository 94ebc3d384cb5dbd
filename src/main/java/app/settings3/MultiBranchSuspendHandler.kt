/*
 * A function reference whose branch number decides how a two-argument call acts on the stored
 * receiver; every branch reads only the first argument. The branches show a converted error as a
 * toast label, replace a view model's list, render story-list states onto the screen, finish an
 * overscroll release and return the consumed velocity, or route navigation events. The receiver
 * given at construction must match the branch, otherwise the cast fails.
 */
package app.settings3

import android.util.TypedValue
import androidx.core.view.isVisible
import app.overscroll.OverscrollController
import app.reservation.NavigationEvent
import app.reservation.navigation.ReservationSelectionPresenter
import app.shorts.navigation.Destination
import storylist2.LoadingProgressView
import app.story.ui2.StoryItem
import app.story.ui2.StoryListAdapter
import app.story2.StoryState
import app.story2.TitleData
import app.common2.onNextPreDraw
import app.common2.safeNavigate
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel

/**
 * The first six parameters are passed unchanged to AdaptedFunctionReference, which supplies the
 * receiver that every branch casts.
 */
class MultiBranchSuspendHandler(
        arity: Int,
        initReceiver: Any,
        initOwner: Class<*>,
        initName: String,
        initSignature: String,
        flags: Int,
    private val branch: Int
    ) : AdaptedFunctionReference(
        arity,
        initReceiver,
        initOwner,
        initName,
        initSignature,
        flags
    ),
    Function2<Any, Any, Any> {
    override fun invoke(p0: Any, p1: Any): Any {
        return when(branch) {
            // Converts the throwable in p0 into a message and sets it as the toast label; the
            // branch's result is whatever setLabel returns.
            0 -> (this.receiver as NotificationSettingsNavDestFragment).run {
                (toastViewModel.value as CommonBrabeLiaViewModel).setLabel(errorMessageConverter.getErrorMessage(p0 as Throwable))
            }

            1 -> (this.receiver as ProfileLiveContentPlayViewModel).run {
                // Replaces the whole list with one fragment info per content key, in the same
                // order as the keys.
                _list.update {
                    (p0 as List<ContentKeyWithCover>).map(this::createFragmentInfo)
                }
            }

            // Renders a StoryState in p0 and always returns Unit.
            2 -> (this.receiver as LoadingProgressView).run {
                when(val state = p0 as StoryState) {
                    is StoryState.Content2 -> {
                        setProgressVisible(false)
                        dataBindingProvider().swipeRefresh.isRefreshing = false

                        dataBindingProvider().run {
                            headerText.text = state.titleData.titleText
                            val name = state.titleData.userName
                            // A blank name selects titlePadding and any other name selects
                            // userNamePadding; the chosen value becomes the header text size in
                            // pixels.
                            val padding = if (name.isBlank()) TitleData.titlePadding else TitleData.userNamePadding

                            headerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, padding)
                            userNameTextView.run {
                                text = name
                                isVisible = name.isNotBlank()
                            }

                            // The follow button is visible only when the user is not followed and
                            // the list is not pinned.
                            followButton.isVisible = !state.titleData.isFollow && !state.isPinned
                        }

                        (dataBindingProvider().storyRecyclerView.adapter as? StoryListAdapter)?.apply {
                            // Compares the first item before the update with the first story after
                            // it; either being empty or blank skips the jump to top.
                            val beforeId = items.firstOrNull()?.story?.storyId.orEmpty()
                            val afterId = state.stories.firstOrNull()?.storyId.orEmpty()
                            submitList(state.stories.map { StoryItem(it, state.viewMode) })
                            // For example, a first id of s1 before the update and s2 after it
                            // scrolls to the top, while s1 followed by s1 keeps the current scroll
                            // position.
                            if (beforeId.isNotBlank() && afterId.isNotBlank() && beforeId != afterId) {
                                dataBindingProvider().storyRecyclerView.scrollToPosition(0)
                            }
                        }

                        // A pending position is consumed once and applied before the next draw.
                        state.run {
                            position?.let {
                                // The lambda captures it, so the scroll still uses the saved
                                // position after the field is cleared.
                                position = null
                                val binding = dataBindingProvider()
                                val listView = binding.storyRecyclerView
                                onNextPreDraw({ binding.storyRecyclerView.scrollToPosition(it) }, listView)
                            }
                        }

                        // The create button's visibility depends on the pinned flag alone.
                        dataBindingProvider().createStoryButton.isVisible = state.isPinned
                    }

                    is StoryState.Error -> {
                        setProgressVisible(false)
                        dataBindingProvider().swipeRefresh.isRefreshing = false
                    }

                    // Loading and Refreshing are objects, so the flags are read from the state
                    // instance itself.
                    StoryState.Loading -> setProgressVisible(state.isLoading)
                    StoryState.Refreshing -> dataBindingProvider().swipeRefresh.isRefreshing =
                        state.isRefreshing
                }
                Unit
            }

            // p0 is the release velocity, and the branch returns the consumed part as a Float.
            3 -> (this.receiver as OverscrollController).run {
                val velocity = (p0 as Number).toFloat()
                // Returns the part of the velocity that is consumed on release.
                var consumed = 0f
                if (!isRefreshing()) {
                    // The callback fires only when the pull went strictly past the threshold, and
                    // only while not refreshing.
                    if (pulledDistance() > threshold.value) {
                        onThresholdReached.value()
                    }

                    scope.launch { _overscrollX.animateTo(0f) }
                    // For example, a velocity of 300 with a nonzero distance is consumed in full,
                    // while a negative velocity or a zero distance consumes nothing; distance must
                    // be read here, before it is reset.
                    consumed = if (distance.value == 0f || velocity < 0f) 0f else velocity
                    distance.value = 0f
                }
                // While refreshing, nothing is animated or reset and the result is 0.
                consumed
            }

            else -> (this.receiver as ReservationSelectionPresenter).run {
                // NavigationUp pops the back stack, NavigateCreateReservation opens reservation
                // creation with the current arguments and slide options, and ShowToast shows the
                // event's message.
                when(val event = p0 as NavigationEvent) {
                    NavigationEvent.NavigationUp -> navControllerProvider.invoke().navigateUp()
                    is NavigationEvent.NavigateCreateReservation -> navControllerProvider.invoke().safeNavigate(
                        Destination.CreateReservation.buildUriRequest(argsProvider.invoke()), Destination.createSlideOptions()
                    )

                    is NavigationEvent.ShowToast -> toastViewModel.setLabel(event.message)
                }
                Unit
            }
        }
    }
}

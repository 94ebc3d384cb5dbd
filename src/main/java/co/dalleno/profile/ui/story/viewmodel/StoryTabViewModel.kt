/*
 * Backs a profile's story tab by loading that user's stories into a StateFlow and sending one-off
 * UI events, such as toasts and the share dialog, through a SharedFlow. The stories stay Loading
 * until onRefreshed fetches them and starts collecting the use case's flow. Menu clicks are
 * delegated to action objects that receive this view model, and each one runs on viewModelScope
 * under one exception handler. That handler logs the error and turns it into a toast. Share and
 * click analytics both tag stories with the filter string from filterOf.
 */
package co.dalleno.profile.ui.story.viewmodel

import app.user3.MyUserManager
import app.analytics2.GripLogger
import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import co.dalleno.profile.R
import app.story.StoryViewModel
import app.story.domain2.StoryReservationDomain
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import profile3.ProfileUseCases
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import story.StoryItemModel
import story.StoryState
import story.toModel
import timber.log.Timber
import analytics.LogEvent
import analytics.AnalyticsEvent
import app.usecase.BlockAndReviewUseCase
import app.feed.argument.ArgumentStore
import app.model5.ReportDomain
import app.story.actions.BlockButtonClickAction
import app.story.actions.DeleteStoryClickAction
import app.story.actions.MoreClickAction
import java.util.Collections

class StoryTabViewModel(
    internal val context: Context,
    private val profile: ProfileUseCases,
    internal val user: MyUserManager,
    internal val story: StoryViewModel,
    internal val blockUser: BlockAndReviewUseCase,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val navigationArgument: ArgumentStore,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    /**
     * Only onRefreshed writes this state, replacing it with Done for each list the profile flow
     * emits.
     */
    internal val storiesState = MutableStateFlow<StoryState>(StoryState.Loading)
    val stories = storiesState.asStateFlow()

    /**
     * Replay is zero, so an event emitted while nothing collects is lost. With one buffer slot and
     * DROP_OLDEST, tryEmit never fails, and a newer event overwrites one that has not been
     * collected yet.
     */
    internal val events = MutableSharedFlow<ProfileNavigationEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val eventFlow = events.asSharedFlow()

    /**
     * A missing argument becomes an empty id, which is still passed to the fetch and profile flow
     * calls.
     */
    internal val userId = savedStateHandle.get<String>(KEY_USER_ID) ?: ""

    /**
     * Handles failures from every coroutine this class launches; a null converted message still
     * shows a toast, with empty text.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag(TAG).e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable).orEmpty()
        events.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(message))
    }

    /**
     * The refresh job is kept so that a new refresh cancels the previous collection rather than
     * adding a second collector.
     */
    private var refreshJob: Job? = null
    private var loadJob: Job? = null

    var source = "profile"

    /**
     * Synchronized because it may be touched from different coroutines; it is emptied at the start
     * of every refresh.
     */
    private val pendingIds = Collections.synchronizedSet(mutableSetOf<Int>())

    init {
        user.getMyUser()
            .onEach { _ -> }
            .launchIn(viewModelScope)
    }

    override fun onRefreshed() {
        pendingIds.clear()
        refreshJob?.cancel()
        // The collect below keeps this job alive until the flow completes or the job is cancelled
        // by the next refresh or by viewModelScope.
        refreshJob = viewModelScope.launch(exceptionHandler) {
            // The fetch completes before collection starts; if it throws, the handler shows a
            // toast, collection never begins and the state keeps its previous value.
            fetchStories(showLoading = true)
            profile.getProfileStories(userId).collect { stories ->
                storiesState.value = StoryState.Done(stories.map { it.toModel() }.toImmutableList())
            }
        }
    }

    private suspend fun fetchStories(showLoading: Boolean) {
        profile.loadProfileStories.fetch(userId, showLoading)
    }

    /** The more button of a story: opens the own-story or other-story menu (signed-in users only). */
    fun onMoreClicked(item: StoryItemModel, bitmap: Bitmap, isFollowed: Boolean, position: Int) {
        // Each action object is built per click and run through its invoke operator inside the
        // launched coroutine.
        viewModelScope.launch(exceptionHandler) { MoreClickAction(item, this@StoryTabViewModel, bitmap, isFollowed, position)() }
    }

    /** Deletes one of the user's own stories (own-story menu). */
    fun deleteStory(storyId: String) {
        viewModelScope.launch(exceptionHandler) { DeleteStoryClickAction(this@StoryTabViewModel, storyId)() }
    }

    /** Blocks the profile's user (other-story menu). */
    fun onBlockClicked() {
        viewModelScope.launch(exceptionHandler) { BlockButtonClickAction(this@StoryTabViewModel)() }
    }

    /** Stores a story's report argument and answers its navigation id (other-story menu). */
    fun reportStory(storyId: String): Long = navigationArgument.setReportDetail(ReportDomain.StoryReportDomain(storyId))

    /**
     * Only builds the event; logging it is left to the caller.
     */
    fun writeClickEvent(): LogEvent =
        LogEvent(source, "middle", "write", AnalyticsEvent(itemContentType = "story"))

    fun shareStory(story: StoryItemModel, bitmap: Bitmap?, isFollowed: Boolean, position: Int) {
        // Without a bitmap the share is abandoned with an error toast, and no share event is
        // logged.
        if (bitmap == null) {
            val message = context.getString(R.string.share_image_error)
            events.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(message))
            return
        }
        val drawable = AppCompatResources.getDrawable(context, R.drawable.img_share_logo)
        // The logo is rendered at the drawable's minimum size and stays null if the drawable
        // cannot be loaded.
        val logo = drawable?.toBitmap(drawable.minimumWidth, drawable.minimumHeight, Bitmap.Config.ARGB_8888)
        // The story's first image is preferred over the product image; the thumbnail gets a fixed
        // size query appended, or becomes empty when neither image exists.
        val imageUrl = story.imageUrls.firstOrNull() ?: story.product?.imageUrl
        val shareUrl = this.story.getStoryShareUrl(story.storyId)
        val title = context.getString(R.string.share_story_title, story.user.userName)
        val description = story.description.trim()
        val thumbnailUrl = imageUrl?.plus("?type=f&w=1000&h=1000") ?: ""
        val content = ShareData.Content(title, description, thumbnailUrl)
        val itemContent = ShareData.ItemContent(story.user.profileUrl, story.user.userName)
        val data = ShareData.StoryShareData(
            shareUrl,
            Referrer.Story(story.storyId),
            content,
            itemContent,
            bitmap,
            logo,
            source,
            story.user.userId,
            story.storyId,
            filterOf(isFollowed, story.tags.isNotEmpty(), story.reservation),
            story.likeCount.toLong(),
            story.commentCount.toLong()
        )
        // The share is logged only after the dialog event has been emitted.
        events.tryEmit(ProfileNavigationEvent.ShowShareDialog(data, true))
        logStoryEvent("share", story, isFollowed, position, story.reservation)
    }

    fun logStoryEvent(
        action: String,
        story: StoryItemModel,
        isFollowed: Boolean,
        position: Int,
        reservation: StoryReservationDomain?,
        option: String? = null,
        optionIndex: Int? = null
    ) {
        // userId is the profile's id from the saved state, not necessarily the story author's,
        // which share data takes from story.user.
        val properties = AnalyticsEvent(
            itemContentType = "story",
            index = position,
            sectionIndex = optionIndex,
            userId = userId,
            value = option,
            filterMode = filterOf(isFollowed, story.tags.isNotEmpty(), reservation),
            itemStoryId = story.storyId
        )
        gripLogger.logClick(LogEvent(source, "list", action, properties))
    }

    // Comma-separated list of the filters that apply to a story, for logging.
    private fun filterOf(isFollowed: Boolean, hasTag: Boolean, reservation: StoryReservationDomain?): String {
        // Order is fixed: for example, followed with a reservation but no tags gives
        // "followed,has_reservation", and no filters gives an empty string.
        val filters = ArrayList<String>()
        if (isFollowed) {
            filters.add("followed")
        }
        if (hasTag) {
            filters.add("has_tag")
        }
        if (reservation != null) {
            filters.add("has_reservation")
        }
        return filters.joinToString(",")
    }

    companion object {
        private const val TAG = "StoryTabViewModel"
        private const val KEY_USER_ID = "userId"
    }
}

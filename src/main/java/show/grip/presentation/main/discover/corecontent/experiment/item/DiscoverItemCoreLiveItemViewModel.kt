package show.grip.presentation.main.discover.corecontent.experiment.item

import analytics.AnalyticsEvent
import analytics.LogEvent
import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.media3.common.Metadata
import app.analytics2.GripLogger
import app.autoplay.AutoPlayOnData
import app.data.StatsApi
import app.math.LogAccumulators
import app.model4.ContentLifecycleModel
import app.model7.ChatMessage
import app.model7.CoreLiveEntry
import app.usecase.CoreLiveUseCase
import app.usecase.UserNameUseCase
import app.usecase.VodJsonUseCase
import discover.corecontent.chat.CoreLiveChatManager
import discover.corecontent.chat.CreateChatItemViewModelJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import app.model7.DiscoverEntryCoreLives
import app.model7.DiscoverEntryType
import co.dalleno.common.ui.widget.player.VideoPlayerView
import io.reactivex.rxjava3.core.Flowable
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import util.toLiveData

/**
 * View model of one page of the Discover core lives pager: the live [liveId] of the section [viewId] as the Discover
 * page stored it, shown by [bindingModel]; a tap opens the live in the Discover home player through [navigator].
 */
class DiscoverItemCoreLiveItemViewModel(
    val application: Application,
    discoverRepository: StatsApi,
    autoPlayOnData: AutoPlayOnData,
    private val gripLogger: GripLogger,
    getLatestMessages: CoreLiveUseCase,
    parseMessage: VodJsonUseCase,
    private val getAuthUserId: UserNameUseCase,
    lifecycleHandle: LifecycleHandle,
    val position: Int,
    private val liveId: String,
    private val viewId: String,
    val navigator: UserContentsNavigator,
) : ViewModel() {

    /** The live, each time the stored sections change; nothing while the section or the live is not stored. */
    private val live: LiveData<CoreLiveEntry> = discoverRepository.observeStatsList()
        .concatMapIterable { entries ->
            listOfNotNull(
                entries.filterIsInstance<DiscoverEntryCoreLives>().firstOrNull { it.id == viewId }
                    ?.list?.firstOrNull { it.contentId == liveId },
            )
        }
        .distinctUntilChanged()
        .toLiveData()

    /** The live's chat: its latest messages, loaded on each resume, then the lines its video's metadata carries. */
    private val chatManager = CoreLiveChatManager(
        lifecycleHandle,
        viewModelScope,
        { getLatestMessages(liveId) },
        { parseMessage(it).await() },
        { CreateChatItemViewModelJob(this, it)() },
    )

    val bindingModel = BindingModel(lifecycleHandle, autoPlayOnData)

    /** What a chat line's tap does (BindingModel.onContentClick). */
    val contentActions: BindingModel get() = bindingModel

    /** Whether the signed-in user sent [message]. */
    suspend fun shouldShowChat(message: ChatMessage): Boolean = message.userId == getAuthUserId(Unit).firstOrError().await()

    /** The page's views: the seller, the live's title and view count over its cover, which plays while the page is resumed. */
    inner class BindingModel(lifecycleHandle: LifecycleHandle, autoPlayOnData: AutoPlayOnData) : ContentLifecycleModel {
        private val mediaItems: LiveData<List<*>> = live.map { listOf(it.videoUrl) }
        private val footer: LiveData<CharSequence> = live.map {
            // The seller's name and the welcome message, each in its colour.
            buildSpannedString {
                color(application.getColor(R.color.low_emphasis)) { append(it.userName) }
                color(application.getColor(R.color.warning)) { append(" ", it.welcomeMessage) }
            }
        }
        private val number: LiveData<String> = live.map { it.viewCount.toString() }
        private val playWhenReady: LiveData<Boolean> = Flowable.combineLatest(
            lifecycleHandle.states().map { it.isAtLeast(Lifecycle.State.RESUMED) },
            autoPlayOnData.observe(),
        ) { resumed, autoPlay -> resumed && autoPlay }.distinctUntilChanged().toLiveData()
        // No state of its own: the player plays by playWhenReady.
        private val playerState: LiveData<VideoPlayerView.PlayerState> = MutableLiveData()
        private val muted: LiveData<Boolean> = MutableLiveData(true)
        private val label: LiveData<CharSequence> = live.map { it.currentEventMessage }
        private val icon: LiveData<Drawable> = MutableLiveData()
        private val coverUrl: LiveData<String> = live.map { it.coverUrl }
        private val padding: LiveData<Int> = MutableLiveData(0)
        private val audioEnabled: LiveData<Boolean> = MutableLiveData(false)
        private val title: LiveData<CharSequence> = live.map { it.userName }
        private val subtitle: LiveData<CharSequence> = live.map { it.subTitle }
        private val items: LiveData<List<*>> = chatManager.chatItemsFlow.asLiveData()
        private val iconVisible: LiveData<Boolean> = MutableLiveData(false)
        private val logTarget: LiveData<LogAccumulators.LogTarget> = live.map { LogAccumulators.LogTarget.ContentTarget(it.contentId) }

        override fun mediaItems() = mediaItems
        override fun footer() = footer
        override fun number() = number
        override fun getPlayWhenReady() = playWhenReady
        override fun playerState() = playerState
        override fun muted() = muted
        override fun label() = label
        override fun icon() = icon
        override fun coverUrl() = coverUrl
        override fun padding() = padding
        override fun audioEnabled() = audioEnabled
        override fun getTitle() = title
        override fun subtitle() = subtitle
        override fun items() = items
        override fun iconVisible() = iconVisible
        override fun logTarget() = logTarget

        /** A tap on the page opens the live in the Discover home player and logs the click. */
        override fun onContainerClick() {
            val entry = live.value ?: return
            sendClickLog("live", AnalyticsEvent(contentId = entry.contentId, index = position))
            navigator.navigateToContentsPlay(entry.contentKey, null, DiscoverEntryType.HOME_CORE_BROADCASTS)
        }

        /** A chat line's tap: the same as a tap on the page. */
        fun onContentClick() = onContainerClick()

        override fun onNextClick() {}

        override fun onSecondaryClick() {}

        /** Lines the video's metadata carries that are not shown yet go under the shown ones, oldest first. */
        override fun onMetadata(metadata: Metadata) {
            viewModelScope.launch {
                val lines = chatManager.extractMessages(metadata)
                if (lines.isNotEmpty()) chatManager.chatItemsState.update { it + lines.asReversed() }
            }
        }

        fun sendClickLog(item: String, event: AnalyticsEvent) {
            gripLogger.logClick(LogEvent("home", "viewId.$viewId", item, event))
        }
    }

    /** Opens the contents player for the tapped live item. */
    interface UserContentsNavigator {
        fun navigateToContentsPlay(
            keyWithCover: ContentKeyWithCover,
            origin: String?,
            type: DiscoverEntryType
        )
    }
}

package co.dalleno.shorts.ui.list.user.viewmodel

import app.analytics2.GripLogger
import analytics.AnalyticsEvent
import analyticsevent.EventProperties
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.argument.ArgumentStore
import app.calvira.CalviRaCallback
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import show.grip.R
import timber.log.Timber as Logger
import app.neterror.ErrorMessageConverter
import app.model5.ReportDomain
import sharing.cacheIn
import app.shorts2.ShortsController
import show.grip.domain.model.Referrer
import show.grip.domain.model.ShareData
import app.user3.MyUserManager
import app.shorts.calvira.CalviRaListItemShareData
import app.shorts.calvira.CalviRaListUiState
import app.shorts.calvira.CalviRaNavigation

class CalviRaListViewModel(
    private val shorts: ShortsController,
    private val user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    private val navigationArgument: ArgumentStore,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CalviRaCallback {
    /**
     * Starts as Loading so collectors see a loading screen before the user check and the first
     * list emission finish.
     */
    private val uiState = MutableStateFlow<CalviRaListUiState>(CalviRaListUiState.Loading)

    /**
     * One extra slot with DROP_OLDEST lets tryEmit always succeed without suspending; if events
     * arrive faster than the screen collects them, only the newest pending one is kept.
     */
    private val eventChannel = MutableSharedFlow<CalviRaNavigation>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * A missing "userId" argument becomes an empty string, so the lists are requested with an
     * empty id rather than failing here.
     */
    private val userId = savedStateHandle.get<String>("userId").orEmpty()

    val uiStateFlow = uiState.asStateFlow()

    val eventFlow = eventChannel.asSharedFlow()

    /**
     * Failures in launched work are logged and shown as a toast instead of crashing the view model
     * scope.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Logger.tag("CalviRaListViewModel")
        Logger.e(throwable)

        val message = errorMessageConverter.getErrorMessage(throwable)
        eventChannel.tryEmit(CalviRaNavigation.ShowToast(message))
    }

    init {
        // The current user's own profile and other users' profiles load different lists and counts.
        viewModelScope.launch(exceptionHandler) {
            // Reads the signed-in user only once; a later account change does not switch this
            // screen between the two branches.
            if (isCurrentUser()) {
                val shortsListFlow = shorts.getMyShortsList(userId)
                    .cacheIn(viewModelScope)

                val countFlow = shorts.countMyShorts()

                // Each emission pairs the latest list state with the latest count; CONFLATED drops
                // stale pairs if rendering falls behind.
                combine(shortsListFlow, countFlow, ::Pair)
                    .buffer(Channel.CONFLATED)
                    .onEach(::loadMyShortsList)
                    .collect()
            } else {
                val shortsListFlow = shorts.getYourShortsList(userId)
                    .cacheIn(viewModelScope)

                val countFlow = shorts.countYourShorts(userId)

                combine(shortsListFlow, countFlow, ::Pair)
                    .buffer(Channel.CONFLATED)
                    .onEach(::loadYourShortsList)
                    .collect()
            }
        }
    }

    fun logMoreButtonClick(index: Int, shortsId: String) {
        val properties = EventProperties(
            index = index,
            userId = userId,
            shortsId = shortsId,
        )
        val event = AnalyticsEvent("profile_shorts_list", "list", "more", properties)

        gripLogger.log(event)
    }

    override fun onChangeVisibilityButtonClicked(shortsId: String, isLike: Boolean) {
        viewModelScope.launch(exceptionHandler) {
            shorts.changeShortsVisibility(shortsId, isLike)
        }
    }

    override fun onShortRemoved(shortsId: String) {
        val report = ReportDomain.ShortsReportDomain(shortsId)
        val navigationId = navigationArgument.setReport(report)
        eventChannel.tryEmit(CalviRaNavigation.ShowReportDialog(navigationId))
    }

    override fun onDeleteButtonClicked(shortsId: String) {
        viewModelScope.launch(exceptionHandler) {
            shorts.deleteShorts(shortsId)
        }
    }

    override fun onShareButtonClicked(itemSharedData: CalviRaListItemShareData) {
        // Launched without the exception handler, so a failure fetching the share URL does not
        // reach the toast path.
        viewModelScope.launch {
            val url = shorts.getShortsSharedUrl(itemSharedData.shortsId)
            val referrer = Referrer.Shorts(itemSharedData.shortsId)
            val content = ShareData.Content(
                description = itemSharedData.description,
                imageUrl = itemSharedData.imageUrl,
            )
            // Without a user name no item content is shared, even if a profile URL exists.
            val itemContent = itemSharedData.userName?.let { name ->
                ShareData.ItemContent(
                    desc = name,
                    imageUrl = itemSharedData.profileUrl,
                )
            }

            val shareData = ShareData.ShortsShareData(
                url,
                referrer,
                content,
                itemContent,
                null,
                itemSharedData.viewCount,
            )
            eventChannel.tryEmit(CalviRaNavigation.ShowShareDialog(shareData))
        }
    }

    /**
     * Compares against the first emitted user only; an empty userId never matches a real user id.
     */
    private suspend fun isCurrentUser(): Boolean {
        return user.getMyUser().first().userId == userId
    }

    /**
     * The count in result.second is passed to every item as its size.
     */
    private fun loadMyShortsList(result: Pair<State<List<MyShorts>>, Long>) {
        val shortsList = result.first
        val data = shortsList.data

        when {
            // A Loading state that still carries cached items falls through to show them instead
            // of a spinner.
            shortsList is Loading && data.isNullOrEmpty() -> {
                uiState.value = CalviRaListUiState.Loading
            }

            // Only a finished, empty load shows the empty screen; a failed state with data still
            // renders the list.
            shortsList is Success && data.isEmpty() -> {
                uiState.value = CalviRaListUiState.Empty(
                    imageUrl = null,
                    titleId = R.string.shorts_list_no_content_text,
                    subtitleId = R.string.shorts_list_record_text,
                    isBlur = false,
                )
            }

            else -> {
                // Flags each own item as not liked before display; data may be null here, giving a
                // null item list.
                val items = data?.map { short ->
                    short.isLiked = false
                    CalviRaListItem(
                        item = short,
                        size = result.second,
                    )
                }

                uiState.value = CalviRaListUiState.ListData(
                    items = items,
                    isMyShorts = true,
                )
            }
        }
    }

    private fun loadYourShortsList(result: Pair<State<List<LikeShorts>>, Long>) {
        val shortsList = result.first
        val data = shortsList.data

        when {
            shortsList is Loading && data.isNullOrEmpty() -> {
                uiState.value = CalviRaListUiState.Loading
            }

            shortsList is Success && data.isEmpty() -> {
                // The count is of this user's shorts; nonzero with an empty liked list means the
                // user has shorts but none were liked, while zero shows the blurred hidden-shorts
                // message.
                val hasOtherShorts = result.second != 0L
                val title = if (hasOtherShorts) {
                    R.string.no_likes_shorts
                } else {
                    R.string.inverted_hidden_shorts_title
                }
                val subtitle = if (hasOtherShorts) {
                    R.string.like_shorts_for_choose
                } else {
                    R.string.no_shorts_for_see
                }

                uiState.value = CalviRaListUiState.Empty(
                    imageUrl = Drawable.invertedEmptyShortsImage,
                    titleId = title,
                    subtitleId = subtitle,
                    isBlur = !hasOtherShorts,
                )
            }

            else -> {
                // Every item in another user's list is marked as liked, since this list comes from
                // getYourShortsList.
                val items = data?.map { short ->
                    short.isLiked = true
                    CalviRaListItem(
                        item = short,
                        size = result.second,
                    )
                }

                uiState.value = CalviRaListUiState.ListData(
                    items = items,
                    isMyShorts = false,
                )
            }
        }
    }
}

/*
 * Backs the story create and edit screen. UI callbacks update a single CreateStoryUiState in
 * _state, and one-off navigation, dialog and toast events go out through a buffered channel
 * exposed as events. A non-blank "storyId" in the saved state switches to edit mode. In that mode
 * init loads the story, fills the state from it and keeps the loaded StoryDomain so onBackClicked
 * can tell whether anything changed. Register checks the reservation rules here and then hands off
 * to registerCoroutine, and failures in launched coroutines go through one handler that logs them
 * and emits an error toast.
 */
package co.dalleno.story.ui.create.viewmodel

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import analytics.LogEvent
import analytics.AnalyticsEvent
import analytics.ScreenViewEvent
import app.feed.argument.ArgumentStore
import timber.log.Timber as Logger
import app.model5.StoryProductDomain
import app.neterror.ErrorMessageConverter
import app.story.StoryViewModel
import app.story.domain.StoryDomain
import app.story.ui3.CreateStoryUiState
import app.story.ui3.ImageSourceItem
import app.story.ui3.ShortsListViewItem
import app.story.ui3.UiEvent
import app.user3.MyUserManager
import co.dalleno.story.R
import createstory.CreateStoryEvents
import createstory.maybeShowPunishmentDialog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import punishment.PunishmentInput
import live.reservation.ConnectLiveReservation
import punishment3.PunishmentType
import reservation.ReservationValidator

class CreateStoryViewModel(
    internal val context: Context,
    internal val navigationArgument: ArgumentStore,
    internal val story: StoryViewModel,
    internal val reservation: ReservationValidator,
    punishment: PunishmentInput,
    private val gripLogger: GripLogger,
    private val user: MyUserManager,
    private val errorMessageConverter: ErrorMessageConverter,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), CreateStoryEvents {

    /**
     * The lambda reads eventsChannel only when a launched coroutine fails, after construction, so
     * the channel is already set even though it is declared further down.
     */
    private val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
        Logger.tag("CreateStoryViewModel")
        Logger.e(throwable)
        val message = errorMessageConverter.getErrorMessage(throwable)
        // trySend never suspends; if the buffer is full, the toast is dropped rather than blocking
        // the handler.
        eventsChannel.trySend(UiEvent.ShowErrorToast(message))
    }

    internal val _state: MutableStateFlow<CreateStoryUiState> =
        MutableStateFlow(CreateStoryUiState())
    val state: StateFlow<CreateStoryUiState> =
        _state.asStateFlow()

    /**
     * BUFFERED lets trySend calls from non-suspending callbacks queue events while no collector is
     * active.
     */
    internal val eventsChannel: Channel<UiEvent> = Channel(
        capacity = Channel.BUFFERED,
    )
    /**
     * receiveAsFlow hands each event to exactly one collector, so an event is consumed once and
     * not replayed.
     */
    val events: Flow<UiEvent> = eventsChannel.receiveAsFlow()

    /**
     * Snapshot of the story as loaded in init. It stays null in create mode and until loading
     * finishes, and onBackClicked compares the current state against it.
     */
    private var storyDomain: StoryDomain? = null
    internal var productSelectionId: Long? = null

    /**
     * A missing key becomes an empty string, which makes isEditMode false.
     */
    internal val storyId: String = savedStateHandle.get<String>("storyId") ?: ""
    internal val isEditMode: Boolean get() = storyId.isNotBlank()

    init {

        viewModelScope.launch(exceptionHandler) {
            // Notification settings load first in both modes; the story itself is fetched
            // afterwards only when storyId is present.
            val settings = story.getStoryNotificationSettings()
            _state.update {
                it.copy(
                    isNotificationEnabled = settings,
                )
            }

            if (storyId.isBlank()) return@launch

            val storyDomain = story.getStory(storyId)
            this@CreateStoryViewModel.storyDomain = storyDomain

            storyDomain?.let {
                val imageItems = it.imageUrls.map { ShortsListViewItem.Item(ImageSourceItem.Remote(it)) }
                // The list always starts with a Header carrying the image count, e.g. two URLs
                // give [Header(2), Item, Item]; updateImageItems builds the same shape.
                val listItems = listOf<ShortsListViewItem>(ShortsListViewItem.Header(imageItems.size)) + imageItems
                // Register is enabled when the loaded story has text or at least one image, and
                // the tags are joined with single spaces into editTagText.
                _state.update { uiState ->
                    uiState.copy(
                        description = it.description,
                        imageItems = listItems,
                        productIds = it.productIdList,
                        isRegisterButtonEnabled = it.description.isNotBlank() || imageItems.isNotEmpty(),
                        isNotificationEnabled = settings,
                        editTagText = it.tags.joinToString(separator = " "),
                        reservationStartTimeMillis = it.reservation?.scheduledAt,
                        reservationId = it.reservation?.reservationId,
                    )
                }
            }
        }

        // Only CAUTION and CONTENT_LIMIT punishments trigger the dialog; any other type, or no
        // punishment, leaves the screen as is.
        punishment.currentPunishment()?.let {
            when (it.type) {
                PunishmentType.CAUTION, PunishmentType.CONTENT_LIMIT -> {
                    viewModelScope.launch(exceptionHandler) {
                        maybeShowPunishmentDialog()
                    }
                }

                else -> Unit
            }
        }

        gripLogger.logScreenView(ScreenViewEvent(screenName = "create_story", screenClass = "CreateStoryFragment"))
    }

    /**
     * Stores the text in tagText, which onTagTextDone and registerCoroutine read as the raw tag
     * input.
     */
    override fun onDescriptionChanged(text: String) {
        _state.update { current ->
            current.copy(
                tagText = text,
            )
        }
    }

    fun updateImageItems(listItems: List<ShortsListViewItem.Item>) {
        // Rebuilds the list with a fresh Header sized to the new items. With no items the list is
        // just [Header(0)], and register then depends on the description alone.
        _state.update { current ->
            current.copy(
                imageItems = listOf<ShortsListViewItem>(ShortsListViewItem.Header(listItems.size)) + listItems,
                isRegisterButtonEnabled = listItems.isNotEmpty() || current.description.isNotBlank(),
            )
        }
    }

    fun logClick(sectionId: String, itemId: String) {
        gripLogger.logClick(LogEvent(page = "create_story", section = sectionId, item = itemId))
    }

    override fun onLiveReservationClicked() {
        viewModelScope.launch(exceptionHandler) {
            // If the first emission is null, the navigation is skipped without any event.
            val myUser = user.getMyUser().first() ?: return@launch

            val state = _state.value
            // Without a chosen start time, 0L is passed, e.g. for a story that has no reservation
            // yet.
            eventsChannel.trySend(
                UiEvent.NavigateToConnectLiveReservation(
                    userId = myUser.userId,
                    reservationId = state.reservationId,
                    startTimeMillis = state.reservationStartTimeMillis ?: 0L,
                )
            )
        }
    }

    override fun onTagTextDone() {
        val trimmed = _state.value.tagText.trim()
        val split = trimmed.split(Regex("\\s+"))
        // Each whitespace-separated word gets a '#' prefix: '  cat  dog ' trims and splits into
        // [cat, dog] and becomes '#cat #dog'. An empty tagText splits into one empty word and
        // yields '#'.
        val joined = split.joinToString(separator = " ") { "#$it" }
        _state.update { current ->
            current.copy(
                editTagText = joined,
            )
        }
    }

    override fun onBackClicked() {
        val current = _state.value
        val itemUrls = current.imageItems
            .filterIsInstance<ShortsListViewItem.Item>()
            .map { item -> item.source.getUrl() }

        // The edit-end dialog is chosen only in edit mode, once the story has loaded, when text,
        // product ids or image URLs differ from it. The lists are compared element by element, so
        // reordering images also counts as a change.
        val storyUiEvent = storyDomain
            ?.takeIf {
                (current.description != it.description
                        || current.productIds != it.productIdList
                        || itemUrls != it.imageUrls)
                        && isEditMode
            }
            ?.let {
                UiEvent.ShowStoryEditEndDialog
            }
            ?: current.takeIf {
                // In edit mode this branch never fires, so an unchanged or not yet loaded edit
                // goes straight to NavigateUp. In create mode any text, image or product makes the
                // draft count as started.
                val hasEditContent = isEditMode
                val isDirty = it.description.isNotBlank()
                        || it.imageItems.filterIsInstance<ShortsListViewItem.Item>().isNotEmpty()
                        || it.productIds.isNotEmpty()
                if (hasEditContent) {
                    false
                } else {
                    isDirty
                }
            }
                ?.let {
                    UiEvent.ShowStoryWritingEndDialog
                }
            ?: UiEvent.NavigateUp

        eventsChannel.trySend(
            storyUiEvent
        )

        logClick(sectionId = "top", itemId = "back")
    }

    override fun onNotificationChanged(isSwitchOn: Boolean) {
        // The setting is saved in the background while the switch state updates at once, so the UI
        // does not wait for the save.
        viewModelScope.launch(exceptionHandler) { story.updateStoryNotificationSettings(isSwitchOn) }
        _state.update { current ->
            current.copy(
                isNotificationEnabled = isSwitchOn,
            )
        }

        gripLogger.logClick(
            LogEvent(
                page = "create_story",
                section = "bottom",
                item = "switch",
                eventLog = AnalyticsEvent(value = if (isSwitchOn) "1" else "0"),
            )
        )
    }

    override fun onRegisterButtonClicked(isNotificationEnabled: Boolean) {
        val current = _state.value

        // A reservation, given by either an id or a start time, needs both a description and at
        // least one image. The list begins with a Header, so a size below 2 means no image rows.
        if ((current.reservationId != null || current.reservationStartTimeMillis != null) &&
            (current.imageItems.size < 2 || current.description.isBlank())
        ) {
            eventsChannel.trySend(
                UiEvent.ShowRegisterBlockDialog(titleRes = R.string.story_reservation_no_enough_asset)
            )
            return
        }

        when {
            // No reservation at all skips the time check. Otherwise a missing start time counts as
            // 0L and so lies in the past, e.g. an id with a null start time is blocked.
            current.reservationId == null && current.reservationStartTimeMillis == null -> Unit
            (current.reservationStartTimeMillis ?: 0L) < System.currentTimeMillis() -> {
                eventsChannel.trySend(
                    UiEvent.ShowRegisterBlockDialog(titleRes = R.string.story_reservation_in_past)
                )
                return
            }

            else -> Unit
        }

        // The snapshot taken above is passed on, but registerCoroutine reads _state again for the
        // tags, images and the cached fields.
        viewModelScope.launch(exceptionHandler) {
            registerCoroutine(current = current, isNotificationEnabled = isNotificationEnabled)
        }

        logClick(
            sectionId = "top",
            itemId = "submit",
        )
    }

    // 선택된 예약 정보를 UI 상태에 반영
    fun setSelectedReservation(reservation: ConnectLiveReservation) {
        _state.update {
            it.copy(
                reservationStartTimeMillis = reservation.reservationStartTimeMillis,
                reservationId = reservation.reservationId,
            )
        }
    }

    override fun onProductSelectionClicked() {
        val productIds: List<String> = _state.value.productIds
        val payload = StoryProductDomain(productIds = productIds)
        // The selected product ids are stored in the argument store, and only the returned id
        // travels with the navigation event; the id is also kept in productSelectionId.
        productSelectionId = navigationArgument.setStoryProduct(
            domain = payload
        )
        eventsChannel.trySend(
            UiEvent.NavigateToStoryProductSelection(
                payloadId = productSelectionId!!,
            )
        )

        logClick(
            sectionId = "bottom",
            itemId = "product",
        )
    }

    override fun onTagTextChanged(text: CharSequence) {
        // Register stays enabled while at least one image row exists, matching the rule in
        // updateImageItems.
        val adds = _state.value.imageItems.filterIsInstance<ShortsListViewItem.Item>()
        val addEnabled = adds.isNotEmpty()

        val description = text.toString()
        _state.update { current ->
            current.copy(
                description = description,
                isRegisterButtonEnabled = addEnabled || description.isNotBlank(),
            )
        }
    }
}

/*
 * Holds the state and actions for sharing a story to Instagram. On creation it looks up the entity
 * for the saved "navId". If it is an InstargramShareEntity, it keeps the entity's ids, URL and two
 * bitmaps, puts the view bitmap into the UI state and logs a view. The fragment calls onSubmit and
 * onClose. Each of these pushes a one-off action into eventFlow and then logs a click carrying the
 * same share type and ids.
 */
package co.dalleno.share.ui.instargram.viewmodel

import shareevent.InstargramShareEventReceiver as EventReceiver
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics2.GripLogger
import app.feed.argument.ArgumentStore
import app.model5.InstargramShareDomain
import app.model6.PlaybackEntity
import app.model7.SocialShareTarget
import app.convert.BundleValueReader
import bitmap.share.BitmapSharer
import share.ui.ShareAction as InstargramUiEvent
import share.ui.InstargramUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import analytics.AnalyticsEvent
import analytics.LogEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class InstargramShareViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val gripLogger: GripLogger,
    navigationArgument: ArgumentStore,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), EventReceiver {

    private val _uiState = MutableStateFlow(InstargramUiState())
    val uiState: StateFlow<InstargramUiState> = _uiState.asStateFlow()

    /**
     * One extra slot per collector with DROP_OLDEST means tryEmit never fails: a newer action
     * replaces one not yet collected.
     */
    private val _eventFlow = MutableSharedFlow<InstargramUiEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val eventFlow: SharedFlow<InstargramUiEvent> = _eventFlow.asSharedFlow()

    /**
     * Null when the argument is missing or is not the share entity. Every later read goes through
     * a safe call.
     */
    private val shareContent: InstargramShareDomain?
    private val imageSaver: BitmapSharer = BitmapSharer(context)

    init {
        val entity = navigationArgument.getInstargramShareArgument.getEntity(
            BundleValueReader.read(savedStateHandle.get<Long>("navId"))
        ) as? PlaybackEntity.InstargramShareEntity

        shareContent = entity?.let {
            InstargramShareDomain(
                it.storyUserId, it.storyId, it.shareUrl,
                it.viewBitmap, it.backgroundBitmap
            )
        }

        // Replaces the default state. viewBitmap stays null when there is no content.
        _uiState.value = InstargramUiState(viewBitmap = shareContent?.viewBitmap)

        gripLogger.logView(
            LogEvent(
                "share",
                eventLog = AnalyticsEvent(
                    shareType = SocialShareTarget.Instagram2.value,
                    pageUserId = shareContent?.storyUserId,
                    pageStoryId = shareContent?.storyId
                )
            )
        )
    }

    /**
     * Builds a click log with the given section and action, using the same share type and ids as
     * the view log in init.
     */
    private fun logEvent(section: String, action: String) {
        gripLogger.logClick(
            LogEvent(
                "share", section, action,
                AnalyticsEvent(
                    shareType = SocialShareTarget.Instagram2.value,
                    pageUserId = shareContent?.storyUserId,
                    pageStoryId = shareContent?.storyId
                )
            )
        )
    }

    /**
     * The action is emitted first, and the click is logged whether or not anyone collects it.
     */
    override fun onClose() {
        _eventFlow.tryEmit(InstargramUiEvent.NavigateUp)

        logEvent("top", "close")
    }

    override fun onSubmit() {
        // Each bitmap is saved in turn. An IOException or a null result returns early with no
        // event and no log. For example, if the background save fails, the view bitmap has already
        // been saved, yet nothing is emitted.
        val viewUri = try { imageSaver.saveBitmapToUri(shareContent?.viewBitmap) } catch (e: IOException) { null } ?: return
        val bgUri = try { imageSaver.saveBitmapToUri(shareContent?.backgroundBitmap) } catch (e: IOException) { null } ?: return

        // A missing URL is passed as an empty string.
        _eventFlow.tryEmit(InstargramUiEvent.Share(shareContent?.shareUrl ?: "", viewUri, bgUri))

        logEvent("bottom", "submit")
    }
}

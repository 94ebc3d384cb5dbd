package show.grip.presentation.galnoto

import app.data.LiveRepository
import app.model7.ChatMessage
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.UUID

// The live cast screen's panels, as its binding (FragmentLiveCastNavDestBinding) takes them from GalnoToViewModel.

/** The camera player: the ingest address its publisher streams the preview to. */
class GalnoToPlayerViewModel(private val viewModel: GalnoToViewModel) {
    val streamInfo get() = viewModel.streamInfo
}

/** The chat panel; its rows are the view model's [GalnoToViewModel.chatsIsland], which the screen shows in its chat list. */
class GalnoToChatViewModel

/** The product slot over the chat; the cast screen draws no product in it yet. */
class GalnoToProductViewModel

/** The game slot over the chat; the cast screen draws no game in it yet. */
class GalnoToGameViewModel

/** The chat input: sends the seller's text as a chat message of the live (`POST live/{liveId}/message`). */
class GalnoToInputViewModel(private val viewModel: GalnoToViewModel, private val liveRepository: LiveRepository) {
    fun send(text: String) {
        val liveId = viewModel.galnoToId.value as? String ?: return
        if (text.isBlank()) return
        val message = ChatMessage.EMPTY.copy(message = text.trim(), hash = UUID.randomUUID().toString(), timestamp = System.currentTimeMillis())
        liveRepository.updateLiveDetail(liveId, message)
            .subscribeOn(Schedulers.io())
            .subscribe({}, viewModel::handleError)
            .addTo(viewModel.disposables)
    }
}

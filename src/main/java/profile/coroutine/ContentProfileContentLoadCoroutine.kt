/*
 * Loads one piece of content by id and type and feeds it into a ContentProfileDialogViewModel. The
 * type picks the live, VOD or clip repository, whose Rx result is mapped to a ContentProfile and
 * turned into a Flow. UNKNOWN yields an empty flow, so nothing is updated. Each profile first goes
 * through the owner-change step and is then written into uiState.
 */
package profile.coroutine

import DM.VodContentMapper
import E7.LiveContentMapper
import EI.ClipContentMapper
import GG.KeywordItemViewModel
import PG.LiveMapperAdapter
import UG.VodMapperAdapter
import WF.ClipMapperAdapter
import app.model7.ContentProfile
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import callbacks.CardRenderers
import app.itemclick.ItemClickHandler
import show.grip.domain.model.ContentType
import show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel

class ContentProfileContentLoadCoroutine(
    @JvmField val model: ContentProfileDialogViewModel,
    @JvmField val contentId: String,
    @JvmField val contentType: ContentType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val useCase = model.contentProfileUseCase
        // This when has no else branch, so it compiles only while these four cases cover every
        // ContentType.
        val contentFlow: Flow<ContentProfile> = when (contentType) {
            ContentType.VIDEO_LIVE -> {
                useCase.liveRepository.getLive(contentId)
                    .map(LiveMapperAdapter(17, LiveContentMapper(17)))
                    .asFlow()
            }
            ContentType.VIDEO_LIVE_VOD -> {
                useCase.vodRepository.getVod(contentId)
                    .map(VodMapperAdapter(11, VodContentMapper(24)))
                    .asFlow()
            }
            ContentType.VIDEO_CLIP -> {
                useCase.clipRepository.getClip(contentId)
                    .map(ClipMapperAdapter(11, ClipContentMapper(22)))
                    .asFlow()
            }
            ContentType.UNKNOWN -> {
                emptyFlow()
            }
        }

        // onEach runs before collectLatest for each profile, so the owner check sees a profile
        // before its items reach the state. A newer profile cancels an update that has not
        // finished.
        contentFlow
            .onEach(ContentProfileContentChangeCoroutine(model))
            .collectLatest(ContentProfileItemsUpdateFunction(model))
    }

    // Puts the content's keywords, live flag and title into the dialog state
    class ContentProfileItemsUpdateFunction(
        private val model: ContentProfileDialogViewModel
    ) : suspend (ContentProfile) -> Unit {
        override suspend fun invoke(contentProfile: ContentProfile) {
            // Each tag becomes one keyword item. An empty tag list clears the items.
            val items = contentProfile.tagList.map {
                KeywordItemViewModel(it, ItemClickHandler(CardRenderers(model, 3)))
            }

            // update applies the copy to the latest state, so all other fields keep their current
            // values.
            model.uiState.update {
                it.copy(
                    isLive = contentProfile.isLive,
                    title = contentProfile.title,
                    items = items
                )
            }
        }
    }

    // Starts the owner's coroutines whenever the content's owner changes
    class ContentProfileContentChangeCoroutine(
        @JvmField val model: ContentProfileDialogViewModel
    ) : suspend (ContentProfile) -> Unit {
        override suspend fun invoke(contentProfile: ContentProfile) {
            val userId = contentProfile.ownerId

            // The loads start only when the owner differs from the stored one, and the new id is
            // stored before launching.
            if (model.userId != userId) {
                model.userId = userId

                val errorHandler = model.errorHandler
                // Both jobs run in the view model's scope, not in the collector's, and their
                // errors go to the shared handler.
                model.viewModelScope.launch(
                    errorHandler,
                    block = ContentProfileUserUpdateCoroutine(model, userId)
                )

                model.viewModelScope.launch(
                    errorHandler,
                    block = ContentProfileUserInfoCoroutine(model, userId)
                )
            }
        }
    }
}

/*
 * Loads a profile's info tab and maps it into an immutable InfoTabUiState. onRefreshed fetches the
 * profile info for the userId from SavedStateHandle in viewModelScope, converts each section into
 * its UI model, and replaces the whole state in one step. Until the first refresh succeeds,
 * uiState holds the default InfoTabUiState. An exception from the fetch or the mapping goes to the
 * handler, which logs it and emits a toast event on eventFlow, so uiState keeps its previous
 * value.
 */
package co.dalleno.profile.ui.info.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics2.GripLogger
import app.info.InfoCsItemModel
import app.info.InfoCsModel
import app.info.InfoFaqItemModel
import app.info.InfoFaqModel
import app.info.InfoHeaderItemModel
import app.info.InfoModelItemModel
import app.info.InfoModelModel
import app.info.InfoStoreIntroductionModel
import app.info.InfoTabUiState
import app.neterror.ErrorMessageConverter
import app.profile.event.ProfileNavigationEvent
import base.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import profile3.ProfileUseCases
import timber.log.Timber

class InfoTabViewModel(
    private val profile: ProfileUseCases,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    savedStateHandle: SavedStateHandle
) : BaseViewModel() {
    private val _uiState = MutableStateFlow(InfoTabUiState())
    internal val uiState = _uiState.asStateFlow()
    /**
     * One extra slot with DROP_OLDEST lets tryEmit in the handler always succeed; an unread older
     * event is replaced, and nothing is kept if no one is collecting.
     */
    private val eventChannel = MutableSharedFlow<ProfileNavigationEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    internal val eventFlow = eventChannel.asSharedFlow()

    /**
     * Missing argument falls back to an empty string, which is then passed as is to
     * getProfileInfo.
     */
    private val userId = savedStateHandle.get<String>("userId") ?: ""

    /**
     * Each call launches its own coroutine, so overlapping refreshes each set the state when they
     * finish and the last one to complete wins.
     */
    override fun onRefreshed() {
        viewModelScope.launch(exceptionHandler) {
            val model = profile.getProfileInfo(userId)
            val infoUiState = InfoTabUiState(
                infoHeaderList = model.list.map {
                    InfoHeaderItemModel(it.title, it.id)
                }.toImmutableList(),
                infoModel = model.gripperProfileModel?.run {
                    InfoModelModel(
                        id = id,
                        title = title,
                        list = list.map {
                            // Arguments are positional, so the ten fields must stay in the same
                            // order as InfoModelItemModel's constructor parameters.
                            InfoModelItemModel(it.nickName, it.imageUrl, it.height, it.weight, it.top, it.bottom, it.shoes, it.ring, it.bodyShape, it.style)
                        }.toPersistentList()
                    )
                },
                infoFaq = model.gripperProfileFAQ?.run {
                    InfoFaqModel(
                        id, title,
                        list = list.map { faq ->
                            InfoFaqItemModel(faq.question, faq.answer)
                        }.toPersistentList()
                    )
                },
                infoStoreIntroduction = InfoStoreIntroductionModel(model.gripperProfileStoreIntroduction.id, model.gripperProfileStoreIntroduction.title, model.gripperProfileStoreIntroduction.introduction),
                infoCs = model.gripperProfileCS?.run {
                    InfoCsModel(
                        id = id,
                        title = title,
                        csGuide = csGuide,
                        customerServiceDetails = customerServiceDetails?.map  {
                            // A null customerServiceDetails or etc stays null rather than becoming
                            // an empty list or item.
                            InfoCsItemModel(it.title, it.desc)
                        }?.toPersistentList(),
                        etc = etc?.run {
                            InfoCsItemModel(title, desc)
                        }
                    )
                }
            )
            // The lambda ignores the previous state, so sections absent from the new model are
            // cleared, not merged.
            _uiState.update {
                infoUiState
            }
        }
    }

    private val exceptionHandler = ExceptionHandler()

    private inner class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Timber's tag applies only to the next log call, which is the error logged on the
            // following line.
            Timber.tag("StoryTabViewModel")
            Timber.e(exception)
            // A null error message becomes empty toast text.
            eventChannel.tryEmit(ProfileNavigationEvent.ShowPrimaryToast(errorMessageConverter.getErrorMessage(exception).orEmpty()))
        }
    }
}

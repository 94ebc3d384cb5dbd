/*
 * Builds the state for a pager dialog whose tabs are a content notice, its Q&A list and its
 * broadcast tips, each shown only when its stream has data. Three source streams, keyed by the
 * content id and viewing type from the SavedStateHandle, are combined into the page list, the
 * opening tab, the title and a one-tab flag, all exposed as LiveData. A coroutine loads the Q&A
 * once while the binding lifecycle shows loading, and failures become messages on errorSharedFlow.
 * close() tells the dialog to close through dataState.
 */
package show.grip.presentation.contentnoticewithqna

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope

import livedata.BindingLifecycle2 as BindingLifecycle
import androidx.lifecycle.MutableLiveData as Holder

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay

import error.message.ThrowableMessageMapper

import app.common2.appendColored as appendStyled
import app.common2.asLiveDataStream
import app.mapping.RefreshHandler

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.Flowables

import java.io.Serializable

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

import app.ui.contract.PagerViewModel

import show.grip.R
import show.grip.domain.model.ContentViewingType
import show.grip.domain.model.WebDestinationType
import show.grip.presentation.contentnoticewithqna.notice.TorvaDexFragment
import show.grip.presentation.contentnoticewithqna.qna.ContentQnAFragment
import show.grip.presentation.web.fullscreen.GripWebFragment
import show.grip.presentation.web.fullscreen.WebFragmentArgs

import timber.log.Timber

import usecase.ContentQnAUseCase
import app.usecase.ContentRepositories
import app.usecase.ContentStreamMapper
import app.usecase.GetContentQnAUseCase

class TorvaDexWithQnADialogViewModel(
    private val context: Context,
    private val getTorvaDex: ContentStreamMapper,
    private val loadContentQnA: GetContentQnAUseCase,
    private val getContentQnA: ContentQnAUseCase,
    private val getContentBroadcastTips: ContentRepositories,
    private val errorMessageConverter: ThrowableMessageMapper,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Carries no data: any value set here, such as Unit from close(), means the dialog should
     * close.
     */
    private val contentHolder: Holder<Any> = Holder()
    /**
     * Each key below must be in the saved state, because a missing one makes requireNotNull throw
     * while the view model is being built.
     */
    private val contentId: String = requireNotNull(savedStateHandle.get<String>("contentId"))
    private val contentOwnerId: String = requireNotNull(savedStateHandle.get<String>("contentOwnerId"))
    private val viewerId: String = requireNotNull(savedStateHandle.get<String>("viewerId"))
    private val contentViewingType: ContentViewingType =
        requireNotNull(savedStateHandle.get<ContentViewingType>("contentViewingType"))
    private val isShowQnA: Boolean = requireNotNull(savedStateHandle.get<Boolean>("isShowQnA"))
    private val isShowTips: Boolean = requireNotNull(savedStateHandle.get<Boolean>("isShowTips"))
    private val tipSeq: Long = requireNotNull(savedStateHandle.get<Long>("tipSeq"))

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends and never fails. If a collector
     * lags, only the newest message waits, and with no collector the message is lost since nothing
     * is replayed.
     */
    private val errorFlow: MutableSharedFlow<String> = MutableSharedFlow(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val errorSharedFlow: SharedFlow<String> = errorFlow.asSharedFlow()

    /**
     * Logs each uncaught coroutine failure and republishes it as readable text through errorFlow.
     */
    private val errorHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.tag("TorvaDexWithQnADVM").e(throwable)
        errorFlow.tryEmit(errorMessageConverter.toMessage(throwable))
    }

    val bindingModel: BindingModel = BindingModel()

    /** What the dialog binds (its pages, title and tabs). */
    val viewState: BindingModel get() = bindingModel

    /** Error messages the dialog shows as toasts. */
    val tipFlow: SharedFlow<String> get() = errorSharedFlow

    /** Set when the dialog is to close (its back button, through [RefreshHandler]). */
    val dataState: LiveData<Any> get() = contentHolder

    /**
     * Observers of dataState react to every set, even a repeated Unit, since MutableLiveData does
     * not compare values.
     */
    fun close() {
        contentHolder.value = Unit
    }

    inner class BindingModel : PagerViewModel {

        override val pages: LiveData<List<FragmentInfo>>
        override val refreshSignal: Relay<Int> = PublishRelay.create()
        override val refreshHandler: RefreshHandler = RefreshHandler(this@TorvaDexWithQnADialogViewModel)
        /**
         * Caps the dialog at 70% of the screen height; for example, 2000 px of height gives 1400.
         */
        override val maxHeight: MutableLiveData<Int> =
            MutableLiveData((context.resources.displayMetrics.heightPixels * .7f).toInt())
        override val titles: LiveData<CharSequence>
        override val visibility: LiveData<Boolean>
        override val tabsState: LiveData<Int>

        override val lifecycle: BindingLifecycle = BindingLifecycle()

        init {
            // True whenever the notice stream emits a non-empty value. This flag drives the notice
            // tab, the title and the opening tab index.
            val contentItem: Flowable<Boolean> =
                getTorvaDex.selectStream(ContentStreamMapper.ContentStreamParam(contentId, contentViewingType))
                    .map { notice -> notice.isNotEmpty() }
            val contentQnA = getContentQnA.invoke(
                ContentQnAUseCase.ContentQnAParam(contentId)
            )
            val contentQnATabs: Flowable<Boolean> = contentQnA.map { qna -> qna.isNotEmpty() }
            // The tip count is the sum of all map values, so {a=2, b=3} gives 5. The tips tab
            // appears only when this count is above zero.
            val contentTipsTabs: Flowable<Int> = getContentBroadcastTips.invoke(contentId, contentViewingType)
                .map { it.values.sum() }

            // Pages keep a fixed order (notice, Q&A, tips) with ids 0, 1 and 2. A page is simply
            // left out when its source is empty, so a tab's index depends on which earlier tabs
            // exist.
            pages = Flowables.combineLatest(
                contentItem,
                contentQnA,
                contentTipsTabs
            ) { isItem, qnaList, tipsSize ->
                buildList {
                    if (isItem) add(FragmentInfo(0L, context.getString(R.string.content_notice_title), TorvaDexFragment::class.java, Bundle().apply {
                        putString("contentId", contentId)
                        // ContentViewingType is stored as Parcelable if it implements that
                        // interface, otherwise as Serializable. A type that is neither makes
                        // building the list throw.
                        if (Parcelable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
                            putParcelable("contentViewingType", contentViewingType as Parcelable)
                        } else if (Serializable::class.java.isAssignableFrom(ContentViewingType::class.java)) {
                            putSerializable("contentViewingType", contentViewingType as Serializable)
                        } else {
                            throw UnsupportedOperationException(ContentViewingType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    }))
                    // The Q&A tab's label carries the count, so three questions give "Q&A 3".
                    if (qnaList.isNotEmpty()) add(FragmentInfo(1L, "Q&A " + qnaList.size, ContentQnAFragment::class.java, Bundle().apply {
                        putString("contentId", contentId)
                        putString("contentOwnerId", contentOwnerId)
                        putString("viewerId", viewerId)
                    }))
                    if (tipsSize > 0) add(FragmentInfo(
                        2L, context.getString(R.string.modal_tips_broadcast) + " " + tipsSize, GripWebFragment::class.java, Bundle().apply {
                            putParcelable("webFragmentArgs", WebFragmentArgs.Tips(true))
                            putParcelable(
                                "webDestType", WebDestinationType.Tips(contentId, tipSeq),
                            )
                        }
                    ))
                }
            }.toLiveData()

            // Initial page position, followed by positions pushed through refreshSignal
            tabsState = Flowables.combineLatest(contentItem, contentQnATabs)
                .map { (isItem, isQnA) ->
                    when {
                        // Picks the opening tab by its index in the page list: with the notice
                        // present the Q&A tab sits at 1, otherwise at 0. Only the first combined
                        // value is used; later moves come from refreshSignal, and repeated indexes
                        // are dropped.
                        isShowQnA && isQnA -> if (isItem) 1 else 0
                        // The tips tab comes after every tab that is present before it; for
                        // example, a notice with no Q&A puts tips at 1.
                        isShowTips -> (if (isItem) 1 else 0) + (if (isQnA) 1 else 0)
                        else -> 0
                    }
                }
                .firstOrError()
                .toObservable()
                .mergeWith(refreshSignal)
                .distinctUntilChanged()
                .asLiveDataStream()

            // The title follows the first tab that exists, in the same order as the pages. Counts
            // are appended in the accent colour, and with no tabs at all the title is empty.
            titles = Flowables.combineLatest(
                contentItem,
                contentQnA,
                contentTipsTabs
            ) { isItem, qnaList, tipsSize ->
                when {
                    isItem -> context.getString(R.string.content_notice_title)
                    qnaList.isNotEmpty() -> SpannableStringBuilder()
                        .append("Q&A ")
                        .apply { appendStyled(context, R.color.color_5f77ff_7470ff, qnaList.size.toString()) }
                    tipsSize > 0 -> SpannableStringBuilder()
                        .append(context.getString(R.string.modal_tips_broadcast))
                        .append(" ")
                        .apply { appendStyled(context, R.color.color_5f77ff_7470ff, tipsSize.toString()) }
                    else -> ""
                }
            }.cast(CharSequence::class.java).toLiveData()

            // Tips count as present only for a positive total, the same test the tips page uses.
            val hasContentTips: Flowable<Boolean> = contentTipsTabs.map { it > 0 }

            // True when exactly one of the tabs is available
            visibility = Flowables.combineLatest(
                contentItem,
                contentQnATabs,
                hasContentTips
            ) { isItem, isQnA, hasTips ->
                listOf(isItem, isQnA, hasTips).count { it } == 1
            }.toLiveData()

            // If the load fails the handler reports the error; loading is cleared either way.
            viewModelScope.launch(errorHandler) {
                lifecycle.setLoading(true)
                try {
                    // await suspends until the Rx load completes. An error it throws passes
                    // through the finally block and then reaches errorHandler.
                    loadContentQnA(contentId).await()
                } finally {
                    lifecycle.setLoading(false)
                }
            }
        }

    }

}

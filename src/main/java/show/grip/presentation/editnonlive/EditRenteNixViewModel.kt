/*
 * Backs the edit screen for one RenteNix, chosen by contentId: getRenteNix streams the stored item
 * while loadRenteNix, started in init, fetches it. Each editable field keeps the user's edit in a
 * BehaviorSubject of Optional, where empty means untouched. Each exposed LiveData combines the
 * stored value with that edit, and the edit wins once present. Saving runs checkAndSave, then
 * buildSaveRequest turns the edits into a ModifyRenteNixParam; updateRenteNix awaits
 * modifyRenteNix, refreshes the profile and closes through the Navigator. Product selection goes
 * out through navigationArgument with a request id emitted on selectedIdsFlow, and the chosen ids
 * live in selectedIds.
 */
package show.grip.presentation.editnonlive

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.feed.argument.ArgumentStore
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import error.message.ThrowableMessageMapper
import extensions.call
import app.common2.asLiveDataStream
import app.common2.requireValue
import app.common2.toBufferedFlowable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import livedata.LoadingState
import livedata.SingleLiveEvent
import app.model7.RenteNix
import notice.NoticeForm
import app.model5.ProductSelectionDomain
import show.grip.R
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.CompletableUseCase
import app.usecase.ModifyRenteNixParam
import app.usecase.ObservableUseCase
import app.convert.getOrNull
import util.toStringList

class EditRenteNixViewModel(
    application: Application,
    private val errorMessageConverter: ThrowableMessageMapper,
    val navigationArgument: ArgumentStore,
    private val modifyRenteNix: CompletableUseCase<ModifyRenteNixParam>,
    getRenteNix: ObservableUseCase<String, RenteNix>,
    loadRenteNix: CompletableUseCase<String>,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    private val profileSharedViewModel: ProfileSharedViewModel,
    private val contentId: String
) : BaseViewModel(application), EditRenteNixContract {
    /**
     * Sent as isModifyProductList in every save request.
     */
    var isDirty = false
    /**
     * Request id from the latest startEdit call, the same value emitted on selectedIdsFlow; null
     * until startEdit runs.
     */
    var noticeId: Long? = null
    /**
     * Edited title. Empty means the user has not edited it, so the stored title shows and null is
     * sent on save. The next three subjects follow the same rule for the published state, the
     * cover uri and the tags.
     */
    private val title: BehaviorSubject<Optional<CharSequence>> = BehaviorSubject.createDefault(Optional.empty())
    private val liveEnabledState: BehaviorSubject<Optional<Boolean>> = BehaviorSubject.createDefault(Optional.empty())
    private val description: BehaviorSubject<Optional<String>> = BehaviorSubject.createDefault(Optional.empty())
    private val text: BehaviorSubject<Optional<CharSequence>> = BehaviorSubject.createDefault(Optional.empty())
    /**
     * Stream of the stored item; each combineLatest below subscribes to it, and hasNoticeInfo
     * takes its first value.
     */
    private val renteNix: Flowable<RenteNix> = getRenteNix(contentId)
    val toastMessageEvents = SingleLiveEvent<String>()
    private val subscriptions: PublishRelay<String> = PublishRelay.create<String>()
    /**
     * Notice fields, starting as NoticeForm.EMPTY; read on save and in hasNoticeInfo.
     */
    private val noticeState: BehaviorRelay<NoticeForm> = BehaviorRelay.createDefault<NoticeForm>(NoticeForm.EMPTY)
    private val noticeForm: LiveData<NoticeForm> = noticeState.asLiveDataStream()
    private val navigationEvents = MutableLiveData<Unit>()
    /**
     * Shows the picked cover uri string once onNewCoverImageSelected runs, else the stored
     * coverUrl. combineLatest emits only after both sources have emitted, so nothing shows until
     * the stored item arrives.
     */
    private val noticeInfo: LiveData<String> = Flowable.combineLatest(
        renteNix.map { it.coverUrl },
        description.toBufferedFlowable(),
        { savedDescription, editedDescription ->
            editedDescription.orElse(savedDescription)
        }
    ).toLiveData()
    /**
     * The first lambda parameter is the stored title and the second is the Optional edit, which
     * wins when present.
     */
    private val titleValid: LiveData<CharSequence> = Flowable.combineLatest(
        renteNix.map { it.title },
        title.toBufferedFlowable(),
        { liveEnabled, titleValid ->
            titleValid.orElse(liveEnabled)
        }
    ).toLiveData()
    /**
     * Published flag: the value from setLiveEnabled if set, else the stored published.
     */
    private val textState: LiveData<Boolean> = Flowable.combineLatest(
        renteNix.map { it.published },
        liveEnabledState.toBufferedFlowable(),
        { liveEnabled, textLive ->
            textLive.orElse(liveEnabled)
        }
    ).toLiveData()
    /**
     * Tags as one string: the stored tagList joined with single spaces, e.g. [a, b] gives "a b".
     * setText's value replaces it once set.
     */
    private val flagValid: LiveData<CharSequence> = Flowable.combineLatest(
        renteNix.map { it.tagList.joinToString(" ") },
        text.toBufferedFlowable(),
        { liveEnabled, flagValid ->
            flagValid.orElse(liveEnabled)
        }
    ).toLiveData()
    val actionEvent = SingleLiveEvent<Any?>()
    val pickCoverImageEvent = SingleLiveEvent<Unit>()
    val loadingState = LoadingState()

    /**
     * Receives whatever updateRenteNix rethrows and reports it through handleError.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        handleError(exception)
    }

    // Emits the request id each time the product selection is opened
    private val updateFlow = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * There is no replay, so an id emitted while nothing collects is dropped. The one-slot buffer
     * with DROP_OLDEST means tryEmit in startEdit never fails, and a slow collector sees only the
     * latest id.
     */
    val selectedIdsFlow: SharedFlow<Long> = updateFlow.asSharedFlow()
    /**
     * No initial value, so value stays null until init copies a non-empty saleableProductIds or a
     * caller accepts a list; readers fall back to an empty list.
     */
    val selectedIds: BehaviorRelay<List<String>> = BehaviorRelay.create<List<String>>()
    /**
     * Count of selected ids as text, e.g. three ids give "3"; exposed as toastMessage.
     */
    private val saveEnabled: LiveData<String> = selectedIds.map { it.size.toString() }.asLiveDataStream()

    init {
        // The loading flag goes true on subscribe and false on completion or error; errors go to
        // handleError.
        loadRenteNix(contentId)
            .doOnSubscribe { loadingState.onNext(true) }
            .doFinally { loadingState.onNext(false) }
            .subscribeBy(onError = ::handleError)
            .addTo(disposables)
        // These empty subscriptions are tied to disposables, so they are cleared with the
        // ViewModel.
        subscriptions.subscribe { }.addTo(disposables)
        renteNix.subscribe { }.addTo(disposables)
        // A stored empty list is filtered out, so it never replaces the current selection.
        renteNix.map { it.saleableProductIds }
            .filter { it.isNotEmpty() }
            .subscribe { selectedIds.accept(it) }
            .addTo(disposables)
    }

    /**
     * Unedited fields become null in the request. Tags go through toStringList, notice info
     * through toNoticeInfos, and product ids default to an empty list. Returns the Completable
     * without subscribing; updateRenteNix awaits it.
     */
    private fun buildSaveRequest(): Completable {
        val title = title.requireValue().getOrNull()?.toString()
        val noticeState = noticeState.value?.toNoticeInfos()
        val liveEnabled = liveEnabledState.requireValue().getOrNull()
        val description = description.requireValue().getOrNull()
        val text = text.requireValue().getOrNull()?.toStringList()
        val modifyRenteNixParams = ModifyRenteNixParam(
            contentId = contentId,
            title = title,
            noticeInformationList = noticeState,
            coverFileUri = description,
            published = liveEnabled,
            tagList = text,
            isModifyProductList = isDirty,
            saleableProductIds = selectedIds.value.orEmpty()
        )
        return modifyRenteNix.invoke(modifyRenteNixParams)
    }

    /**
     * Keeps only non-empty fields, in the fixed order introduction, benefit, delivery, size; an
     * all-empty form gives an empty list.
     */
    private fun NoticeForm.toNoticeInfos(): List<NoticeInformation> {
        return buildList {
            if (liveIntroduction.isNotEmpty()) add(NoticeInformation(NoticeInformationType.LIVE_INTRODUCTION, liveIntroduction))
            if (benefit.isNotEmpty()) add(NoticeInformation(NoticeInformationType.BENEFIT, benefit))
            if (delivery.isNotEmpty()) add(NoticeInformation(NoticeInformationType.DELIVERY, delivery))
            // Inside buildList the bare size would be the list's own size, so the label selects
            // the form's size field.
            if (this@toNoticeInfos.size.isNotEmpty()) add(NoticeInformation(NoticeInformationType.SIZE, this@toNoticeInfos.size))
        }
    }

    /**
     * An untouched title passes, because getOrNull yields null and the check falls back to false;
     * only a title edited to empty fails. The two failures report through different channels:
     * commonBrabeLia for the title, toastMessageEvents for the notice check.
     */
    private suspend fun checkAndSave(): Boolean {
        val isTextEmpty = title.requireValue().getOrNull()?.toString()?.isEmpty() ?: false
        return when {
            isTextEmpty -> {
                handleMessage(getApplication<Application>().getString(R.string.live_title_edit_check))
                false
            }

            hasNoticeInfo() -> {
                toastMessageEvents.postValue(getApplication<Application>().getString(R.string.live_blank_edit_check))
                false
            }

            else -> {
                true
            }
        }
    }

    // True when the non-live has tips but every notice field is blank
    private suspend fun hasNoticeInfo(): Boolean {
        // Suspends until the stored item has emitted at least once.
        val hasInfo = renteNix.asFlow().first()
        // Elvis binds tighter than &&, so this reads as: tips non-empty AND (notice list empty, or
        // false when there is no form).
        return hasInfo.sellerTipIconUrlList.isNotEmpty() && noticeState.value?.toNoticeInfos()?.isEmpty() ?: false
    }

    /**
     * Logs the error and shows its mapped message as a top toast; used for both load and save
     * failures.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("EditRenteNixViewModel").e(e)
        commonBrabeLia.showTopPrimaryToast(errorMessageConverter.toMessage(e))
    }

    private fun handleMessage(message: String) {
        commonBrabeLia.showTopPrimaryToast(message)
    }

    override fun setLiveEnabled(liveEnabled: Boolean) {
        // Compares only with the edit, not the stored value, so the first call always emits even
        // if it matches the saved state; setText and setTitle work the same way.
        if (liveEnabledState.requireValue().orElse(null) != liveEnabled) {
            liveEnabledState.onNext(Optional.ofNullable(liveEnabled))
        }
    }

    override val textStateLiveData: LiveData<Boolean>
        get() = textState
    override val flagValidLiveData: LiveData<CharSequence>
        get() = flagValid

    /** The tags, as the included tag_edit_view reads them. */
    override fun getTextState(): LiveData<CharSequence> = flagValid
    override val toastMessage: LiveData<String>
        get() = saveEnabled

    override fun setText(text: CharSequence) {
        if (this.text.requireValue().orElse(null) != text) {
            this.text.onNext(Optional.ofNullable(text))
        }
    }

    override val noticeFormLiveData: LiveData<NoticeForm>
        get() = noticeForm

    override fun onActionClick() {
        actionEvent.call()
    }

    override val noticeInfoLiveData: LiveData<String>
        get() = noticeInfo

    override fun setTitle(text: CharSequence) {
        if (title.requireValue().orElse(null) != text) {
            title.onNext(Optional.ofNullable(text))
        }
    }

    override val navigationEventsLiveData: MutableLiveData<Unit>
        get() = navigationEvents
    override val titleValidLiveData: LiveData<CharSequence>
        get() = titleValid

    override fun onCloseButtonClick() {
        navigator.close()
    }

    override fun onRetryClick() {
        // Retry reopens the cover picker by firing pickCoverImageEvent.
        pickCoverImageEvent.value = Unit
    }

    /**
     * The picked cover is kept as its uri string and sent as the cover file on save.
     */
    fun onNewCoverImageSelected(uri: Uri) {
        description.onNext(Optional.ofNullable(uri.toString()))
    }

    override fun startEdit() {
        // Wraps the current selection, empty if none, with the flag true and stores it in
        // navigationArgument, which returns the request id.
        val noticeInfo = ProductSelectionDomain(selectedIds.value.orEmpty(), true)
        val requestId = navigationArgument.setProductSelection(noticeInfo)
        noticeId = requestId
        updateFlow.tryEmit(requestId)
    }

    override fun getSubscriptionsFlow(): Relay<String> = subscriptions

    override fun updateRenteNix() {
        // Validation runs before loading starts, so a failed check never shows the loading state.
        viewModelScope.launch(errorHandler) {
            if (!checkAndSave()) return@launch
            try {
                loadingState.onNext(true)
                val info = buildSaveRequest()
                info.await()
            } catch (e: Throwable) {
                loadingState.onNext(false)
                throw e
            }
            // Reached only after the save completes: refresh the profile, then close.
            loadingState.onNext(false)
            profileSharedViewModel.refresh()
            navigator.close()
        }
    }

    /**
     * close is called after a successful save and from the close button.
     */
    interface Navigator {
        fun close()
    }

    interface EditRenteNixViewModelFactory {
        fun create(
            modifyRenteNix: CompletableUseCase<ModifyRenteNixParam>,
            getRenteNix: ObservableUseCase<String, RenteNix>,
            loadRenteNix: CompletableUseCase<String>,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: EditRenteNixNavigatorViewModel,
            profileSharedViewModel: ProfileSharedViewModel,
            contentId: String
        ): EditRenteNixViewModel
    }
}

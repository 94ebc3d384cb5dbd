package show.grip.presentation.contenttag

import io.reactivex.rxjava3.core.Flowable as h_2

import Vy.P_2
import Vy.j_2

import android.app.Application

import androidx.lifecycle.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData as N_2
import androidx.lifecycle.LiveData as U_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.map

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import com.google.android.material.appbar.AppBarLayout

import contract.ContentTagViewModelType

import app.neterror.ErrorMessageConverter

import event.ViewEventBus

import ext.asFlowable
import app.common2.asLiveData
import ext.collapseRatio
import ext.savedStateObservable
import ext.shareLatest

import item.ContentSubTagItem

import java.util.concurrent.TimeUnit

import app.analytics2.GripLogger

import app.scheme.viewmodel.SelneNo
import scheme.SchemeReceiverViewModel

import show.grip.domain.model.ContentSubTag
import show.grip.domain.model.ContentTagKey

import app.events.CallbackSink

import app.usecase.GetShoppingCountUseCase as GetCartCount
import usecase.GetContentTag
import usecase.LoadContentTag

import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

class ContentTagFragment(
    application: Application,
    private val loadContentTag: LoadContentTag,
    getContentTag: GetContentTag,
    getCartCount: GetCartCount,
    private val errorMessageConverter: ErrorMessageConverter,
    private val gripLogger: GripLogger,
    private val selneNo: SelneNo,
    private val commonBrabeLia: CallbackSink,
    private val navigator: Navigator,
    savedStateHandle: Y_2,
    private val contentTagSeq: Long,
) : BaseAndroidViewModel(application), ContentTagViewModelType {

    interface Factory {
        fun create(
            selneNo: SchemeReceiverViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ContentTagNavigatorViewModel,
            savedStateHandle: Y_2,
            contentTagSeq: Long,
        ): ContentTagFragment
    }

    interface Navigator {
        fun openCart()
        fun consumeClickEvent()
    }

    class SavedTagHolder(val savedStateHandle: Y_2) {

        init {
            // Seeds the key with INVALID so the saved-state stream has a value on a fresh start;
            // the selection fallback then replaces it with a real tag.
            savedStateHandle.d(ContentTagKey.INVALID.tagSeq, "selectedTagSeq")
        }
    }

    private val savedTagHolder = SavedTagHolder(savedStateHandle)

    private val appBarOffset: lz.a_2<Float> = lz.a_2.create<Float>()

    private val contentTag = getContentTag(GetContentTag.Param(contentTagSeq))

    override val emptyTitle: U_2<Boolean>

    override val searchText: LiveData<String>

    override val errorMessage: U_2<Int>

    override val sortOrder: U_2<String>

    override val loadingTitle: U_2<String>

    override val retryLabel: U_2<String>

    override val itemsLiveData: LiveData<List<ContentSubTagItem>>

    override val emptyState: N_2<Boolean>

    override val appBarState: U_2<Int>

    override val selectionState: U_2<Int>

    override val highlightState: U_2<Boolean>

    override val listRequest: ViewEventBus

    init {
        val subTags = P_2(contentTag) { it.subTags }

        // 저장된 태그가 목록에 없으면 기본 태그, 그다음 첫 태그, 그마저 없으면 INVALID 를 고른다.
        val _selectedTagSeq = j_2(
            h_2.j(
                subTags,
                savedStateObservable<Long>("selectedTagSeq", savedStateHandle).asFlowable(),
            ) { tags: List<ContentSubTag>, savedTagSeq: Long ->
                tags.firstOrNull { it.seq == savedTagSeq }?.seq
                    ?: tags.firstOrNull { it.isDefault }?.seq
                    ?: tags.firstOrNull()?.seq
                    ?: ContentTagKey.INVALID.tagSeq
            }
        )

        // Title is treated as empty only once the app bar is fully collapsed (ratio reaches 1);
        // distinctUntilChanged drops repeated offsets so scrolling does not re-emit equal values.
        emptyTitle = appBarOffset.distinctUntilChanged().map { it >= 1f }.asLiveData()

        searchText = (P_2(contentTag) { it.name }).toLiveData()

        errorMessage = (getCartCount(Unit)).toLiveData()

        sortOrder = (P_2(contentTag) { it.sortOrder }).toLiveData()

        loadingTitle = (P_2(contentTag) { it.title }).toLiveData()

        retryLabel = (P_2(contentTag) { it.description }).toLiveData()

        // 선택된 태그가 목록에 없으면 0 번째 탭
        val _selectedTabPosition = j_2(
            h_2.j(
                subTags,
                _selectedTagSeq.shareLatest(),
            ) { tags: List<ContentSubTag>, selectedTagSeq: Long ->
                val index = tags.map { it.seq }.indexOf(selectedTagSeq)
                // indexOf gives -1 when the selected seq is absent (e.g. INVALID on an empty
                // list), so the tab position is clamped to 0 rather than passing a negative index
                // to the tab views.
                if (index < 0) 0 else index
            }
        )

        itemsLiveData = (h_2.l(
                subTags,
                _selectedTagSeq.shareLatest(),
                appBarOffset.map { it < 1f }.distinctUntilChanged().asFlowable(),
            ) { tags: List<ContentSubTag>, selectedTagSeq: Long, isExpanded: Boolean ->
                val isCollapsed = !isExpanded
                // Every item is rebuilt whenever the tag list, the selected seq or the collapsed
                // flag changes.
                tags.map { tag ->
                    ContentSubTagItem(resources(), tag, selectedTagSeq, isCollapsed) {
                        // Tapping an item writes its seq back under "selectedTagSeq"; the
                        // saved-state stream then re-runs the selection fallback, so the list and
                        // tab position update from that one source.
                        savedTagHolder.savedStateHandle.d(tag.seq, "selectedTagSeq")
                    }
                }.distinctBy { it.key }
            }).toLiveData()

        emptyState = itemsLiveData.map { it.isEmpty() }

        appBarState = _selectedTabPosition.toLiveData()

        selectionState = _selectedTabPosition.toLiveData()

        // Highlight is true only when there is more than one sub-tag; a single or empty list turns
        // it off.
        highlightState = (P_2(subTags) { it.size > 1 }.r(400L, TimeUnit.MILLISECONDS)).toLiveData()

        listRequest = ViewEventBus()

        val observer = Ty.i_2(::handleError, Ry.a_2.c)
        // The initial load starts in the constructor; failures go to handleError and the observer
        // is added to disposables so it is released with the view model.
        loadContentTag(LoadContentTag.Param(contentTagSeq)).a(observer)
        jz.a_2.a(observer, disposables)
    }

    /**
     * Logs the failure and shows the converted message as a toast; it does not retry.
     */
    private fun handleError(it: Throwable) {
        kN.a_2.a.k("ContentTagViewModel")
        kN.a_2.a.c(it)
        val message = errorMessageConverter.getErrorMessage(it)
        commonBrabeLia.show(message)
    }

    override fun bindAppBar(appBarLayout: AppBarLayout) {
        // Each call pushes the current collapse ratio, which drives emptyTitle and the collapsed
        // state of the items.
        appBarOffset.onNext(appBarLayout.collapseRatio())
    }

    override fun onLoadMore() {
        // Takes the share URL from the current content tag and hands it to the scheme receiver;
        // errors follow the same toast path.
        val disposable = Zy.s_2(contentTag.w()) { it.shareUrl }
            .o({ url -> selneNo.handleUriString(url) }, ::handleError)
        jz.a_2.a(disposable, disposables)
    }

    override fun onRefresh() {
        val request = loadContentTag(LoadContentTag.Param(contentTagSeq))
        val observer = Ty.i_2(::handleError, Ry.a_2.c)
        // Progress is shown when the reload is subscribed and hidden when it terminates, whether
        // it succeeds or fails.
        Uy.e_2(
            Uy.s_2(request, { showProgress() }, Ry.a_2.d, Ry.a_2.c, Ry.a_2.c, Ry.a_2.c)
        ) { hideProgress() }
            .a(observer)
        jz.a_2.a(observer, disposables)
    }

    override fun onSearchChanged() = navigator.consumeClickEvent()

    override fun onBackPressed() = navigator.openCart()
}

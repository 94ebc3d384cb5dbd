/*
 * A view model that exposes one content tag and its sub-tags as LiveData for a tabbed list screen.
 * The stored tag stream from GetContentTag feeds contentTag, and the sub-tags, tab items, pages,
 * header image values and title are all derived from it. The chosen tab lives in savedStateHandle
 * under "selectedTagSeq" and is checked against the current sub-tags. Construction starts a load
 * through loadContentTag, and onRefresh repeats it; listRequest is true while a load runs. App bar
 * offsets come in through bindAppBar and drive collapseRatio, which sets each tab item's collapsed
 * flag and is also exposed directly.
 */
package show.grip.presentation.contenttag

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

import error.message.ThrowableMessageMapper

import com.google.android.material.appbar.AppBarLayout

import app.contenttag.ContentTagItem
import app.contenttag.TabItemViewModel
import app.model7.ContentTag
import app.scheme.viewmodel.SchemeViewModel
import app.ui.contract.ListScreenState
import app.usecase.ClassificationUseCase4 as GetContentTag
import app.usecase.GetClassificationUseCase3 as LoadContentTag
import app.usecase.GetShoppingCountUseCase as GetCartCount
import app.viewmodel2.BaseViewModel as BaseAndroidViewModel

import show.grip.domain.model.ContentSubTag
import show.grip.domain.model.ContentTagKey
import show.grip.presentation.tagcontents.TagContentsFragment

class ContentTagFragment(
    application: Application,
    private val loadContentTag: LoadContentTag,
    getContentTag: GetContentTag,
    getCartCount: GetCartCount,
    private val throwableMessageMapper: ThrowableMessageMapper,
    private val selneNo: SchemeViewModel,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    private val navigator: Navigator,
    private val savedStateHandle: SavedStateHandle,
    private val contentTagSeq: Long,
) : BaseAndroidViewModel(application), ListScreenState {

    /**
     * Takes only the per-screen values; the use cases, mapper and application come from the
     * class's other constructor arguments.
     */
    interface Factory {
        fun create(
            selneNo: SchemeViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ContentTagNavigatorViewModel,
            savedStateHandle: SavedStateHandle,
            contentTagSeq: Long,
        ): ContentTagFragment
    }

    /**
     * Callbacks to the host: onBackPressed calls openCart and onSearchChanged calls
     * consumeClickEvent.
     */
    interface Navigator {
        fun openCart()
        fun consumeClickEvent()
    }

    /**
     * Fraction of the app bar scrolled away, written by bindAppBar; it starts at 0, fully open.
     */
    private val collapseRatio = MutableLiveData(0f)

    // The stored tag rows for this seq; the first one is the tag.
    private val contentTag: LiveData<ContentTag?> =
        getContentTag(GetContentTag.Param(contentTagSeq))
            .map { (it as List<*>).firstOrNull() as ContentTag? ?: NO_TAG }
            .toLiveData()
            .map { it.takeIf { tag -> tag !== NO_TAG } }

    /**
     * Empty while no tag is stored, so every list derived from it starts empty rather than null.
     */
    private val subTags: LiveData<List<ContentSubTag>> = contentTag.map { it?.children.orEmpty() }

    // 저장된 태그가 목록에 없으면 서버가 고른 태그, 그다음 첫 태그, 그마저 없으면 INVALID 를 고른다.
    private val selectedTagSeq: LiveData<Long> =
        savedStateHandle.getLiveData("selectedTagSeq", ContentTagKey.INVALID.tagSeq).switchMap { savedTagSeq ->
            subTags.map { tags ->
                tags.firstOrNull { it.tagSeq == savedTagSeq }?.tagSeq
                    ?: tags.firstOrNull { it.selected }?.tagSeq
                    ?: tags.firstOrNull()?.tagSeq
                    ?: ContentTagKey.INVALID.tagSeq
            }
        }

    // 선택된 태그가 목록에 없으면 0 번째 탭
    private val selectedTabPosition: LiveData<Int> = selectedTagSeq.switchMap { seq ->
        subTags.map { tags -> tags.indexOfFirst { it.tagSeq == seq }.coerceAtLeast(0) }
    }

    /**
     * Turns true only at full collapse; distinctUntilChanged keeps offsets such as 0.3 then 0.6
     * from rebuilding every tab item.
     */
    private val isCollapsed: LiveData<Boolean> = collapseRatio.map { it >= 1f }.distinctUntilChanged()

    /**
     * Rebuilt whenever the selection, the collapsed flag or the sub-tag list changes; each item
     * gets the selected seq and the collapsed flag along with its own tag.
     */
    private val itemsLiveData: LiveData<List<ContentTagItem>> = selectedTagSeq.switchMap { seq ->
        isCollapsed.switchMap { isCollapsed ->
            subTags.map { tags ->
                tags.map { tag ->
                    TabItemViewModel(getApplication(), tag, seq, isCollapsed) {
                        // Writing the saved key re-runs selectedTagSeq, which then updates the tab
                        // position and rebuilds these items; the choice is kept in the
                        // SavedStateHandle.
                        savedStateHandle["selectedTagSeq"] = tag.tagSeq
                    }
                }
            }
        }
    }

    /**
     * True only with two or more sub-tags; one tag or none gives false.
     */
    private val appBarState = MediatorLiveData<Boolean>().apply {
        addSource(subTags) { value = it.size > 1 }
    }

    /**
     * One page per sub-tag; the tag seq is the page id and is also passed to TagContentsFragment
     * under "tagSeq".
     */
    private val pages: LiveData<List<FragmentInfo>> = subTags.map { tags ->
        tags.map { tag ->
            FragmentInfo(tag.tagSeq, tag.tagName, TagContentsFragment::class.java,
                Bundle().apply { putLong("tagSeq", tag.tagSeq) })
        }
    }

    /**
     * True from the start of load until doFinally runs, after success or error alike.
     */
    private val listRequest = MutableLiveData(false)

    private val cartCount: LiveData<Long> = getCartCount(Unit).toLiveData()

    private val hasImage: LiveData<Boolean> = contentTag.map { it?.imageUrl != null }

    /**
     * Width 16 and height 9 give "16:9"; if either is missing the value is null.
     */
    private val imageRatio: LiveData<String?> = contentTag.map { tag ->
        if (tag?.imageWidth != null && tag.imageHeight != null) "${tag.imageWidth}:${tag.imageHeight}" else null
    }

    private val title: LiveData<String> = contentTag.map { it?.tagName.orEmpty() }

    private val imageUrl: LiveData<String?> = contentTag.map { it?.imageUrl }

    init {
        load()
    }

    /**
     * The success handler is empty because results arrive through the contentTag stream; the flag
     * is set directly but cleared with postValue, which is safe from any thread.
     */
    private fun load() {
        listRequest.value = true
        val disposable = loadContentTag(LoadContentTag.Param(contentTagSeq))
            .doFinally { listRequest.postValue(false) }
            .subscribe({}, ::handleError)
        // Kept with the view model's other subscriptions rather than dropped.
        disposables.add(disposable)
    }

    /**
     * Shows the converted message as a toast; it does not retry.
     */
    private fun handleError(it: Throwable) {
        commonBrabeLia.show(throwableMessageMapper.toMessage(it))
    }

    override fun getAppBarState(): MediatorLiveData<*> = appBarState

    override fun getItemsLiveData(): LiveData<List<ContentTagItem>> = itemsLiveData

    /**
     * Called on each app bar offset change with the bar; pushes its collapse ratio (0 open, 1 shut).
     */
    override fun bindAppBar(toolbar: AppBarLayout) {
        val range = toolbar.totalScrollRange
        // top goes negative as the bar scrolls up: a range of 200 and a top of -50 give 0.25; a
        // range of 0 gives 0 instead of dividing by zero.
        collapseRatio.value = if (range == 0) 0f else -toolbar.top.toFloat() / range
    }

    override fun onRefresh() = load()

    override fun getEmptyTitle(): LiveData<Float> = collapseRatio

    override fun getLoadingTitle(): LiveData<Boolean> = hasImage

    override fun getErrorMessage(): LiveData<Long> = cartCount

    override fun getRetryLabel(): LiveData<String?> = imageRatio

    override fun getFooterLabel(): LiveData<Int> = selectedTabPosition

    override fun getSearchText(): LiveData<String> = title

    override fun getSortOrder(): LiveData<String?> = imageUrl

    override fun onSearchChanged() = navigator.consumeClickEvent()

    override fun getListRequest(): MutableLiveData<Boolean> = listRequest

    override fun getSelectionState(): LiveData<Int> = selectedTabPosition

    override fun getHighlightState(): LiveData<List<FragmentInfo>> = pages

    /**
     * The header image opens the tag's scheme, when it has one.
     */
    override fun onLoadMore() {
        // Reads only the current value, so nothing happens before the tag arrives or when it has
        // no scheme.
        contentTag.value?.scheme?.let { selneNo.handleUriString(it) }
    }

    override fun onBackPressed() = navigator.openCart()

    private companion object {
        // Rx streams carry no null, so "no stored tag yet" travels as this marker.
        val NO_TAG = ContentTag(ContentTagKey.INVALID.tagSeq, "", null, null, null, null, emptyList())
    }
}

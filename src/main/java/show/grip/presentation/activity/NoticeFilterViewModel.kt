/*
 * Holds the state of a notice screen whose tabs are notice categories. Five fixed categories are
 * combined with the signed-in user into a category list, and the chosen category is kept in
 * SavedStateHandle under "userSelectedNoticeCategory". The selected category with its fallback,
 * the tab index, the selectable rows and the pages are all derived from those two sources and
 * turned into LiveData for binding. Tapping a row writes the saved key, which drives every stream
 * that reads it again; confirm clicks close the screen through NoticeNavigator, and each change of
 * tab index is logged.
 */
package show.grip.presentation.activity

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsEvent
import analytics.LogEvent
import com.jakewharton.rxrelay3.PublishRelay
import app.ui.contract.DialogState
import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo
import extensions.savedStateLiveData
import app.common2.toFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import app.analytics2.GripLogger
import notilist.ActivityItemsAppender
import notilist.NoticeCategoryItemViewModel
import notilist.NoticeListFragmentArgs
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.domain.model.NoticeCategory
import show.grip.domain.model.NoticeFilter
import show.grip.domain.model.UserPageTabType
import app.usecase.UserInfoFlowUseCase
import app.viewmodel2.BaseViewModel

class NoticeFilterViewModel(
    application: Application,
    getAuthUser: UserInfoFlowUseCase,
    val gripLogger: GripLogger,
    private val navigator: NoticeNavigator,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(application) {

    /**
     * Declared before categoryState, so it is already set when CategoryState's init combines it;
     * if it were moved below, it would still be null there. The category list emits only after
     * this stream has emitted at least once.
     */
    val authUser = getAuthUser(Unit)

    /**
     * Navigation callbacks for the screen; in this class only onClose is called, from
     * confirmClicks.
     */
    interface NoticeNavigator {

        fun onBack()

        fun onMyHistoryTabSelected(tab: MyHistoryPageTabType)

        fun onContentSelected(content: ContentKeyWithCover)

        fun onClose()

        fun onSearchClicked()

        fun onNotificationsClicked()

        fun onUserTabSelected(userId: String, tabType: UserPageTabType)
    }

    /**
     * Built in the view model's constructor, so every stream and subscription in CategoryState is
     * wired once per view model, not once per view.
     */
    val categoryState = CategoryState()

    inner class CategoryState : DialogState {

        // Its select is the only writer of the saved selection in this class.
        val selectedCategoryStore: SelectedCategoryStore

        val confirmClicks: PublishRelay<Unit>

        val categoryItems: LiveData<List<NoticeCategoryItemViewModel>>

        // This is -1 when the selected category is not in the list, as happens with an empty list.
        val selectedTabPosition: LiveData<Int>

        val categoryPages: LiveData<List<FragmentInfo>>

        val closeEvents: PublishRelay<Unit>

        // The binding (ProductListBinding4) reads the rows, the pages and the page index, sends
        // page changes to closeEvents (nothing subscribes: a category is chosen by tapping its
        // row) and title-bar clicks to confirmClicks.
        override fun getDialogVisible() = categoryItems

        override fun getDialogMessage() = categoryPages

        override fun getDialogTitle() = selectedTabPosition

        override fun getDialogIcon() = closeEvents

        override fun getDialogButton() = confirmClicks

        init {
            // These five categories go through ActivityItemsAppender together with the user. The
            // list it builds decides which category sits at index 0, the fallback selection.
            val categories = arrayListOf(
                NoticeCategory(
                    getApplication<Application>().getString(2132017222),
                    "all",
                    getApplication<Application>().getString(2132017215),
                    getApplication<Application>().getString(2132017214),
                    "schedule",
                    "activity.total"
                ),
                NoticeCategory(
                    getApplication<Application>().getString(2132017203),
                    "broadcasting",
                    getApplication<Application>().getString(2132017209),
                    getApplication<Application>().getString(2132017208),
                    "",
                    "activity.broadcasting"
                ),
                NoticeCategory(
                    getApplication<Application>().getString(2132017216),
                    "order",
                    getApplication<Application>().getString(2132017209),
                    getApplication<Application>().getString(2132017208),
                    "home",
                    "activity.order"
                ),
                NoticeCategory(
                    getApplication<Application>().getString(2132017202),
                    "activity",
                    getApplication<Application>().getString(2132017209),
                    getApplication<Application>().getString(2132017208),
                    "home",
                    "activity.activity"
                ),
                NoticeCategory(
                    getApplication<Application>().getString(2132017219),
                    "service",
                    getApplication<Application>().getString(2132017209),
                    getApplication<Application>().getString(2132017208),
                    "home",
                    "activity.service"
                )
            )

            // combineLatest emits a new list each time the user stream emits, while the one-value
            // MutableLiveData source emits once on subscribe. Every later stream converts this
            // LiveData back to a Flowable.
            val categoryList = Flowable.combineLatest(
                    authUser,
                    MutableLiveData(categories).toFlowable(),
                    ActivityItemsAppender(this@NoticeFilterViewModel)
                ).toLiveData()

            // The store has to exist before the selection streams below, because its constructor
            // writes INVALID into the saved state that they read when nothing is stored yet.
            selectedCategoryStore = SelectedCategoryStore(savedStateHandle)

            // The stored category, else the first one, else INVALID for an empty list
            val selectedCategory = Flowables.combineLatest(
                categoryList.toFlowable(),
                savedStateLiveData<NoticeCategory>(
                    "userSelectedNoticeCategory",
                    savedStateHandle
                ).toFlowable()
            ) { list, category ->
                var tab = list.firstOrNull { it == category }
                // A saved category that is missing from the list, such as the seeded INVALID,
                // falls back to the first item, so with nothing chosen the tab is index 0.
                if (tab == null) tab = list.firstOrNull()
                // Only an empty list reaches NoticeFilter.INVALID. That value matches no entry, so
                // tabPosition gives -1.
                return@combineLatest tab ?: NoticeFilter.INVALID
            }.onBackpressureLatest()

            // If the list keeps the order above, a saved "order" gives 2 and nothing saved gives 0
            // through the fallback. Under backpressure the latest value wins.
            val tabPosition = Flowables.combineLatest(
                categoryList.toFlowable(),
                selectedCategory
            ).map { (list, category) ->
                list.indexOfFirst { it == category }
            }.onBackpressureLatest()

            confirmClicks = PublishRelay.create()

            // Reads the raw saved value rather than selectedCategory, so the index-0 rule below
            // repeats the fallback for INVALID. A saved value that matches no row and is not
            // INVALID leaves every row unselected. Each row's consumer writes the tapped category
            // to saved state, which makes this stream, selectedCategory and tabPosition emit
            // again.
            categoryItems = Flowables.combineLatest(
                    categoryList.toFlowable(),
                    savedStateLiveData<NoticeCategory>(
                        "userSelectedNoticeCategory",
                        savedStateHandle
                    ).toFlowable()
                ) { list, category ->
                    list.mapIndexed { index, item ->
                        NoticeCategoryItemViewModel(
                            item,
                            // While nothing was chosen, the first item counts as selected
                            item == category || (category == NoticeCategory.INVALID && index == 0),
                            Consumer { tab -> selectedCategoryStore.select(tab) }
                        )
                    }
                }.toLiveData()

            selectedTabPosition = tabPosition.toLiveData()

            // "broadcasting" pages its sub-filters (NoticeFilterFragment); every other category is a
            // notice list with no filter. Page ids come from the category's hashCode.
            categoryPages = categoryList.toFlowable().map { list ->
                list.map { category ->
                    if (category.categoryType == "broadcasting") {
                        // The key matches the noticeCategory argument that NoticeFilterFragment
                        // reads through NoticeFilterFragmentArgs.
                        val bundle = Bundle().apply { putParcelable("noticeCategory", category) }
                        // Equal categories give equal page ids, so a list that is emitted again
                        // keeps the same ids for the same categories.
                        FragmentInfo(category.hashCode().toLong(), null, NoticeFilterFragment::class.java, bundle)
                    } else {
                        // Every other category opens NoticeListFragment with NoticeFilter.INVALID
                        // as its filter.
                        val bundle = NoticeListFragmentArgs(category, NoticeFilter.INVALID).toBundle()
                        FragmentInfo(category.hashCode().toLong(), null, NoticeListFragment::class.java, bundle)
                    }
                }
            }.toLiveData()

            closeEvents = PublishRelay.create()

            // Relays never complete, so this subscription is held in disposables.
            confirmClicks.subscribe {
                navigator.onClose()
            }.addTo(disposables)

            // distinctUntilChanged logs a tab once per change, not again when categoryList emits
            // again with the same index. withLatestFrom drops positions until a list has arrived,
            // and getOrNull skips -1, so an empty list logs nothing.
            tabPosition.distinctUntilChanged()
                .withLatestFrom(categoryList.toFlowable())
                .onBackpressureLatest()
                .subscribe { (position, list) ->
                    list.getOrNull(position)?.let {
                        gripLogger.logClick(LogEvent("activity", "top", "tab", AnalyticsEvent(tabId = it.categoryLogKey)))
                    }
                }.addTo(disposables)
        }
    }

    class SelectedCategoryStore(
        val savedStateHandle: SavedStateHandle
    ) {

        init {
            // A new store seeds the saved choice with INVALID only when no category was restored
            // from saved state.
            if (!savedStateHandle.contains("userSelectedNoticeCategory")) select(NoticeCategory.INVALID)
        }

        /**
         * This is the only writer of the key. SavedStateHandle can keep the value because
         * NoticeCategory is Parcelable, as its use with putParcelable shows.
         */
        fun select(noticeCategory: NoticeCategory) {
            savedStateHandle["userSelectedNoticeCategory"] = noticeCategory
        }
    }
}

/*
 * Loads one exhibition by its id and exposes two UI objects: header state derived from that
 * exhibition and a paged list of its contents. Loading starts in init and can be re-run from the
 * header object. The list object merges user changes, swipe refresh and near-end scrolling into
 * paging loads. Every failure goes through handleError, which logs it and shows a toast, and every
 * subscription is added to the shared disposables.
 */
package show.grip.presentation.contentexhibition

import android.app.Application
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.autoplay.AutoPlayOnData
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.google.android.material.appbar.AppBarLayout
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import app.ui.contract.ContentListSetup
import error.message.ThrowableMessageMapper
import livedata.BindingLifecycle2
import app.common2.asLiveDataStream
import app.common2.collapseFraction
import common.toLatestFlowable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import selection.SelectionEvent
import show.grip.R
import show.grip.domain.model.ContentKeyWithCover
import timber.log.Timber
import app.events.CallbackSink
import app.usecase.Classification
import app.usecase.ClassificationFunction
import usecase.ContentsByExhibitionPagingFactory
import app.usecase.GetShoppingCountUseCase
import app.usecase.UserNameUseCase
import app.viewmodel2.BaseViewModel

/**
 * Every load, paging factory call and navigation to content uses the single exhibitionId fixed at
 * construction.
 */
class ContentExhibitionViewModel(
    application: Application,
    private val getAuthUserId: UserNameUseCase,
    private val loadContentExhibition: ClassificationFunction,
    private val getContentExhibition: Classification,
    private val contentsByExhibitionPagingUseCaseFactory: ContentsByExhibitionPagingFactory,
    private val autoPlayOnData: AutoPlayOnData,
    private val getCartCount: GetShoppingCountUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CallbackSink,
    private val navigator: ContentExhibitionNavigator,
    private val lifecycleHandle: LifecycleHandle,
    private val exhibitionId: Long,
) : BaseViewModel(application) {

    /**
     * Starts loading as soon as the view model is built; only an error is handled here, which
     * becomes a log entry and a toast.
     */
    init {
        loadContentExhibition(
            ClassificationFunction.ClassificationParam(
                exhibitionId
            )
        ).subscribeBy(onError = this::handleError)
            .addTo(disposables)
    }

    /**
     * Each overridden state returns one of the private LiveData under the interface's name, for
     * example appBarState returns the cover ratio and scrollState the toolbar alpha.
     */
    val exhibitionUi = object : ExhibitionViewState {
        private val exhibition = getContentExhibition(Classification.Param(exhibitionId))
        // Holds the latest collapse fraction pushed by bindAppBar and replays it to new
        // subscribers.
        private val appBarOffset = BehaviorSubject.create<Float>()
        // Alpha is one minus the fraction, so a fraction of 0.25 gives 0.75; repeated equal
        // fractions are dropped, and nothing is emitted before the first bindAppBar call.
        val toolbarAlpha = appBarOffset.distinctUntilChanged().map { offset -> 1f - offset }.asLiveDataStream()
        private val exhibitionTitle = exhibition.map { it.title }.toLiveData()
        private val cartCount = getCartCount(Unit).toLiveData()
        // The cover's width:height, e.g. "375:200", for the header image's ratio.
        private val coverRatio = exhibition.map { "${it.imageWidth}:${it.imageHeight}" }.toLiveData()
        // False for both a null and an empty image URL.
        private val hasCover = exhibition.map { !it.imageUrl.isNullOrEmpty() }.toLiveData()
        // A null URL becomes an empty string, so this LiveData never carries null.
        private val coverImage = exhibition.map { it.imageUrl ?: "" }.toLiveData()

        override val appBarState
            get() = coverRatio
        override val toolbarState
            get() = cartCount
        override val collapseState
            get() = coverImage
        // Started when the reload in onBackPressed is subscribed and stopped in doFinally, so it
        // covers that reload whether it completes, fails or is disposed.
        override val offsetCommand: BindingLifecycle2 = BindingLifecycle2()
        override val expandState
            get() = hasCover
        override val offsetState
            get() = exhibitionTitle
        override val scrollState
            get() = toolbarAlpha

        // Must be called on every offset change for the toolbar alpha to follow the app bar.
        override fun bindAppBar(appBarLayout: AppBarLayout) {
            appBarOffset.onNext(appBarLayout.collapseFraction)
        }

        // Re-runs the same load as init while offsetCommand is active.
        override fun onBackPressed() {
            loadContentExhibition(
                ClassificationFunction.ClassificationParam(
                    exhibitionId
                )
            ).doOnSubscribe {
                offsetCommand.start()
            }.doFinally {
                offsetCommand.stop()
            }.subscribeBy(onError = this@ContentExhibitionViewModel::handleError)
                .addTo(disposables)
        }

        override fun onResume() {
            navigator.goBack()
        }

        override fun onPause() {
            navigator.openCart()
        }
    }
    /**
     * One paging instance serves both the rendered rows and the loads started in init.
     */
    val contentListUi = object : ContentListSetup.ContentListHost {
        val contentsByExhibitionPaging = contentsByExhibitionPagingUseCaseFactory.create(exhibitionId)
        // leftBadge: swipe refresh; rightBadge: the list scrolled near its end.
        override val leftBadge = PublishRelay.create<Unit>()
        override val rightBadge = PublishRelay.create<Unit>()
        override val items = BehaviorRelay.create<SelectionEvent>()
        override val filterState = BindingLifecycle2()
        private val pages = contentsByExhibitionPaging(Unit)
        override val subtitle = BindingLifecycle2()
        // One content card per entry: a tap opens the content in the exhibition's player, its
        // seller's name that seller's page.
        override val title = contentsByExhibitionPaging.rows(getApplication(), lifecycleHandle, autoPlayOnData.observe(), disposables,
            { entry, productId -> navigator.openContent(exhibitionId, entry.content.contentKeyWithCover, productId) }
        ) { entry -> navigator.openLink(entry.user.userId) }.toLiveData()

        // True only when a page has no items and isBusy is false at that moment; isBusy is read,
        // not observed, so a change to it alone emits nothing.
        override val sortState = pages.map { page ->
            page.items.isEmpty() && isBusy.value == false
        }.toLiveData()
        override val isBusy = MutableLiveData(false)
        // The list title is resolved from resources once, at construction.
        override val sheetState = MutableLiveData(
            getApplication<Application>().getString(R.string.content_list_title)
        )

        // A user emission or a leftBadge signal maps to true and rightBadge to false, and that
        // flag is passed to load. switchMapCompletable drops an in-flight load when a new trigger
        // arrives, so a swipe refresh during a near-end load cancels the latter. onErrorComplete
        // keeps the merged stream alive after a failed load, so later triggers still work.
        init {
            // Reloads the list when the signed-in user changes or the view asks for it.
            Flowable.merge(
                getAuthUserId(Unit).map { true },
                rightBadge.toLatestFlowable().map { false },
                leftBadge.toLatestFlowable().map { true },
            )
                .switchMapCompletable { refresh ->
                    contentsByExhibitionPaging.load(refresh)
                        .doOnError(this@ContentExhibitionViewModel::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * Shared error path for the init load, the header reload and the list loads.
     */
    private fun handleError(e: Throwable) {
        Timber.tag("DiscoverTagViewModel")
        Timber.e(e)
        val message = errorMessageConverter.toMessage(e)
        commonBrabeLia.showTopPrimaryToast(message)
    }

    /**
     * Builds one view model per exhibition id, with the toast sink, navigator and lifecycle
     * supplied at creation.
     */
    interface ContentExhibitionViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigator: ContentExhibitionNavigatorViewModel,
            lifecycleHandle: LifecycleHandle,
            exhibitionId: Long,
        ): ContentExhibitionViewModel
    }

    /**
     * openContent receives the exhibition id as entryPoint, the content's key and cover, and the
     * tapped product id as text.
     */
    interface ContentExhibitionNavigator {
        fun goBack()

        fun openContent(
            entryPoint: Long,
            authorKey: ContentKeyWithCover,
            text: String?,
        )

        fun openCart()

        fun openLink(link: String)
    }
}

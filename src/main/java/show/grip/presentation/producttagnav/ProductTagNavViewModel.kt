/*
 * Backs a product-tag screen for one tag, chosen by productTagId. It loads that tag and exposes
 * its title, sibling tags, cart count and an icon as LiveData, and sends navigation through the
 * ProductTagNavigator it was given. A local boolean in loadingSubject is shared by the click
 * lambdas, the icon and navigationState. Two indicators track loading: playCommand for loads
 * started by the user-id stream, pauseCommand for loads started by refresh requests on
 * playbackFlow. Load errors go to handleError, and the subscriptions made in init are added to
 * disposables.
 */
package show.grip.presentation.producttagnav

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.map
import app.feed.items.ProductTagItem
import app.model4.ContentViewOwnerModel
import app.model7.ProductTag
import app.model7.ProductTagEntry
import app.ui.contract.ProgressListViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import error.message.ThrowableMessageMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject as ListStyleSubject
import livedata.BindingLifecycle2
import timber.log.Timber
import java.util.Optional
import app.usecase.UserNameUseCase as GetAuthUserIdUseCase
import app.usecase.GetShoppingCountUseCase as GetCartCountUseCase
import app.usecase.GetClassificationUseCase as GetProductTagUseCase
import app.usecase.ClassificationUseCase5 as GetSiblingProductTagsUseCase
import app.usecase.ClassificationUseCase3 as LoadProductTagUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import app.common2.requireValue

class ProductTagNavViewModel(
    application: Application,
    private val loadProductTag: LoadProductTagUseCase,
    private val getProductTag: GetProductTagUseCase,
    private val getSiblingProductTags: GetSiblingProductTagsUseCase,
    private val getCartCount: GetCartCountUseCase,
    private val getAuthUserId: GetAuthUserIdUseCase,
    private val errorMessageConverter: ThrowableMessageMapper,
    private val commonBrabeLia: CommonBrabeLiaViewModel,
    val navigator: ProductTagNavigator,
    private val productTagId: Long
) : BaseViewModel(application) {
    private val _state = ProductTagNavViewState()
    val state: ProductTagNavViewState = _state

    val siblingTags = SiblingTagsHolder()

    /** Logs the error and shows its message as a toast. */
    fun handleError(e: Throwable) {
        // Timber.tag applies only to the next log call on this thread, so it must come right
        // before Timber.e.
        Timber.tag("ProductTagNavViewModel")
        Timber.e(e)
        commonBrabeLia.show(errorMessageConverter.toMessage(e))
    }

    /**
     * ProductTagNavNavigatorViewModel implements this by turning each call into a one-shot event.
     */
    interface ProductTagNavigator {

        fun onBack()

        fun openProductTag(productTagId: Long)

        fun openCart()
    }

    /**
     * Only commonBrabeLia, the navigator view model and the tag id are passed here; the other
     * constructor arguments are not parameters of create.
     */
    interface ProductTagNavViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            navigatorViewModel: ProductTagNavNavigatorViewModel,
            productTagId: Long
        ): ProductTagNavViewModel
    }

    inner class SiblingTagsHolder : ContentViewOwnerModel {
        /**
         * Each sibling becomes a ProductTagItem tied to the current tag id, and tapping it opens
         * that sibling through navigator.openProductTag(tag.tagSeq).
         */
        val siblingTagsLiveData = (getSiblingProductTags.execute(GetSiblingProductTagsUseCase.Param(productTagId))
                .map { tags -> tags.map { ProductTagItem(it, productTagId, true) { tag -> navigator.openProductTag(tag.tagSeq) } } }).toLiveData()

        override fun getData() = siblingTagsLiveData
    }

    inner class ProductTagNavViewState : ProgressListViewModel {
        /**
         * Starts false, so requireValue always has a value to return.
         */
        val loadingSubject = ListStyleSubject.createDefault(false)

        val mediaInfo = { navigator.openCart() }

        val mediaSource = { loadingSubject.onNext(false) }

        /**
         * Resets the flag when it is set, then always calls navigator.onBack.
         */
        val shareInfo = {
            if (loadingSubject.requireValue()) {
                loadingSubject.onNext(false)
            }
            navigator.onBack()
        }

        /**
         * Flips the flag: false becomes true, and true becomes false.
         */
        val navigationTarget = { loadingSubject.onNext(!loadingSubject.requireValue()) }

        /**
         * Refresh requests (the swipe) are sent into this relay; the load subscribed in init
         * reacts to them.
         */
        val playbackFlow: PublishRelay<Any> = PublishRelay.create()

        /**
         * Uses the tagName of the first ProductTag in the emitted list, or "" when there is no
         * ProductTag or its name is null.
         */
        private val titleState = (getProductTag.execute(GetProductTagUseCase.Param(productTagId))
                .map { tags -> (tags as List<*>).filterIsInstance<ProductTag>().firstOrNull()?.tagName.orEmpty() }
                .cast(CharSequence::class.java)).toLiveData()

        /**
         * When siblings exist, the flag picks one of two drawables: true picks the first id, false
         * the second. If the list becomes empty, switchMap drops the flag subscription and emits
         * empty, which becomes null.
         */
        private val mediaTitle = ((getSiblingProductTags.execute(GetSiblingProductTagsUseCase.Param(productTagId))
                    .map { it.isNotEmpty() }
                    .switchMap { hasSiblings ->
                        if (hasSiblings) {
                            loadingSubject.toFlowable(BackpressureStrategy.LATEST).map { isVisible ->
                                Optional.ofNullable(ContextCompat.getDrawable(getApplication(), if (isVisible) 2131231748 else 2131231747))
                            }
                        } else {
                            Flowable.just(Optional.empty())
                        }
                    }).toLiveData()).map { it.orElse(null) }

        val cartCount = (getCartCount.executeUnitAsFlow()).toLiveData()

        val playCommand = BindingLifecycle2()

        private val pauseCommand = BindingLifecycle2()

        /**
         * LATEST keeps only the newest flag value when downstream falls behind.
         */
        private val navigationState = loadingSubject.toFlowable(BackpressureStrategy.LATEST).toLiveData()

        /**
         * This init block sits below the fields it uses; placed above them, it would read
         * playCommand, pauseCommand and playbackFlow before they are set. Each user-id emission
         * starts a load shown by playCommand, and each refresh item starts one shown by
         * pauseCommand. switchMapCompletable drops a load still running in the same stream when a
         * new item arrives.
         */
        init {
            val authUserDisposable = getAuthUserId.executeUnitAsFlow()
                .switchMapCompletable { load(playCommand) }.subscribe()
            disposables.add(authUserDisposable)
            val playbackDisposable = playbackFlow
                .switchMapCompletable { load(pauseCommand) }.subscribe()
            disposables.add(playbackDisposable)
        }

        /** Loads the tag again (off the main thread: a refresh swipe asks from it), showing [indicator] meanwhile; an error is shown and ends the load. */
        private fun load(indicator: BindingLifecycle2): Completable =
            loadProductTag.execute(LoadProductTagUseCase.ClassificationParam(productTagId)).subscribeOn(Schedulers.io())
                .doOnError(::handleError).onErrorComplete()
                .doOnSubscribe { indicator.postValue(true) }
                .doFinally { indicator.postValue(false) }

        /**
         * The cast is unchecked; load only posts true or false into this indicator.
         */
        @Suppress("UNCHECKED_CAST")
        override fun getPlayCommand() = playCommand as LiveData<Boolean>
        /**
         * The loading-state slot returns the cart count.
         */
        override fun getLoadingState() = cartCount
        override fun getPauseCommand() = pauseCommand
        override fun getNavigationState() = navigationState
        override fun getMediaTitle() = mediaTitle
        override fun getTitleState() = titleState
        /**
         * These getters return Any, so callers must know the concrete types: the relay and the
         * no-argument lambdas above.
         */
        override fun getRefreshCommand(): Any = playbackFlow
        override fun getPlayerBack(): Any = shareInfo
        override fun getShareItem(): Any = mediaInfo
        override fun getTagListCommand(): Any = navigationTarget
        override fun getSwitchItem(): Any = mediaSource
    }
}

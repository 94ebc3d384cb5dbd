/*
 * Turns the auction start panel's UI events into screen state and one start command. Typed text is
 * parsed into an optional long kept in a behavior subject, and the shown price text, the hint flag
 * and the confirm button's state are all derived from that subject. Click relays are throttled and
 * become dismiss events, a screen-state signal or the start command. The subscriptions made in the
 * stream holder's init are added to the view model's disposables.
 */
package show.grip.presentation.gamestart.auction

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import app.common2.asLiveDataStream
import livedata.SingleLiveEvent as ObservableValue
import app.events.CallbackSink
import app.ui.contract.SettingsSource
import app.usecase.GameCommandUseCase
import app.usecase.GameListLoader
import usecase.stream
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay3.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.neterror.ErrorMessageConverter as ThrowableMessageMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function4
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.subjects.BehaviorSubject
import show.grip.domain.model.Game
import timber.log.Timber
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Both assisted values come from the fragment: the activity-scoped toast view model and the
 * content id from the navigation arguments.
 */
class AuctionStartViewModel @AssistedInject constructor(
    application: Application,
    private val commandGame: GameCommandUseCase,
    private val getAuctionPriceUnit: GameListLoader,
    private val errorMessageConverter: ThrowableMessageMapper,
    @Assisted private val commonBrabeLia: CallbackSink,
    @Assisted val contentId: String,
) : BaseViewModel(application) {

    @AssistedFactory
    interface AuctionStartViewModelFactory {
        fun create(
            commonBrabeLia: CommonBrabeLiaViewModel,
            contentId: String
        ): AuctionStartViewModel
    }

    /**
     * It is inner so that its init can reach the view model's disposables, dismissEvents and
     * startAuction.
     */
    inner class AuctionStartStreams : SettingsSource {
        override val startClicks = PublishRelay.create<Unit>()
        override val loadingStates = PublishRelay.create<Boolean>()
        override val priceInputs = PublishRelay.create<String>()
        override val priceRequests = PublishRelay.create<Unit>()
        override val confirmClicks = PublishRelay.create<Unit>()
        override val cancelClicks = PublishRelay.create<Unit>()
        override val closeRequests = PublishRelay.create<Unit>()
        // Read by the panel binding as whether a touch on the price field is consumed; it never is,
        // so the field keeps taking focus and the keyboard the fragment opens for it.
        override val stateConsumer: (Any?) -> Boolean = { false }
        override val screenState = MutableLiveData<Unit>()
        override val buttonEnabled: LiveData<Boolean>
        val startPriceSubject: BehaviorSubject<Optional<Long>>
        override val startPriceText: LiveData<CharSequence>
        override val priceUnit: LiveData<String>
        override val priceHint: LiveData<Boolean>
        val priceRefreshes: BehaviorSubject<Unit>
        override val confirmEnabled: LiveData<Boolean>

        init {
            // Each subscriber parses later inputs on its own. Text that is not a whole number or
            // overflows a Long, such as "12a" or "", becomes empty, while "1500" becomes 1500.
            val parsedPrices = priceInputs.map { Optional.ofNullable(it.toLongOrNull()) }

            // Enabled is the inverse of loading, and it starts enabled before any loading state
            // arrives.
            buttonEnabled = loadingStates
                .startWithItem(false)
                .map { !it }
                .asLiveDataStream()

            // It starts empty, so the text, the hint and the confirm state have a value before any
            // input.
            startPriceSubject = BehaviorSubject
                .createDefault(Optional.empty<Long>())
            parsedPrices
                .subscribe { startPriceSubject.onNext(it) }
                .addTo(disposables)

            // An empty price becomes "", so 1500 shows as "1500" and no price shows nothing.
            val startPriceString = startPriceSubject
                .map { price -> price.map { it.toString() }.orElse("") }
                .cast(CharSequence::class.java)
            startPriceText = startPriceString.asLiveDataStream()

            // The start command also takes the latest value of this unit stream, so a cancel click
            // made before the stream has emitted is dropped by withLatestFrom.
            priceUnit = getAuctionPriceUnit.stream()
                .map { it.toString() }
                .toLiveData()

            priceHint = startPriceSubject
                .map { !it.isPresent }
                .asLiveDataStream()

            // Emitting here makes confirmEnabled recompute from the current text.
            priceRefreshes = BehaviorSubject.createDefault(Unit)

            // Confirm is enabled only while a price is present, because the text is empty exactly
            // when no price is held.
            confirmEnabled = Observables.combineLatest(startPriceString, priceRefreshes)
                .map { (text, _) -> text.isNotEmpty() }
                .asLiveDataStream()

            // Clicks within one second of a click that passed are dropped. Each click that passes
            // sets screenState, and the fragment answers by opening the price unit choice.
            startClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { screenState.value = Unit }
                .addTo(disposables)

            confirmClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { dismissEvents.value = Unit }
                .addTo(disposables)

            // startPriceSubject always holds a value, so every request passes through and triggers
            // a refresh.
            priceRequests
                .withLatestFrom(startPriceSubject)
                .subscribe { priceRefreshes.onNext(Unit) }
                .addTo(disposables)

            // Each throttled click runs the command with the latest price values and price unit
            cancelClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .withLatestFrom(
                    startPriceSubject.startWithItem(Optional.empty()),
                    parsedPrices.startWithItem(Optional.empty()),
                    getAuctionPriceUnit.stream().toObservable(),
                    Function4 { _: Unit, price: Optional<Long>, parsedPrice: Optional<Long>, unit: Any ->
                        Triple(price, parsedPrice, unit)
                    }
                )
                .switchMapCompletable { (price, parsedPrice, unit) ->
                    startAuction(parsedPrice.orElse(price.orElse(null)), unit)
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)

            // Unlike the confirm and cancel clicks, close requests are not throttled.
            closeRequests
                .subscribe { dismissEvents.value = Unit }
                .addTo(disposables)
        }
    }

    /**
     * It is declared before streams, whose init subscriptions set it when a confirm or close
     * passes.
     */
    val dismissEvents = ObservableValue<Any>()

    val streams = AuctionStartStreams()

    val toastEvents = ObservableValue<Any>()

    /**
     * Timber.tag applies only to the next log call, which is the error logged right after it. When
     * the converter returns null, no toast is shown.
     */
    private fun handleError(throwable: Throwable) {
        Timber.tag("AuctionStartDialogVM")
        Timber.e(throwable)
        // Shows the converted error message in the shared top primary toast.
        commonBrabeLia.apply { errorMessageConverter.getErrorMessage(throwable)?.also(::showTopPrimaryToast) }
    }

    /**
     * Sends the auction's start command (start price and bid unit) for this content, as the R8
     * bid lambda does: without a price nothing is sent.
     */
    private fun startAuction(price: Long?, unit: Any): Completable {
        // With no price it completes at once, so the click sends nothing and raises no error.
        if (price == null) return Completable.complete()
        // The unit arrives untyped and is read as a number, so 100 becomes the long 100. The third
        // argument stays null.
        val command = Game.Auction.Command.Bid(price, (unit as Number).toLong(), null)
        return commandGame.execute(GameCommandUseCase.GameCommandParam(contentId, null, command))
    }
}

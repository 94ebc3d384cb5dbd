package show.grip.presentation.gamestart.auction

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.toLiveData
import listener.adapters.CallbackAdapter
import app.common2.asLiveDataStream
import app.common2.combineWithLatest
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.events.CallbackSink
import app.ui.contract.SettingsSource
import app.usecase.GameCommandUseCase
import app.usecase.GameListLoader
import usecase.fetch
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import error.message.ThrowableMessageMapper
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber
import java.util.Optional
import java.util.concurrent.TimeUnit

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
     * Inputs and derived outputs bound by the panel layout; all derived fields are set in init.
     */
    inner class AuctionStartStreams : SettingsSource {
        override val startClicks = PublishRelay.create<Unit>()
        override val loadingStates = PublishRelay.create<Boolean>()
        override val priceInputs = PublishRelay.create<String>()
        override val priceRequests = PublishRelay.create<Unit>()
        override val confirmClicks = PublishRelay.create<Unit>()
        override val cancelClicks = PublishRelay.create<Unit>()
        override val closeRequests = PublishRelay.create<Unit>()
        override val stateConsumer = CallbackAdapter(this)
        override val screenState = MutableLiveData<Unit>()
        override val buttonEnabled: LiveData<Boolean>
        val startPriceSubject: BehaviorSubject<Optional<Long>>
        override val startPriceText: LiveData<CharSequence>
        override val priceUnit: LiveData<String>
        override val priceHint: LiveData<Boolean>
        val priceRefreshes: BehaviorSubject<Unit>
        override val confirmEnabled: LiveData<Boolean>

        init {
            // Text that is not a valid Long, including empty text or a number beyond Long range,
            // becomes an empty Optional.
            val parsedPrices = priceInputs.map { Optional.ofNullable(it.toLongOrNull()) }

            // The button is enabled until a loading state arrives, then mirrors the inverse of
            // loading.
            buttonEnabled = loadingStates
                .startWith(false)
                .map { !it }
                .asLiveDataStream()

            startPriceSubject = BehaviorSubject
                .createDefault(Optional.empty<Long>())

            val startPriceString = startPriceSubject
                .map { price -> price.map { it.toString() }.orElse("") }
                .cast(CharSequence::class.java)
            startPriceText = startPriceString.asLiveDataStream()

            priceUnit = getAuctionPriceUnit.fetch()
                .map { it.toString() }
                .toLiveData()

            // The hint shows only while no start price is set.
            priceHint = startPriceSubject
                .map { !it.isPresent }
                .asLiveDataStream()

            // Seeded with Unit so combineLatest emits confirmEnabled before any refresh request.
            priceRefreshes = BehaviorSubject.createDefault(Unit)

            confirmEnabled = Observables.combineLatest(startPriceString, priceRefreshes)
                .map { (text, _) -> text.isNotEmpty() }
                .asLiveDataStream()

            // Clicks within one second of the last accepted one are dropped.
            startClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { screenState.value = Unit }
                .addTo(disposables)

            confirmClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe { dismissEvents.value = Unit }
                .addTo(disposables)

            priceRequests
                .withLatestFrom(startPriceSubject)
                .subscribe { priceRefreshes.onNext(Unit) }
                .addTo(disposables)

            // Each throttled click runs the command with the latest price values and price unit
            cancelClicks
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .combineWithLatest(
                    startPriceSubject.startWith(Optional.empty()),
                    parsedPrices.startWith(Optional.empty()),
                    getAuctionPriceUnit.fetch().toObservable()
                )
                .switchMapCompletable { (price, parsedPrice, unit) ->
                    commandGame.startAuction(contentId, parsedPrice.orElse(price.orElse(null)), unit)
                        .doOnError(::handleError)
                        .onErrorComplete()
                }
                .subscribe()
                .addTo(disposables)

            closeRequests
                .subscribe { dismissEvents.value = Unit }
                .addTo(disposables)
        }
    }

    /**
     * Declared after streams yet read only inside subscription callbacks, which run after
     * construction.
     */
    val dismissEvents = ObservableValue<Any>()

    val streams = AuctionStartStreams()

    val toastEvents = ObservableValue<Any>()

    private fun handleError(throwable: Throwable) {
        Timber.tag("AuctionStartDialogVM")
        Timber.e(throwable)
        // Shows the converted error message in the shared top primary toast.
        commonBrabeLia.apply { errorMessageConverter.getErrorMessage(throwable).also(::showTopPrimaryToast) }
    }
}

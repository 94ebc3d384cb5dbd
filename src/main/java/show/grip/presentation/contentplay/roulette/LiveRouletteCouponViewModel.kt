/*
 * Drives the roulette coupon screen from two use case sources, the live roulette event and the
 * board, plus subjects that hold the latest result, loading flag, coupon gate and finish signal.
 * CouponViewState and BoardViewState republish these as LiveData and callbacks through
 * ProfileState and LanguageSettings. Coupon count changes flow in as (number, count) pairs, are
 * debounced, and are sent to setRouletteCouponCount; subscriptions are collected in disposables.
 */
package show.grip.presentation.contentplay.roulette

import android.app.Application
import androidx.lifecycle.toLiveData
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.ui.contract.LanguageSettings
import app.ui.contract.ProfileState
import error.message.ThrowableMessageMapper
import livedata.SingleLiveEvent as ObservableValue
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.combineLatest
import app.common2.asLiveDataStream
import app.common2.toBufferedFlowable
import show.grip.domain.model.RouletteResult
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import show.grip.domain.model.RouletteBoard
import app.events.CallbackSink
import app.usecase.LiveEventUseCase
import app.usecase.LiveTicketUseCase
import app.usecase.LiveUseCase
import app.usecase.RouletteUseCase

/**
 * errorMessageConverter and commonBrabeLia are public because ErrorHandler reads them from this
 * view model.
 */
class LiveRouletteCouponViewModel(
    application: Application,
    val errorMessageConverter: ThrowableMessageMapper,
    getRouletteBoard: LiveUseCase,
    getLiveRouletteEvent: RouletteUseCase,
    val getRouletteResult: LiveEventUseCase,
    val setRouletteCouponCount: LiveTicketUseCase,
    val commonBrabeLia: CallbackSink,
    val contentId: String,
    val eventId: String
) : BaseViewModel(application) {
    /**
     * One-shot events naming the coupon sound to play; only SOUND_ONE is posted here.
     */
    val actionEvents = ObservableValue<LiveRouletteCouponFragment.CouponSound>()
    val refreshEvents = ObservableValue<Any>()

    // 실시간 룰렛 이벤트입니다.
    val rouletteLiveData = getLiveRouletteEvent(contentId)

    // 실시간 룰렛 보드입니다.
    val rouletteBoardLiveData = getRouletteBoard(Unit)
    // 룰렛 결과를 저장하는 서브젝트입니다.
    val rouletteResultSubject = BehaviorSubject.createDefault(RouletteResult())
    /**
     * Starts false; it is set true before each debounced coupon change is sent and by the
     * languageSelector callback, and set false only by the languageLocale callback.
     */
    val loadingSubject = BehaviorSubject.createDefault(false)

    /**
     * Starts true; debounced coupon changes pass only while this holds true.
     */
    val couponEnabledSubject = BehaviorRelay.createDefault(true)

    /**
     * Fires when the profileSettings callback runs and reaches the view as profileAvatar.
     */
    val finishEvents = PublishSubject.create<Unit>()

    /**
     * These are built after the subjects above because their initializers read those fields; if
     * moved earlier, those fields would still be null.
     */
    val couponViewState = CouponViewState()
    val boardViewState = BoardViewState()

    /**
     * Creates one view model per contentId and eventId pair.
     */
    interface LiveRouletteCouponViewModelFactory {
        fun create(
            commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            contentId: String,
            eventId: String
        ): LiveRouletteCouponViewModel
    }

    /**
     * Coupon inputs are relays fed by the view; outputs mirror board, event and subject values.
     */
    inner class CouponViewState : ProfileState {
        val countSubject = PublishRelay.create<Int>()
        private val profileWebsite = PublishRelay.create<Pair<Int, Int>>()
        override fun getProfileWebsite() = profileWebsite
        private val profileEmail = PublishRelay.create<Int>()
        override fun getProfileEmail() = profileEmail
        private val profileSettings: () -> Unit = { finishEvents.onNext(Unit) }
        override fun getProfileSettings() = profileSettings

        private val profileName = rouletteBoardLiveData.map { (it as RouletteBoard).couponList }.toLiveData()
        override fun getProfileName() = profileName
        private val profileStatus = countSubject.asLiveDataStream()
        override fun getProfileStatus() = profileStatus
        private val profileBio = rouletteLiveData.map { it.remainTicket.toString() }.toLiveData()
        override fun getProfileBio() = profileBio
        private val profileAvatar = finishEvents.asLiveDataStream()
        override fun getProfileAvatar() = profileAvatar
        private val profileLocation = couponEnabledSubject.asLiveDataStream()
        override fun getProfileLocation() = profileLocation

        /**
         * Debounce example: (3, 1) at 0 ms followed by (3, 2) at 400 ms gives a single placeBet(3,
         * 2, eventId) near 1400 ms, which is dropped if couponEnabledSubject is not true at that
         * point.
         */
        init {
            // combineLatest needs a value from both sides; rouletteResultSubject starts with a
            // default, so the first profileEmail item already plays SOUND_ONE, and each later
            // result plays it again.
            profileEmail.toBufferedFlowable().combineLatest(rouletteResultSubject.toBufferedFlowable())
                .subscribe { actionEvents.value = LiveRouletteCouponFragment.CouponSound.SOUND_ONE }
                .addTo(disposables)

            // 1초 동안 입력이 없을 때 쿠폰 개수를 반영합니다.
            profileWebsite.toBufferedFlowable()
                .debounce(1000, TimeUnit.MILLISECONDS)
                .filter { couponEnabledSubject.value == true }
                .doOnNext { loadingSubject.onNext(true) }
                .subscribe { (number, count) -> placeBet(number, count, eventId) }
                .addTo(disposables)
        }

        /**
         * 쿠폰 개수 변경을 요청합니다.
         */
        fun placeBet(number: Int, count: Int, id: String) {
            // Param takes the given id, this view model's contentId, the coupon number and count,
            // and null as its last value.
            setRouletteCouponCount(
                LiveTicketUseCase.Param(
                    id,
                    contentId,
                    number,
                    count,
                    null
                )
            )
                .subscribe()
                .addTo(disposables)
        }
    }

    /**
     * Result fields are read from rouletteResultSubject, with null text mapped to an empty string.
     */
    inner class BoardViewState : LanguageSettings {
        private val languageCode = rouletteResultSubject.map { it.win }.asLiveDataStream()
        override fun getLanguageCode() = languageCode
        /**
         * True only when the live event's eventId matches this view model's eventId.
         */
        private val languageName = rouletteLiveData.map { it.eventId == eventId }.cast(Any::class.java).toLiveData()
        override fun getLanguageName() = languageName
        /**
         * False once remaining tickets reach zero.
         */
        private val languageFlag = rouletteLiveData.map { it.remainTicket > 0 }.toLiveData()
        override fun getLanguageFlag() = languageFlag
        private val languageRegion = rouletteResultSubject.map { it.valid }.asLiveDataStream()
        override fun getLanguageRegion() = languageRegion

        private val languageDefault = rouletteResultSubject.map { it.requirements.orEmpty() }.asLiveDataStream()
        override fun getLanguageDefault() = languageDefault

        private val languageStatus = rouletteResultSubject.map { it.couponName.orEmpty() }.asLiveDataStream()
        override fun getLanguageStatus() = languageStatus
        private val languageHint = rouletteResultSubject.map { it.imageUrlBg.orEmpty() }.asLiveDataStream()
        override fun getLanguageHint() = languageHint

        private val languageOptions = loadingSubject.asLiveDataStream()
        override fun getLanguageOptions() = languageOptions
        private val languageSearch = loadingSubject.asLiveDataStream()
        override fun getLanguageSearch() = languageSearch
        private val languageSelector: () -> Unit = { loadingSubject.onNext(true) }
        override fun getLanguageSelector() = languageSelector
        private val languageLocale: () -> Unit = { loadingSubject.onNext(false) }
        override fun getLanguageLocale() = languageLocale
    }
}

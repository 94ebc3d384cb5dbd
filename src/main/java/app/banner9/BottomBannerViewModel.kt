package app.banner9

import analytics.LogEvent
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics2.GripLogger
import app.scheme.viewmodel.SchemeViewModel
import app.ui.contract.CounterSource
import app.usecase.BannerExcludeUseCase
import app.usecase.BannerFlowFunction
import app.usecase.BannerStatisticsUseCase
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import show.grip.domain.model.BottomBanner

/**
 * The bottom banner dialog (layout `bottom_banner_view`): shows the usable bottom banner's image;
 * a tap on the image sends its statistics and opens its scheme, the left button excludes the
 * banner for good ("do not show again") and closes, the right button only closes. [bannerEvents] tells the
 * dialog to close.
 */
class BottomBannerViewModel(
    application: Application,
    bannerFlow: BannerFlowFunction,
    val excludeBottomBanner: BannerExcludeUseCase,
    val clickBannerStatistics: BannerStatisticsUseCase,
    private val logger: GripLogger,
    private val schemeViewModel: SchemeViewModel,
) : AndroidViewModel(application), CounterSource {

    private val disposables = CompositeDisposable()

    /** The banner shown, null until one arrives. */
    val bannerIdRelay = BehaviorRelay.create<BottomBanner>()

    /** Posts once the dialog is to close. */
    val bannerEvents = MutableLiveData<Unit>()

    /** The dialog's title; banners carry none, so it is never set. */
    val title: LiveData<String> = MutableLiveData()

    private val imageUrl = MutableLiveData<String>()
    private val themeId = MutableLiveData(0)

    init {
        disposables.add(
            bannerFlow.execute(Unit)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ banner ->
                    banner.ifPresent {
                        bannerIdRelay.accept(it)
                        imageUrl.value = it.imageUrl
                    }
                }, {})
        )
    }

    fun logBottomBannerClick(item: String) {
        logger.logClick(LogEvent("home", "bottom_banner", item))
    }

    private val imageClick: () -> Unit = {
        bannerIdRelay.value?.let { banner ->
            disposables.add(
                clickBannerStatistics.execute(BannerStatisticsUseCase.Param(banner.bannerId))
                    .onErrorComplete()
                    .subscribe()
            )
            logBottomBannerClick("banner")
            // Banners without a scheme are logged but do not navigate.
            banner.scheme?.let { schemeViewModel.handleUriString(it) }
        }
    }

    private val doNotShowAgain: () -> Unit = {
        logBottomBannerClick("banner.doNotShowAgain")
        val bannerId = bannerIdRelay.value?.bannerId
        val completable =
            if (bannerId != null) excludeBottomBanner.execute(bannerId) else Completable.complete()
        disposables.add(
            completable
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorComplete()
                .subscribe { bannerEvents.value = Unit }
        )
    }

    private val close: () -> Unit = {
        logBottomBannerClick("banner.close")
        bannerEvents.value = Unit
    }

    override fun getImageUrl(): LiveData<String> = imageUrl

    override fun getThemeId(): LiveData<Int> = themeId

    override fun getImageClickAction(): Any = imageClick

    override fun getLeftButtonAction(): Any = doNotShowAgain

    override fun getRightButtonAction(): Any = close

    // CounterSource's counter members: the banner card binds none of them.
    private val outliers = MutableLiveData<Any>()
    private val refreshes = MutableLiveData<Any>()
    private val attachments = BehaviorRelay.create<Any>()
    private val daily = BehaviorRelay.create<Any>()
    private val statistics = BehaviorRelay.create<Any>()

    override fun outlierCount(): MutableLiveData<*> = outliers

    override fun refreshCounter(): MutableLiveData<*> = refreshes

    override fun attachmentCount(): Relay<*> = attachments

    override fun dailyStats(): Relay<*> = daily

    override fun stats(): Relay<*> = statistics

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}

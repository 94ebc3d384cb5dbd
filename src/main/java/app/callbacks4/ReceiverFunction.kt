/*
 * Wraps a bound receiver as a one-argument Kotlin function. The metadata given to
 * FunctionReferenceImpl comes either from the companion or from the typed constructor. invoke
 * dispatches on [kind], casts the receiver and argument, and returns Unit. The branches forward
 * errors to a view model's handleError or onBillingError, pass on a chosen cover image URI,
 * persist notification settings, or update the product tab's search state.
 */
package app.callbacks4

import analytics.AnalyticsEvent
import android.net.Uri
import app.booster2.BoosterPurchaseSharedViewModel
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import live.grip.data.notification.model.response.GripLiveNotificationSettingsResponse
import live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel
import notification.pref.NotificationSettingsStore
import app.product.list.ProductListState
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.productwish.ProductWishViewModel
import live.streamer.CreateStreamingCallbacks

/** Bound one-argument function reference; the target member is selected by [kind]. */
class ReceiverFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    val kind: Int

    constructor(receiver: Any?, kind: Int) :
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * The receiver is a GripLiveCreateStreamingViewModel, but the metadata names
     * CreateStreamingCallbacks and invoke casts to that interface. The view model must therefore
     * implement it.
     */
    constructor(model: GripLiveCreateStreamingViewModel) :
        super(
            1,
            model,
            CreateStreamingCallbacks::class.java,
            "onCoverImageChosen",
            "onCoverImageChosen(Landroid/net/Uri;)V",
            0,
        ) {
        kind = 1
    }

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> (receiver as ProductWishViewModel).handleError(o as Throwable)
            1 -> (receiver as CreateStreamingCallbacks).onCoverImageChosen(o as Uri)
            2 -> (receiver as BoosterPurchaseSharedViewModel).onBillingError(o as Throwable)
            3 -> {
                // Kind 3 converts the response with toEntity and saves it through the store's
                // settings preference.
                val response = o as GripLiveNotificationSettingsResponse
                val store = receiver as NotificationSettingsStore
                store.settingsPref.save(response.toEntity())
            }
            4 -> {
                val active = o as Boolean
                val vm = receiver as ProductTabViewModel
                // The search-active flag is stored on every call, whatever the list state is.
                vm.mutableSearchActive.value = active
                // Only a Done state is rewritten. For example, active = true while the list is
                // loading sets the flag but neither copies the state nor sends an event.
                val current = vm.mutableState.value as? ProductListState.Done
                if (current != null) {
                    vm.mutableState.update { current.copy(isSearchEnabled = active) }
                    // The event fires only when search is turned on. It carries the current query
                    // and user id under the label product.
                    if (active) {
                        val keyword = vm.searchQuery
                        val userId = vm.userId
                        vm.trackEvent(
                            "search.top",
                            "search",
                            AnalyticsEvent(eventLabel = "product", userId = userId, keyword = keyword),
                        )
                    }
                }
            }
            else -> (receiver as CreateReservationViewModel).handleError(o as Throwable)
        }
        return Unit
    }

    // Owner class, member name and JVM signature reported for each kind of the (Any?, Int) constructor.
    private companion object {
        /**
         * Kinds 2 to 5 have their own owner. Kinds 0, 1 and any other value fall back to
         * ProductWishViewModel with handleError.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            2 -> BoosterPurchaseSharedViewModel::class.java
            3 -> NotificationSettingsStore::class.java
            4 -> ProductTabViewModel::class.java
            5 -> CreateReservationViewModel::class.java
            else -> ProductWishViewModel::class.java
        }

        fun nameOf(kind: Int): String = when (kind) {
            2 -> "onBillingError"
            3 -> "setNotificationSettings"
            4 -> "onSearchEnabled"
            else -> "handleError"
        }

        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "onBillingError(Ljava/lang/Throwable;)V"
            3 -> "setNotificationSettings(Llive/grip/data/notification/model/response/GripLiveNotificationSettingsResponse;)V"
            // Z is the JVM descriptor for boolean, which matches the Boolean cast in kind 4.
            4 -> "onSearchEnabled(Z)V"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    }
}

/*
 * Wraps one of two view-model click handlers as a zero-argument function reference, and the
 * constructor chosen fixes which branch invoke runs. A CustomerServiceViewModel receiver selects
 * the overload that sets selector 0. That branch reads the customer-service repository once
 * through an Rx chain. Any other receiver sets selector 1, which turns the current product into a
 * buy event.
 */
package app.dispatch2

import kotlin.jvm.internal.FunctionReferenceImpl
import rxext.DisposableExt
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.garteto.viewmodel.GarteToViewModel
import timemachine.ProductTimeMachineEvent

/**
 * Bound reference to either CustomerServiceViewModel.onPhoneCallClick or
 * GarteToViewModel.onBuyProductClicked.
 */
class ReferenceActionFunction : FunctionReferenceImpl, () -> Any? {
    /**
     * Set only by the constructors. invoke treats 0 as the customer-service branch and any other
     * value as the product branch.
     */
    val selector: Int

    /**
     * This constructor accepts any receiver, and invoke casts it to GarteToViewModel,
     * so another type fails only when invoked.
     */
    constructor(receiver: Any?) : super(
        0, receiver, GarteToViewModel::class.java, "onBuyProductClicked", "onBuyProductClicked()V", 0
    ) {
        selector = 1
    }

    constructor(receiver: CustomerServiceViewModel) : super(
        0, receiver, CustomerServiceViewModel::class.java, "onPhoneCallClick", "onPhoneCallClick()V", 0
    ) {
        selector = 0
    }

    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val viewModel = this.receiver as CustomerServiceViewModel
                // firstOrError keeps only the first emission. The filter step turns the Single
                // into a Maybe, so a rejected value never reaches the final callback. The
                // disposable joins the view model's disposables, so it is released together with
                // them.
                viewModel.customerServiceUseCase.repository.load().firstOrError()
                    .map(InfoMappingFunction(0, InfoMapping(0)))
                    .filter(PhoneFilterPredicate(0, PhoneFilter(0)))
                    .map(PhoneMappingFunction(0, PhoneMapping(0)))
                    .subscribe(CallbackAdapter(0, LambdaDispatcher(viewModel, 0)))
                    .also { DisposableExt.addTo(it, viewModel.disposables) }
            }
            else -> {
                val garteToViewModel = this.receiver as GarteToViewModel
                garteToViewModel
                    .product
                    ?.productId
                    ?.let {
                        // Runs only when both product and productId are non-null. A missing
                        // product therefore neither emits an event nor logs a click, and the log
                        // always follows the emit.
                        garteToViewModel.events.emit(
                            ProductTimeMachineEvent.BuyProduct(it, garteToViewModel.contentId)
                        )
                        garteToViewModel.logClick("body", "cart")
                    }
            }
        }
        return Unit
    }
}

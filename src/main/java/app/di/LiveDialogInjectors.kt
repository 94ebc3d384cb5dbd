package app.di

import app.cart.putin.AutoFactoryHelper
import app.ui.shortscoupon.ShortsCouponCallback
import show.grip.presentation.shortscoupon.ShortsCouponDialogFragment

/**
 * The fragment component's injectors of the live show's dialogs (games, coupons, notices, Q&A) and of
 * the shorts coupon dialog: the entry points their `Hilt_*` bases cast the component to.
 */
interface LiveDialogInjectors : ShortsCouponCallback {

    val injector: FragmentInjector get() = this as FragmentInjector

    override fun onShortsCoupon(shortsCouponDialog: ShortsCouponDialogFragment) {
        shortsCouponDialog.webFlowFactory = injector.webFlowDialogFactoryProvider.get()
        // The shorts coupon page's use-case factory, over the web repository.
        shortsCouponDialog.logger = AutoFactoryHelper(injector.appComponent.mediaRepositoryProvider)
    }
}

package show.grip.presentation.termsandpolicy

import android.app.Application
import app.viewmodel2.BaseViewModel

/**
 * Fragment-scoped handler for the binding's actions; it keeps no state and passes each action to
 * the navigator.
 */
class TermsAndPolicyActionViewModel(
    application: Application,
    private val navigator: TermsAndPolicyNavigator, // TermsAndPolicyViewModel implements TermsAndPolicyNavigator
) : BaseViewModel(application) {

    fun onDismiss() {
        navigator.dismiss()
    }

    fun onAgreeLocationPolicy() {
        navigator.openAgreeLocationPolicy()
    }

    fun onTermsOfPaidService() {
        navigator.openTermsOfPaidService()
    }

    fun onYouthProtectionPolicy() {
        navigator.openYouthProtectionPolicy()
    }

    fun onComplete() {
        navigator.complete()
    }

    fun onPrivacyPolicy() {
        navigator.openPrivacyPolicy()
    }

    fun onServiceOperationPolicy() {
        navigator.openServiceOperationPolicy()
    }

    fun onAgreeToCollectPrivacyPolicy() {
        navigator.openAgreeToCollectPrivacyPolicy()
    }

    /**
     * Unlike the other handlers, this name differs from its navigator call, which opens the seller
     * terms of service.
     */
    fun onTermsOfSellerClick() {
        navigator.openTermsOfServiceForSeller()
    }

    fun onTermsOfService() {
        navigator.openTermsOfService()
    }

    /**
     * Callbacks for every action the terms screen can trigger; implemented by the activity-scoped
     * view model.
     */
    interface TermsAndPolicyNavigator {
        fun openAgreeLocationPolicy()
        fun openTermsOfServiceForSeller()
        fun openAgreeToCollectPrivacyPolicy()
        fun openServiceOperationPolicy()
        fun openYouthProtectionPolicy()
        fun openTermsOfService()
        fun dismiss()
        fun openTermsOfPaidService()
        fun complete()
        fun openPrivacyPolicy()
    }
}

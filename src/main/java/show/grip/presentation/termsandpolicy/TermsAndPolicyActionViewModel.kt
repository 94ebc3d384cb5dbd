package show.grip.presentation.termsandpolicy

import android.app.Application
import app.ui.contract.ActionHandlers
import app.viewmodel2.BaseViewModel

/**
 * Fragment-scoped handler for the binding's actions; it keeps no state and passes each action to
 * the navigator.
 */
class TermsAndPolicyActionViewModel(
    application: Application,
    private val navigator: TermsAndPolicyNavigator, // TermsAndPolicyViewModel implements TermsAndPolicyNavigator
) : BaseViewModel(application), ActionHandlers {

    override fun onDismiss() {
        navigator.dismiss()
    }

    override fun onAgreeLocationPolicy() {
        navigator.openAgreeLocationPolicy()
    }

    override fun onTermsOfPaidService() {
        navigator.openTermsOfPaidService()
    }

    override fun onYouthProtectionPolicy() {
        navigator.openYouthProtectionPolicy()
    }

    override fun onComplete() {
        navigator.complete()
    }

    override fun onPrivacyPolicy() {
        navigator.openPrivacyPolicy()
    }

    override fun onServiceOperationPolicy() {
        navigator.openServiceOperationPolicy()
    }

    override fun onAgreeToCollectPrivacyPolicy() {
        navigator.openAgreeToCollectPrivacyPolicy()
    }

    /**
     * Unlike the other handlers, this name differs from its navigator call, which opens the seller
     * terms of service.
     */
    override fun onTermsOfSellerClick() {
        navigator.openTermsOfServiceForSeller()
    }

    override fun onTermsOfService() {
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

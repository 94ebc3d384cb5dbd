/*
 * Turns clicks on the terms-and-policy screen into navigation requests. Each handler calls exactly
 * one method on the injected navigator and keeps no state of its own. The overrides at the bottom
 * adapt the generic ActionHandlers callbacks to these named handlers. Deciding what a request
 * leads to, such as a web page, a dismiss or a completion, is left to the navigator.
 */
package show.grip.presentation.termsandpolicy

import android.app.Application
import app.viewmodel2.BaseViewModel
import app.ui.contract.ActionHandlers

class TermsAndPolicyActionViewModel(
    application: Application,
    private val navigator: TermsAndPolicyNavigator, // TermsAndPolicyViewModel implements TermsAndPolicyNavigator
) : BaseViewModel(application), ActionHandlers {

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

    /**
     * Unlike the other handlers this opens no document: it ends the flow, which the fragment
     * reports as a result to the previous screen.
     */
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

    fun onTermsOfSellerClick() {
        navigator.openTermsOfServiceForSeller()
    }

    fun onTermsOfService() {
        navigator.openTermsOfService()
    }

    // The binding's callbacks (terms_and_policy_view), in its callback order: the title bar's back, then the rows.
    override fun onTitleBarLeftClick() = onDismiss()
    override fun onFirstItemClick() = onAgreeLocationPolicy()
    /**
     * Slot names do not describe their targets here: the push-notification slot opens the
     * paid-service terms, the fourth row completes the flow and the profile slot opens the terms
     * of service.
     */
    override fun onPushNotificationClick() = onTermsOfPaidService()
    override fun onThirdItemClick() = onYouthProtectionPolicy()
    override fun onFourthItemClick() = onComplete()
    override fun onFifthItemClick() = onPrivacyPolicy()
    override fun onSixthItemClick() = onServiceOperationPolicy()
    override fun onSeventhItemClick() = onAgreeToCollectPrivacyPolicy()
    override fun onEighthItemClick() = onTermsOfSellerClick()
    override fun onProfileClick() = onTermsOfService()

    /**
     * In the implementing view model, each open call becomes a web destination request, and
     * dismiss and complete become screen events, so this class holds no navigation code.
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

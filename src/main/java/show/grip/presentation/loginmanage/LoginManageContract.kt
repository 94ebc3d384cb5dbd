package show.grip.presentation.loginmanage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.contract.LoadingContract

/**
 * The login management screen's states and taps, laid on the settings binding's contract (login_manage_view): the
 * arrow row shows the e-mail, the primary and secondary switches the first and second SNS links, the title bar's
 * back closes the screen. The arrow row shows no status icon.
 */
interface LoginManageContract : LoadingContract {
    val email: LiveData<String>
    val phoneNumber: LiveData<String>
    val isFirstSnsLinked: LiveData<Boolean>
    val isSecondSnsLinked: LiveData<Boolean>

    fun onFirstSnsClick()
    fun onSecondSnsClick()
    fun onEmailClick()
    fun finish()

    override fun getSettingsDesc(): LiveData<String> = email
    override fun getPrimaryChecked(): LiveData<Boolean> = isFirstSnsLinked
    override fun getSecondaryChecked(): LiveData<Boolean> = isSecondSnsLinked
    override fun getStatusIcon(): LiveData<Int> = MutableLiveData(0)
    override fun onPrimaryClick() = onFirstSnsClick()
    override fun onSecondaryClick() = onSecondSnsClick()
    override fun onArrowClick() = onEmailClick()
    override fun onBackClick() = finish()
}

package app.ui.contract

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The phone-number change form (`TitleFormBinding`, layout modify_phone_number_view): the phone number and the
 * SMS code fields, the code step, its countdown and the confirm / resend / back actions.
 */
interface SearchableScreenState {
    val bindingLifecycle: MutableLiveData<*>
    val phoneNumber: MutableLiveData<CharSequence>
    val authCode: MutableLiveData<CharSequence>
    val phoneNumberEditable: MutableLiveData<Boolean>
    val navigationEvents: MutableLiveData<Unit>
    val codeHint: MutableLiveData<String>
    val phoneNumberErrorMessage: LiveData<*>
    val canRequestCode: LiveData<*>
    val codeErrorMessage: LiveData<*>
    val resendCountdownState: LiveData<*>
    val codeInputEnabled: LiveData<*>
    val confirmEnabled: LiveData<*>

    fun confirm()

    fun inputAuthCode(text: CharSequence)

    fun sendCode()

    fun inputPhoneNumber(text: CharSequence)

    fun close()
}

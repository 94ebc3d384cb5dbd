package app.ui.contract

import androidx.lifecycle.LiveData

/**
 * What the personal info layout's binding (SettingsArrowBinding) reads: five texts and two status icons of its
 * rows, and its five clicks (the title bar's back button and the four rows).
 */
interface SettingsViewModel {
    val buttonStateB: LiveData<CharSequence>
    val messageStateB: LiveData<CharSequence>
    val progressFlow: LiveData<CharSequence>
    val f2StateB: LiveData<CharSequence>
    val localizedSettings11: LiveData<CharSequence>
    val localizedSettings12: LiveData<Int>
    val localizedSettings13: LiveData<Int>

    fun onLoginClicked()
    fun onMessageItemClicked()
    fun onSignUpClicked()
    fun onButtonItemClicked()
    fun onResetPasswordClicked()
}

package contract

import androidx.lifecycle.LiveData
import app.ui.contract.SettingsViewModel

/**
 * The personal info screen: email row (text, verified icon), phone row (text, verified icon), address row
 * (address, hint when none), gender/birth row; its callbacks are the back button and the four rows' taps.
 * The binding's names are mapped onto it here.
 */
interface PersonalInfoContract : SettingsViewModel {
    val heightState: LiveData<Int>
    val widthState: LiveData<Int>
    val messageState: LiveData<CharSequence>
    val titleState: LiveData<CharSequence>
    val errorFlow: LiveData<CharSequence>
    val buttonState: LiveData<CharSequence>
    val editState: LiveData<CharSequence>

    fun onCreate()
    fun onDestroy()
    fun onStart()
    fun onRetry()
    fun onStop()

    override val messageStateB get() = messageState
    override val localizedSettings13 get() = heightState
    override val f2StateB get() = titleState
    override val localizedSettings12 get() = widthState
    override val localizedSettings11 get() = buttonState
    override val progressFlow get() = errorFlow
    override val buttonStateB get() = editState

    override fun onLoginClicked() = onCreate()
    override fun onMessageItemClicked() = onStop()
    override fun onSignUpClicked() = onRetry()
    override fun onResetPasswordClicked() = onStart()
    override fun onButtonItemClicked() = onDestroy()
}

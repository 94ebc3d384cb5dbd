package form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.contract.TitleActionViewModel
import co.dalleno.common.type.Gender
import com.jakewharton.rxrelay3.PublishRelay

/** The optional personal info form's state: which of gender and birth date are chosen, the birth date's text. */
interface OptionalInfoState {
    val isGenderSelected: LiveData<Boolean>
    val isBirthSelected: LiveData<Boolean>
    val isInputCompleted: LiveData<Boolean>
    val birthText: LiveData<CharSequence>
    val isAlreadyFilled: MutableLiveData<Boolean>
}

/**
 * The optional personal info form's actions, and what its layout's binding (TitleActionBinding) reads: gender row
 * (first), birth date row (second, the birth text), the save row (shown once the info was filled), the bottom
 * next button (enabled when both are chosen).
 */
interface OptionalInfoActions : OptionalInfoState, TitleActionViewModel {
    val nextClicks: PublishRelay<Unit>
    val saveClicks: PublishRelay<Unit>
    val onGenderClick: () -> Unit
    val onBirthClick: () -> Unit
    val onBackClick: () -> Unit

    fun updateGender(gender: Gender)

    override fun getInfoText(): LiveData<*>? = null
    override fun getFirstItemDescription(): LiveData<*>? = null
    override fun getSecondItemDescription(): LiveData<*> = birthText
    override fun getActionRowVisible(): LiveData<*> = isAlreadyFilled
    override fun getActionEnabled(): LiveData<*> = isInputCompleted
    override fun getBackAction(): Any = onBackClick
    override fun getFirstItemAction(): Any = onGenderClick
    override fun getSecondItemAction(): Any = onBirthClick
    override fun getRowAction(): Any = saveClicks
    override fun getButtonAction(): Any = nextClicks
}

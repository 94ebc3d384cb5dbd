package show.grip.presentation.personalinfo

import app.model7.PersonalInfo
import co.dalleno.common.type.Gender
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import show.grip.R

/*
 * The personal info screen's states, each read from the member's info ([PersonalInfoViewModel]'s stream); the
 * index is the number the view model passes.
 */

/** Email verified: the check icon, else none (0). */
class DispatchLambda(private val target: PersonalInfoViewModel, private val index: Int) : Function<PersonalInfo, Int> {
    override fun apply(info: PersonalInfo): Int = if (info.emailAuth) R.drawable.bst_ic_check else 0
}

/** Phone number verified: the check icon, else none (0). */
class SwitchLambda(private val target: PersonalInfoViewModel, private val index: Int) : Function<PersonalInfo, Int> {
    override fun apply(info: PersonalInfo): Int = if (info.phoneNumberAuth) R.drawable.bst_ic_check else 0
}

/** The address hint, shown only while no address is saved. */
class FilterWrapper(private val target: PersonalInfoViewModel, private val index: Int) : Function<PersonalInfo, CharSequence> {
    override fun apply(info: PersonalInfo): CharSequence =
        if (!info.address.isNullOrEmpty()) "" else target.getApplication<android.app.Application>().getString(R.string.hint_personal_info_address)
}

/** Gender and birth date (yyyyMMdd shown as yyyy.MM.dd), joined by " / ". */
class MappingHandler(private val target: PersonalInfoViewModel, private val index: Int) : Function<PersonalInfo, CharSequence> {
    override fun apply(info: PersonalInfo): CharSequence {
        val context = target.getApplication<android.app.Application>()
        val gender = when (info.gender) {
            Gender.MALE -> context.getString(R.string.personal_info_gender_male)
            Gender.FEMALE -> context.getString(R.string.personal_info_gender_female)
            else -> ""
        }
        val birth = info.birth.orEmpty()
        val birthText = if (birth.length >= 8) "${birth.substring(0, 4)}.${birth.substring(4, 6)}.${birth.substring(6)}" else ""
        return listOf(gender, birthText).filter { it.isNotEmpty() }.joinToString(" / ")
    }
}

/** A tap on the phone row shows the phone number. */
class SwitchCallback(private val target: PersonalInfoViewModel, private val index: Int) : Consumer<PersonalInfo> {
    override fun accept(info: PersonalInfo) = target.navigator.showMessage(info.phoneNumber)
}

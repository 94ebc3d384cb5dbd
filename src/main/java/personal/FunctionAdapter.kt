package personal

import app.model7.PersonalInfo
import io.reactivex.rxjava3.functions.Function

/** The personal info screen's phone number text (empty when none). */
class FunctionAdapter(private val target: Any, private val index: Int) : Function<PersonalInfo, CharSequence> {
    override fun apply(info: PersonalInfo): CharSequence = info.phoneNumber.orEmpty()
}

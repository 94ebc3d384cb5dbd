package app.callbacks6

import app.model7.PersonalInfo
import io.reactivex.rxjava3.functions.Function

/** The personal info screen's email text (empty when none). */
class DispatchingFunction(private val target: Any, private val index: Int) : Function<PersonalInfo, CharSequence> {
    override fun apply(info: PersonalInfo): CharSequence = info.email.orEmpty()
}

package web

import app.model7.PersonalInfo
import io.reactivex.rxjava3.functions.Function

/** The personal info screen's address text; no address gives an empty string. */
class MapperAdapter(private val target: Any, private val index: Int) : Function<PersonalInfo, CharSequence> {
    override fun apply(info: PersonalInfo): CharSequence = info.address.orEmpty()
}

package subscription

import app.model7.PersonalInfo
import io.reactivex.rxjava3.functions.Consumer
import show.grip.presentation.personalinfo.PersonalInfoViewModel

/** A tap on the personal info screen's email row shows the email. */
class InfoConsumer(private val target: PersonalInfoViewModel, private val index: Int) : Consumer<PersonalInfo> {
    override fun accept(info: PersonalInfo) = target.navigator.showMessage(info.email)
}

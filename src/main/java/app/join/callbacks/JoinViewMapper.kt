/*
 * Two callbacks over a JoinViewModel, picked by kind: one maps an SMS auth state to button text,
 * and the other posts the first element of a pair as nicknameText.
 */
package app.join.callbacks

import android.app.Application
import app.form.AuthRequestType
import show.grip.R
import show.grip.presentation.join.JoinViewModel

class JoinViewMapper(val viewModel: JoinViewModel, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as AuthRequestType
                // COMPLETE gets the completion text; every other state, REQUEST included, gets the
                // request text.
                return viewModel.getApplication<Application>().getString(when (state) {
                    AuthRequestType.COMPLETE -> R.string.verification_send_phone_number_complete
                    else -> R.string.request_sms
                })
            }
            else -> {
                // first must be non-null or the !! throws, and toString accepts any element type.
                viewModel.nicknameText.postValue((value as Pair<*, *>).first!!.toString())
                return Unit
            }
        }
    }
}

/*
 * Maps one input to a result, and switchValue picks the case. 0 turns an SNS provider into a
 * Completable that disconnects it. 1 forwards an edited grip id to the profile edit view model.
 * Any other value starts an activity from a fragment. The return type is Any because each branch
 * yields a different kind of value.
 */
package app.dispatch11

import android.content.Intent
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.Fragment
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel
import co.dalleno.sns.domain.model.SnsAuthTypeDomain
import io.reactivex.Completable
import show.grip.presentation.leave.LeaveNavDestViewModel
import timber.log.Timber

internal class LeaveAndProfileFunction(
    private val target: Any,
    private val switchValue: Int
) {
    operator fun invoke(t: Any): Any {
        return when(switchValue) {
            0 -> {
                val provider = t as SnsAuthTypeDomain
                val viewModel = target as LeaveNavDestViewModel

                // DEFAULT has no external account, so it completes at once. Failures from any
                // provider are logged under the tag "LeaveViewModel" and then swallowed by
                // onErrorComplete, so the returned Completable never fails.
                when (provider) {
                    SnsAuthTypeDomain.DEFAULT -> Completable.complete()
                    SnsAuthTypeDomain.FACEBOOK -> viewModel.snsAuth.signOutFromFacebook()
                    SnsAuthTypeDomain.KAKAO -> viewModel.snsAuth.resignFromKakao()
                    SnsAuthTypeDomain.GOOGLE -> viewModel.snsAuth.signOutFromGoogle()
                }.doOnError(Timber.tag("LeaveViewModel")::e)
                    .onErrorComplete()
            }
            // This branch returns whatever onGripIdChanged returns.
            1 -> {
                val gripId = t as TextFieldValue
                (target as ProfileEditViewModel).onGripIdChanged(gripId)
            }
            else -> {
                val intent = t as Intent
                val fragment    = target as Fragment
                fragment.startActivity(intent)
            }
        }
    }
}

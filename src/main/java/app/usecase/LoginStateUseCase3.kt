/*
 * Exposes member info as a Flowable of PersonalInfo by returning fetchMemberInfo directly; the
 * Unit parameter is not read.
 */
package app.usecase

import app.data.MemberRepository
import app.model7.PersonalInfo
import io.reactivex.rxjava3.core.Flowable

class LoginStateUseCase3(
    private val loginRepository: MemberRepository
): ObservableUseCase<Unit, PersonalInfo> {
    override fun execute(param: Unit): Flowable<PersonalInfo> {
        return loginRepository.fetchMemberInfo()
    }
}

package app.usecase

import Jy.Completable
import app.data.MemberRepository

class LoginUpdateUseCase(private val loginRepository: MemberRepository) :
    CompletableUseCase<EmailAuthParam> {
    override fun createSingle(param: EmailAuthParam): Completable {
        return loginRepository.verifyMember(
            param.email, param.code, param.force
        )
    }
}

package app.usecase

import Jy.Single
import app.data.MemberRepository

class LoginUseCase(private val loginRepository: MemberRepository) :
    SingleUseCase<String> {
    public override fun createSingle(userName: String): Single<user.ingflow.core.domain.model.User> {
        return loginRepository.observeMemberGroup(userName)
    }
}

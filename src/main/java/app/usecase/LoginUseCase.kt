package app.usecase

import io.reactivex.rxjava3.core.Single
import app.data.MemberRepository

class LoginUseCase(private val loginRepository: MemberRepository) :
    SingleUseCase<String, user.ingflow.core.domain.model.User> {
    public override fun execute(userName: String): Single<user.ingflow.core.domain.model.User> {
        return loginRepository.observeMemberGroup(userName)
    }
}

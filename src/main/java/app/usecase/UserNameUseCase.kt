package app.usecase

import Jy.Flowable
import app.data.MemberRepository

class UserNameUseCase(private val userRepository: MemberRepository) :
    ObservableUseCase<Unit, String> {
    override fun createFlowable(param: Unit): Flowable<String> {
        return userRepository.observeMemberSession()
    }
}

package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Flowable

class GetUserUseCase(
    private val userRepository: MemberRepository
) : ObservableUseCase<Unit, MemberInfo> {
    override fun execute(param: Unit): Flowable<MemberInfo> {
        // Unwraps the member info from the token stream, so it re-emits whenever the token stream
        // emits.
        return userRepository.fetchMemberToken().map { it.memberInfo }
    }
}

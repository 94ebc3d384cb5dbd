package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Flowable

class LoginStateUseCase3(
    private val loginRepository: MemberRepository
): ObservableUseCase<Unit, Any> {
    /**
     * Takes no input; streams whatever fetchMemberInfo emits.
     */
    override fun execute(param: Unit): Flowable<Any> {
        return loginRepository.fetchMemberInfo()
    }
}

/*
 * Streams the member session flag, dropping consecutive repeats: true, true, false reaches
 * subscribers as true, false.
 */
package app.usecase

import app.data.MemberRepository
import io.reactivex.rxjava3.core.Flowable

class LoginStatusUseCase(
    private val userRepository: MemberRepository
) : ObservableUseCase<Unit, Boolean> {
    
    override fun execute(param: Unit): Flowable<Boolean> {
        return userRepository.observeMemberSession()
            .distinctUntilChanged()
    }
}

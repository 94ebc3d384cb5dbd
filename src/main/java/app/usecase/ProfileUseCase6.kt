package app.usecase

import app.model7.UserNameModifiable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import profile3.ProfileApi

class ProfileUseCase6(
    private val profileRepository: ProfileApi
): SingleUseCase<Unit, UserNameModifiable> {
    /**
     * Takes no input; how many days a user name change takes and how many of them remain.
     */
    override fun execute(param: Unit): Single<UserNameModifiable> {
        return rxSingle {
            profileRepository.checkUserNameModifiable().let { UserNameModifiable(it.maxDays, it.remainDays) }
        }
    }
}

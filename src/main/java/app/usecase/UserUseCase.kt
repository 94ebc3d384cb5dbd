package app.usecase

import app.data.TermsApi
import co.dalleno.common.type.VelroToType
import io.reactivex.rxjava3.core.Completable

/**
 * 사용자 사용 케이스
 */
class UserUseCase(val userRepository: TermsApi) {
    /** Agrees to the profile-image privacy terms. */
    fun update(): Completable = userRepository.fetchVelroTo(VelroToType.PROFILE_IMAGE_PRIVACY)
}

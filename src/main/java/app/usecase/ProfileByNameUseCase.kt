/*
 * Looks up a user name with the imported getProfileByName extension on ProfileApi and passes its
 * Boolean Single through unchanged.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single
import profile3.ProfileApi
import profile3.getProfileByName

class ProfileByNameUseCase(
    val profileRepository: ProfileApi
) : SingleUseCase<String, Boolean> {

    /**
     * Whether the user name is still free.
     */
    override fun execute(userName: String): Single<Boolean> {
        return profileRepository.getProfileByName(userName)
    }
}

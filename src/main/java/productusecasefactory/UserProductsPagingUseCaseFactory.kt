package productusecasefactory

import app.profile.repository.ProfileRepository
import productusecase.UserProductsPagingUseCase

/** Makes the products use case of one user's store. */
class UserProductsPagingUseCaseFactory(private val repository: ProfileRepository) {
    fun create(userId: String) = UserProductsPagingUseCase(repository) { userId }
}

/*
 * Suspends while the repository's user dao applies a UserEntityUpdater built with 16 to its
 * entity.
 */
package app.feed3

import app.user.UserEntityUpdater

class RxUpdateSmsAuthorizedStatusCoroutine(
    val repository: LoginRepositoryImpl
) {

    suspend fun rxUpdateSmsAuthorizedStatus() {
        repository.myUserDao.updateEntity(UserEntityUpdater(16))
    }
}

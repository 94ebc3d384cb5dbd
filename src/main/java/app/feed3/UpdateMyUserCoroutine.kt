/*
 * Updates the stored user through myUserDao.updateEntity, passing a SwitchActionFunction built
 * from the profile response and 13.
 */
package app.feed3

import app.dispatch2.SwitchActionFunction
import kotlinx.coroutines.CoroutineScope
import show.grip.data.api.responses.ProfileResponse

class UpdateMyUserCoroutine(
    private val repository: ProfileRepositoryImpl,
    private val response: ProfileResponse,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.myUserDao.updateEntity(SwitchActionFunction(response, 13))
    }
}

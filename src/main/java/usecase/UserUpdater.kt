package usecase

import co.dalleno.user.data.local.source.model.MyUserEntity
import userdata.UserEntityWriter

/**
 * Stores the given user as the signed-in user, replacing the one stored before.
 */
class UserUpdater(
    private val dao: UserEntityWriter,
) {
    suspend operator fun invoke(user: MyUserEntity) {
        dao.saveEntity(user)
    }
}

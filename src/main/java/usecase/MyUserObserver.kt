package usecase

import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.Flow
import userdata.UserEntityWriter

/**
 * Observes the stored signed-in user; null while none is stored.
 */
class MyUserObserver(
    private val dao: UserEntityWriter,
) {
    operator fun invoke(): Flow<MyUserEntity?> = dao.getStateFlow()
}

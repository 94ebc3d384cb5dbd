package userdata

import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

abstract class UserEntityWriter {
    // Emits the stored user, or null when none is stored, again after each change of the table.
    abstract fun getStateFlow(): Flow<MyUserEntity?>

    // Emits the stored user's id, or null when none is stored.
    abstract fun observeMyUserId(): Flow<String?>

    // Replaces the stored user with the given entity.
    open suspend fun saveEntity(entity: MyUserEntity) {
        // Deleting first leaves at most one stored user after the insert.
        deleteAll()
        insert(entity)
    }

    // Does nothing when no user is stored or the transform yields null.
    open suspend fun updateEntity(transform: (MyUserEntity) -> MyUserEntity?) {
        // Reads the current user once; an empty store ends the update with nothing written.
        val user = getStateFlow().first() ?: return
        val updated = transform(user) ?: return
        // A failure between delete and insert can leave the store empty.
        deleteAll()
        insert(updated)
    }

    abstract suspend fun deleteAll()

    abstract suspend fun insert(entity: MyUserEntity)
}

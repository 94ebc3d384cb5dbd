package userdata

import co.dalleno.user.data.local.source.model.MyUserEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first

internal abstract class UserEntityWriter {
    fun getStateFlow(): StateFlow<MyUserEntity?> {
        return getMutableStateFlow().asStateFlow()
    }

    // Replaces the stored user with the given entity.
    open suspend fun saveEntity(entity: MyUserEntity) {
        // Deleting first leaves at most one stored user after the insert.
        deleteAll()
        insert(entity)
    }

    abstract fun getEntityFlow(): Flow<MyUserEntity?>

    abstract fun getMutableStateFlow(): MutableStateFlow<MyUserEntity?>

    // Does nothing when no user is stored or the transform yields null.
    open suspend fun updateEntity(transform: (MyUserEntity) -> MyUserEntity?) {
        // Reads the current user once; an empty store ends the update with nothing written.
        val user = getEntityFlow().first() ?: return
        val updated = transform(user) ?: return
        // A failure between delete and insert can leave the store empty.
        deleteAll()
        insert(updated)
    }

    abstract suspend fun deleteAll()

    abstract suspend fun insert(entity: MyUserEntity)
}

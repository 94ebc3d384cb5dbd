package userdata

import co.dalleno.user.data.local.source.model.MyUserEntity
import fB.a0_2
import fB.p0_2
import fB.q

internal abstract class UserEntityWriter {
    fun getStateFlow(): a0_2<MyUserEntity?> {
        return a0_2(getMutableStateFlow())
    }

    // Replaces the stored user with the given entity.
    open suspend fun saveEntity(entity: MyUserEntity) {
        // Deleting first leaves at most one stored user after the insert.
        deleteAll()
        insert(entity)
    }

    abstract fun getEntityFlow(): p0_2<MyUserEntity?>

    abstract fun getMutableStateFlow(): p0_2<MyUserEntity?>

    // Does nothing when no user is stored or the transform yields null.
    open suspend fun updateEntity(transform: (MyUserEntity) -> MyUserEntity?) {
        // Reads the current user once; an empty store ends the update with nothing written.
        val user = getEntityFlow().q() ?: return
        val updated = transform(user) ?: return
        // A failure between delete and insert can leave the store empty.
        deleteAll()
        insert(updated)
    }

    abstract suspend fun deleteAll()

    abstract suspend fun insert(entity: MyUserEntity)
}

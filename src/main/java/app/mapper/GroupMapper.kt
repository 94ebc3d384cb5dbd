/*
 * Derives an optional group from a user entity: a Group wrapping the group name, or null when the
 * user has no group name.
 */
package app.mapper

import app.convert.Mapper
import app.model7.Group
import show.grip.data.database.entities.UserEntity

class GroupMapper : Mapper<UserEntity, Group?> {
    override fun map(from: UserEntity): Group? {
        var group: Group? = null
        val groupName = from.groupName
        if (groupName != null) {
            group = Group(groupName)
        }
        return group
    }
}

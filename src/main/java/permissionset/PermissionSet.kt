package permissionset

import app.permission.types.EmptyPermission
import app.permission.types.ImagePermission
import app.permission.types.Permission
import app.permission.types.VideoPermission

/** A set of permissions built up with [Permission.plus], from the empty one. */
object PermissionSet {
    fun empty(): Permission = EmptyPermission.INSTANCE
}

val ImagesPermission: Permission get() = ImagePermission.INSTANCE
val VideosPermission: Permission get() = VideoPermission.INSTANCE

package app.permission.types

import app.permission.PermissionChecker

/**
 * Represents one or more platform permissions.
 */
abstract class Permission {

    /**
     * The set of permissions that need to be granted to satisfy this
     * permission.
     */
    abstract val permissions: Set<String>

    /**
     * A fresh array is built from the set on every read, so callers can change it without touching
     * the set.
     */
    val permissionArray: Array<String>
        get() = permissions.toTypedArray()

    /**
     * True only when no member permission is denied; an empty set counts as granted.
     */
    fun isGranted(): Boolean = permissionArray.none {
        PermissionChecker.isDenied(it)
    }

    /**
     * Set union drops duplicates, so merging a permission with itself keeps the same members.
     */
    fun merge(other: Permission): Permission.MergedPermission {
        return MergedPermission(
            this.permissions + other.permissions
        )
    }

    /** This permission together with [other]. */
    fun plus(other: Permission): Permission = merge(other)

    data class MergedPermission(
        override val permissions: Set<String>
    ) : Permission()
}

/*
 * Maps integer role codes to user roles, defaulting to GUEST, and derives permission flags from
 * the role.
 */
package co.dalleno.common.type

import androidx.annotation.Keep

@Keep
enum class UserType(
    val code: Int
) {
    GUEST(1), // 편의를 위해 이용자 맨 아래 숫자
    CONSUMER(2),
    GRIPPER(3),
    PRODUCER(4),
    ADMIN(5),

    ;

    companion object {
        fun fromCode(code: Int): UserType {
            return entries.find { it.code == code } ?: GUEST
        }
    }

    /**
     * Compares declaration order, so every entry after GUEST counts as logged in; reordering
     * entries changes this.
     */
    val isLoggedIn: Boolean
        get() = this > GUEST

    val isGripper: Boolean
        get() = this == GRIPPER

    val isInfluencer: Boolean
        get() = this == GRIPPER || this == PRODUCER

    val isAdmin: Boolean
        get() = this == ADMIN

    /**
     * True for GRIPPER, PRODUCER and ADMIN.
     */
    val liveCastable: Boolean
        get() = isInfluencer || this == ADMIN
}

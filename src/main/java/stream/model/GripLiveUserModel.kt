/*
 * Describes a user; every property has a default, so it can be built with no arguments.
 */
package stream.model

data class GripLiveUserModel(
    val userId: String = "",
    val userName: String = "",
    val userTag: String? = null,
    val profileUrl: String? = null,
)

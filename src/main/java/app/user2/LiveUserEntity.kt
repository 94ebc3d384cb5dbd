package app.user2

import androidx.annotation.Keep

/**
 * A grip-live user row, table `GripLiveUserEntity` of the grip-live in-memory database: the id and
 * name are required, the tag and profile image may be missing. The Room adapters read the fields
 * directly.
 */
@Keep
data class LiveUserEntity(
    @JvmField val userId: String,
    @JvmField val userName: String,
    @JvmField val userTag: String?,
    @JvmField val profileUrl: String?,
)

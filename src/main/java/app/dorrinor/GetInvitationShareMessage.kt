package app.dorrinor

import share.ShareRepository
import user.MyUserRepository

/**
 * Holds the repositories the share-message coroutine reads from.
 */
class GetInvitationShareMessage(
    val myUserRepository: MyUserRepository,
    val shareRepository: ShareRepository,
)

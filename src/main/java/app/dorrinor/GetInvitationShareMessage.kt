/*
 * Groups a user manager and a share repository; it declares no behaviour itself.
 */
package app.dorrinor

import share.ShareRepository
import app.user3.MyUserManager

class GetInvitationShareMessage(
    val myUserRepository: MyUserManager,
    val shareRepository: ShareRepository,
)

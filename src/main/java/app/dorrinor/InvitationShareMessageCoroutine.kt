/*
 * Suspends until the user flow emits once, then returns that user's invitation code.
 */
package app.dorrinor

import kotlinx.coroutines.flow.first

suspend fun invitationShareMessageCoroutine(dependencies: GetInvitationShareMessage): String? {
    return dependencies.myUserRepository.getMyUser().first().invitationCode
}

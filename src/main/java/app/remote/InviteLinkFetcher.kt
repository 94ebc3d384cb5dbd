/*
 * Implements fetchInviteLink by switching to the dependency's ioDispatcher and passing all four
 * arguments unchanged to createOneLink.
 */
package app.remote

import invite.InviteDeps
import kotlinx.coroutines.withContext

class InviteLinkFetcher(private val inviteOneLinkCreator: InviteDeps) : TranslationApi {
    override suspend fun fetchInviteLink(
        title: String,
        deepLink: String,
        imageUrl: String,
        description: String
    ): String? = withContext(inviteOneLinkCreator.ioDispatcher) {
        // Whatever createOneLink returns, including null, becomes the result once the dispatcher
        // switch finishes.
        inviteOneLinkCreator.createOneLink(
            title,
            deepLink,
            imageUrl,
            description
        )
    }
}

package invite.usecase

import kotlinx.coroutines.rx3.rxMaybe
import app.remote.TranslationApi

class CreateInviteOneLinkUrl(
    val inviteRepository: TranslationApi
) {

    // The invite link for the page's scheme and preview; empty when none could be made.
    fun createUrl(scheme: String, ogTitle: String, ogDescription: String, ogImageUrl: String) = rxMaybe {
        inviteRepository.fetchInviteLink(ogTitle, scheme, ogImageUrl, ogDescription)
    }
}

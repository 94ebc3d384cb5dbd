package invite.usecase

import app.rx.convert.q_2
import app.remote.TranslationApi

class CreateInviteOneLinkUrl(
    val inviteRepository: TranslationApi
) {

    fun createUrl(scheme: String, ogTitle: String, ogDescription: String, ogImageUrl: String) = q_2.a {
        inviteRepository.createOneLinkUrl(scheme, ogTitle, ogDescription, ogImageUrl)
    }
}

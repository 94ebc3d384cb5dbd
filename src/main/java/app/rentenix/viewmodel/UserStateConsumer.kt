/*
 * Reacts to values for a campaign view model by kind. Kind 0 records the user with the owner's
 * userLogger. Other kinds post a new ContentViewState built from a Boolean and the owner's content
 * id and type.
 */
package app.rentenix.viewmodel

import app.adapter.ContentViewState

import show.grip.domain.model.ContentType
import show.grip.domain.model.User

class UserStateConsumer(val owner: CampaignViewModel, val kind: Int) : Py.g_2<Any?> {
    override fun accept(obj: Any?) { when (kind) {
        0 -> { obj as User
        // Only the user's id and name are passed on; other User fields are not used.
        val kVar = owner; kVar.userLogger.setUser(obj.userId, obj.userName) }
        else -> { obj as Boolean
        val kVar2 = owner; val contentId = kVar2.contentId; val isLiveOrTimeTag = obj; val target: ContentType = kVar2.contentType
            // The Boolean fills the third slot, and the last three flags are always false, so each
            // post replaces them.
            val screenState = ContentViewState(contentId, target, isLiveOrTimeTag, false, false, false); kVar2.viewState.postValue(screenState) }
    }
    }
}

/*
 * Wraps Navigator.openContent as a one-argument function reference: the constructor's receiver is
 * cast to Navigator on each invoke, and the content key is forwarded to it.
 */
package show.grip.presentation.followeruserlist

import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.domain.model.ContentKeyWithCover

class NavigatorContentFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (ContentKeyWithCover) -> Unit {

    // Forwards to the bound navigator's openContent
    override fun invoke(p0: ContentKeyWithCover) {
        (receiver as FollowingUsersViewModel.Navigator).openContent(p0)
    }
}

/*
 * Function reference that forwards a story and an int to onStoryLiked on its receiver and returns
 * Unit; the caller supplies arity, owner, name, signature and flags as reference metadata.
 */
package app.story.refs

import app.story.domain.StoryDomain
import hashtag.story.coroutine.HashtagStoryListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class StoryMoveRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function2<StoryDomain, Int, Any?> {

    /**
     * A receiver that is not a HashtagStoryListener throws ClassCastException here.
     */
    override fun invoke(p1: StoryDomain, p2: Int): Any? {
        (this.receiver as HashtagStoryListener).onStoryLiked(p1, p2)
        return Unit
    }
}

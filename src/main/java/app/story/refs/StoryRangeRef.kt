/*
 * Function reference that forwards a story and two ints, in the same order, to onStoryMoved on its
 * receiver and returns Unit. The owner, name, signature and flags come from the caller as
 * metadata.
 */
package app.story.refs

import app.story.domain.StoryDomain
import hashtag.story.coroutine.HashtagStoryListener
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class StoryRangeRef(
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
), Function3<StoryDomain, Int, Int, Any?> {

    override fun invoke(p1: StoryDomain, p2: Int, p3: Int): Any? {
        (this.receiver as HashtagStoryListener).onStoryMoved(p1, p2, p3)
        return Unit
    }
}

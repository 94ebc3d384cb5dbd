/*
 * Function reference that forwards a story list and an index to onStoriesReplaced on a
 * HashtagStoryListener receiver and then returns Unit.
 */
package app.story.refs

import app.story.domain.StoryDomain
import hashtag.story.coroutine.HashtagStoryListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class StoryListRef(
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
), Function2<List<StoryDomain>, Int, Any?> {

    /**
     * The listener takes the index first, so the two arguments are passed in reverse order.
     */
    override fun invoke(p1: List<StoryDomain>, p2: Int): Any? {
        (this.receiver as HashtagStoryListener).onStoriesReplaced(p2, p1)
        return Unit
    }
}

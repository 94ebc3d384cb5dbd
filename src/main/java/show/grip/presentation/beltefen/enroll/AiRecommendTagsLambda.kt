/*
 * Suspend function of a tag and a tag list that returns a new list with the tag first; invoke
 * fills a fresh instance and runs its body at once, never suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package show.grip.presentation.beltefen.enroll

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import recommend.RecommendItem

class AiRecommendTagsLambda(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion), Function3<RecommendItem, List<RecommendItem>, Continuation<Any?>, Any?> {
    lateinit var tag: RecommendItem
    lateinit var tags: List<RecommendItem>

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Example: tag A with tags [B, C] gives [A, B, C].
        return listOf(tag) + tags
    }

    override fun invoke(tag2: RecommendItem, tags2: List<RecommendItem>, continuation: Continuation<Any?>): Any? {
        val lambda = AiRecommendTagsLambda(3, continuation)
        lambda.tag = tag2
        lambda.tags = tags2
        return lambda.invokeSuspend(Result.success(Unit))
    }
}

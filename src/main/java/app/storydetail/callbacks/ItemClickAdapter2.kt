/*
 * Wraps a bound StoryDetailListener as a two-argument function. invoke passes the item and the int
 * unchanged to onItemShared.
 */
package app.storydetail.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Constructor arguments pass straight to FunctionReferenceImpl; arity should be 2 to match invoke.
 */
class ItemClickAdapter2(
    arity: Int,
    owner: Any?,
    name: Class<*>?,
    constructorId: String?,
    descriptor: String?,
    self: Int
) :
    FunctionReferenceImpl(arity, owner, name, constructorId, descriptor, self),
    Function2<StoryDetailAndSuggestionListItem, Int, Any?> {

    /**
     * The receiver is the second constructor argument. If it is not a StoryDetailListener, the
     * cast throws ClassCastException at call time.
     */
    override fun invoke(p0: StoryDetailAndSuggestionListItem, p1: Int): Any? {
        (this.receiver as StoryDetailListener).onItemShared(p0, p1)
        return Unit
    }
}

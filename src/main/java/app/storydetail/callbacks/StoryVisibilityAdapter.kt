/*
 * Wraps a bound StoryDetailListener as a four-argument function. invoke forwards the flag, the
 * int, the item and the second int, in the same order, to onPageChanged.
 */
package app.storydetail.callbacks

import kotlin.jvm.internal.FunctionReferenceImpl
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Constructor arguments pass straight to FunctionReferenceImpl; arity should be 4 to match invoke.
 */
class StoryVisibilityAdapter(
    arity: Int,
    owner: Any?,
    name: Class<*>?,
    constructorId: String?,
    descriptor: String?,
    self: Int
) :
    FunctionReferenceImpl(arity, owner, name, constructorId, descriptor, self),
    Function4<Boolean, Int, StoryDetailAndSuggestionListItem, Int, Any?> {

    /**
     * The receiver is the second constructor argument. The cast throws if it is not a
     * StoryDetailListener; the arguments are passed without any checks.
     */
    override fun invoke(p0: Boolean, p1: Int, p2: StoryDetailAndSuggestionListItem, p3: Int): Any? {
        (this.receiver as StoryDetailListener).onPageChanged(p0, p1, p2, p3)
        return Unit
    }
}

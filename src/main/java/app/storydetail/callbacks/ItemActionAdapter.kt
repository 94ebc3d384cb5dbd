package app.storydetail.callbacks

import kotlin.jvm.internal.r_2
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Constructor arguments pass straight to r_2; arity should be 2 to match invoke.
 */
class ItemActionAdapter(
    arity: Int,
    owner: Any?,
    name: Class<*>?,
    constructorId: String?,
    descriptor: String?,
    self: Int
) :
    r_2(arity, owner, name, constructorId, descriptor, self),
    Function2<StoryDetailAndSuggestionListItem, Int, Unit> {

    /**
     * Receiver must be a StoryDetailListener, or the cast throws ClassCastException.
     */
    override fun invoke(p0: StoryDetailAndSuggestionListItem, p1: Int) {
        (this.receiver as StoryDetailListener).onItemRemoved(p0, p1)
    }
}

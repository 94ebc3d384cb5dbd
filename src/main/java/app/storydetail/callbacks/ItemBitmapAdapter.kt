/*
 * Wraps a bound StoryDetailListener as a three-argument function. invoke forwards the item, the
 * int and the Bitmap unchanged to onThumbnailLoaded on the bound receiver.
 */
package app.storydetail.callbacks

import android.graphics.Bitmap
import kotlin.jvm.internal.FunctionReferenceImpl
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Constructor arguments pass straight to FunctionReferenceImpl; arity should be 3 to match invoke.
 */
class ItemBitmapAdapter(
    arity: Int,
    owner: Any?,
    name: Class<*>?,
    constructorId: String?,
    descriptor: String?,
    self: Int
) :
    FunctionReferenceImpl(arity, owner, name, constructorId, descriptor, self),
    Function3<StoryDetailAndSuggestionListItem, Int, Bitmap, Any?> {

    /**
     * The receiver comes from the second constructor argument. If it does not implement
     * StoryDetailListener, the cast throws on every call.
     */
    override fun invoke(p0: StoryDetailAndSuggestionListItem, p1: Int, p2: Bitmap): Any? {
        (this.receiver as StoryDetailListener).onThumbnailLoaded(p0, p1, p2)
        return Unit
    }
}

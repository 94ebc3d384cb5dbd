/*
 * Gives two view models one untyped three-argument function shape. Each constructor binds its view
 * model as the receiver and records a kind. invoke switches on that kind, casts the loose
 * arguments to the target's parameter types and calls the matching listener method.
 */
package app.storydetail.callbacks

import android.graphics.Bitmap
import app.domain.entry.StoryEntryDomain
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import feed.storylist.viewmodel.FeedStoryListViewModel
import feed.storylist.viewmodel.MediaEventListener
import kotlin.jvm.internal.FunctionReferenceImpl
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Bound function reference taking three arguments. [kind] selects the target:
 * 0 forwards to [StoryDetailListener.onProductClicked], 1 to [MediaEventListener.onShareButtonClicked].
 */
class StoryDetailClickAdapter : FunctionReferenceImpl, Function3<Any?, Any?, Any?, Any?> {

    /**
     * Set only by the constructors, to 0 or 1. invoke treats any value other than 0 as kind 1.
     */
    @JvmField
    val kind: Int

    /**
     * Binds the detail view model as the receiver with arity 3, so invoke takes the product-click
     * branch.
     */
    constructor(model: StoryDetailViewModel) :
        super(3, model, StoryDetailListener::class.java, "onProductClicked", "onProductClicked(Lco/dalleno/story/ui/detail/recyclerview/model/StoryDetailAndSuggestionListItem;II)V", 0) {
        kind = 0
    }

    /**
     * Binds the feed view model as the receiver. This selects the share branch, which expects an
     * entry, a position and a Bitmap.
     */
    constructor(viewModel: FeedStoryListViewModel) :
        super(3, viewModel, MediaEventListener::class.java, "onShareButtonClicked", "onShareButtonClicked(Lco/dalleno/feed/domain/model/StoryEntryDomain;ILandroid/graphics/Bitmap;)V", 0) {
        kind = 1
    }

    /**
     * Arguments arrive as Any?, so each one is cast here. A null or wrongly typed argument throws
     * instead of being skipped.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // Both trailing arguments are cast through Number and then toInt. Any boxed
                // numeric type is accepted, for example a Long 7 becomes 7.
                val item = p0 as StoryDetailAndSuggestionListItem
                (this.receiver as StoryDetailListener).onProductClicked(item, (p1 as Number).toInt(), (p2 as Number).toInt())
            }
            else -> {
                val entry = p0 as StoryEntryDomain
                // The third argument must be a non-null Bitmap, otherwise the cast throws.
                val position = (p1 as Number).toInt()
                (this.receiver as MediaEventListener).onShareButtonClicked(entry, position, p2 as Bitmap)
            }
        }
        // Unit is returned so the object satisfies Function3, whatever the listener method does.
        return Unit
    }
}

/*
 * Gives two view models one untyped two-argument function shape. The constructor chosen fixes the
 * bound receiver and the kind. invoke then casts the arguments and calls either the story-image
 * handler or the like-count handler.
 */
package app.storydetail.callbacks

import app.story.domain.StoryDomain
import app.story.list.StoryListCallbacks
import app.story.list.StoryListViewModel
import co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import story.model.StoryDetailAndSuggestionListItem
import story.ui.StoryDetailListener

/**
 * Bound function reference taking two arguments. [kind] selects the target:
 * 0 forwards to [StoryDetailListener.onStoryImageClicked], 1 to [StoryListCallbacks.onLikeCountClicked].
 */
class StoryListClickAdapter : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {

    /**
     * Only 0 or 1 is ever assigned. Any value other than 0 falls to the like-count branch.
     */
    @JvmField
    val kind: Int

    /**
     * Binds the detail view model as the receiver with arity 2 and selects the image-click branch.
     */
    constructor(model: StoryDetailViewModel) :
        super(2, model, StoryDetailListener::class.java, "onStoryImageClicked", "onStoryImageClicked(Ljava/util/List;I)V", 0) {
        kind = 0
    }

    /**
     * Binds the list view model and selects the like-count branch, which expects a StoryDomain and
     * a position.
     */
    constructor(viewModel: StoryListViewModel) :
        super(2, viewModel, StoryListCallbacks::class.java, "onLikeCountClicked", "onLikeCountClicked(Lco/dalleno/story/domain/model/StoryDomain;I)V", 0) {
        kind = 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The callback receives the list first and the index second. The call below swaps
                // them, because onStoryImageClicked takes the position before the list. The list
                // cast is unchecked, so element types are not verified here.
                val list = p0 as MutableList<StoryDetailAndSuggestionListItem>
                (this.receiver as StoryDetailListener).onStoryImageClicked((p1 as Number).toInt(), list)
            }
            else -> {
                // A null or differently typed first argument throws here before the listener is
                // reached.
                val story = p0 as StoryDomain
                (this.receiver as StoryListCallbacks).onLikeCountClicked(story, (p1 as Number).toInt())
            }
        }
        return Unit
    }
}

/*
 * Adapts one of four receivers to a single-argument callback, choosing by kind which listener
 * method gets the argument and casting both the receiver and the argument to that method's types.
 */
package ui.bridge

import app.analytics4.CommentClickedDataParam
import app.attachment.Bitrate
import app.callbacks7.StreamCallbacks
import app.categoryselection.CategorySelectionViewModel
import co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel
import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel
import lz.a_2
import storycomment2.CommentActions

/**
 * Bound method reference on [receiver]; [kind] selects which method is called.
 */
class SylaLinTextChangeHandler(
    private val receiver: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The secondary constructors fix kind at 0 or 1; any other kind has to come through the
     * primary constructor.
     */
    constructor(model: SylaLinViewModel) : this(model, 0)
    constructor(model: StoryCommentViewModel) : this(model, 1)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (receiver as StreamCallbacks).onTagEditTextChanged(p1 as String)
            1 -> (receiver as CommentActions).onViewClicked(p1 as CommentClickedDataParam)
            2 -> (receiver as a_2<Bitrate>).onNext(p1 as Bitrate)
            else -> (receiver as CategorySelectionViewModel).handleError(p1 as Throwable)
        }
    }
}

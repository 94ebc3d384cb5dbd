/*
 * Two-argument function reference whose target depends on kind: kind 0 calls onImageVisibleChanged
 * on a HashtagStoryListener, and any other kind calls createChatItemViewModel on a
 * LiveChatClickHandler. The public constructors set the kind, and the owner, name and signature
 * passed to FunctionReferenceImpl are only reference metadata.
 */
package app.story.refs

import app.feed.items.LiveChatClickHandler
import app.model7.ChatMessage as Message
import app.story.domain.StoryDomain
import co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel
import hashtag.story.coroutine.HashtagStoryListener
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class HashtagStoryFunctionRef private constructor(
    val kind: Int,
    receiver: Any?
) : FunctionReferenceImpl(
    2,
    receiver,
    when (kind) {
        0 -> HashtagStoryListener::class.java
        else -> LiveChatClickHandler::class.java
    },
    when (kind) {
        0 -> "onImageVisibleChanged"
        else -> "createChatItemViewModel"
    },
    when (kind) {
        0 -> "onImageVisibleChanged(Lco/dalleno/story/domain/model/StoryDomain;I)V"
        else -> "createChatItemViewModel(Lshow/grip/domain/model/Message;Ljava/lang/String;)Lshow/grip/presentation/main/discover/corecontent/CoreContentChatItemViewModelMessage;"
    },
    0
), Function2<Any, Any, Any> {

    constructor(viewModel: HashtagStoryListViewModel) : this(0, viewModel)

    constructor(receiver: Any?) : this(1, receiver)

    // Dispatch uses kind alone; a receiver or argument of the wrong type for that kind throws
    // ClassCastException.
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        0 -> (receiver as HashtagStoryListener).onImageVisibleChanged(p1 as StoryDomain, p2 as Int)
        else -> (receiver as LiveChatClickHandler).createChatItemViewModel(p1 as Message, p2 as String)
    }
}

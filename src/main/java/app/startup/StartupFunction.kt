package app.startup

import app.model7.ContentTag
import show.grip.domain.model.ContentSubTag
import timber.log.Timber

/**
 * Logs every error under one fixed tag so they are grouped together.
 */
internal val rxErrorLogger: (Throwable) -> Unit = { error ->
    Timber.tag("RxJavaInitializer").e(error)
}

// A tag without sub-tags is offered as its own single sub-tag.
internal val subTagsOrSelf: (ContentTag) -> Collection<ContentSubTag> = { tag ->
    val subTags = tag.children
    if (subTags.isEmpty()) listOf(ContentSubTag(tag.tagSeq, tag.tagName, false, false)) else subTags
}

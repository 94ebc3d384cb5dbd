package app.category.contents

import show.grip.domain.model.ContentKeyWithCover

/**
 * Navigation the category contents screen asks for; the activity scoped
 * CategoryContentsPlayNavViewModel implements it.
 */
interface CategoryContentsNavigator {
    fun openPlayNav(tagId: Long, initialContent: ContentKeyWithCover, tagName: String?)
}

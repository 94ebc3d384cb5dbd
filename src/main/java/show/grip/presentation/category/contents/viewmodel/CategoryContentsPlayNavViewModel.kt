/*
 * Builds the navigation arguments for opening play navigation on a tagged content and publishes
 * them through pendingNavigation for an observer to act on. openPlayNav is the only writer, and
 * each call emits one new args object.
 */
package show.grip.presentation.category.contents.viewmodel

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.category.contents.CategoryContentsNavigator as CategoryContentsPlayNavigator
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragmentArgs
import app.common2.setOrPostValue
import app.viewmodel2.BaseViewModel

class CategoryContentsPlayNavViewModel(application: Application) :
    BaseViewModel(application),
    CategoryContentsPlayNavigator {

    val pendingNavigation = ObservableValue<CategoryContentsPlayNavDestFragmentArgs>()

    /**
     * The tag name goes into productId and tagId into categorySeq and the referrer, e.g. tagId 42
     * yields Page("content.tag", "42").
     */
    override fun openPlayNav(tagId: Long, initialContent: ContentKeyWithCover, tagName: String?) {
        CategoryContentsPlayNavDestFragmentArgs(
            CategoryContentsPlayNavDestFragment.Param(
                initialContent = initialContent,
                productId = tagName,
                categorySeq = tagId,
                referrer = PageLogReferrer.Page("content.tag", tagId.toString()),
            ),
        ).also(pendingNavigation::setOrPostValue)
    }
}

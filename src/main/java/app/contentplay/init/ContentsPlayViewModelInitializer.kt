/*
 * Builds the view model for the recommended-contents play screen. As a function of a lifecycle
 * handle and saved state, it reads the fragment's navigation arguments and passes their tab,
 * content, product and referrer values to the fragment's view model factory, along with a paging
 * use case built from the tab and content ids and the fragment's toast view model.
 */
package app.contentplay.init

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.content.mapping.ContentsPlayViewModel
import androidx.navigation.fragment.navArgs
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs

class ContentsPlayViewModelInitializer(private val fragment: RecommendedContentsPlayNavDestFragment) :
    (LifecycleHandle, SavedStateHandle) -> ContentsPlayViewModel {
    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): ContentsPlayViewModel {
        // navArgs is lazy, so the arguments are parsed on the first args.value read below.
        val args = fragment.navArgs<RecommendedContentsPlayNavDestFragmentArgs>()
        return fragment.viewModelFactory.create(
            usecase = run {
                fragment.recommendedContentsPlayPagingUseCaseFactory.create(
                    args.value.param.tabId,
                    args.value.param.contentId,
                )
            },
            commonBrabeLia = fragment.toastViewModel,
            lifecycleHandle = lifecycleHandle,
            savedState = savedStateHandle,

            initialContent = args.value.param.initialContent,
            startPosition = null,
            productId = args.value.param.productId,
            parentId = null,
            autoPlay = false,
            isShowHighlight = true,
            pageLogReferrer = args.value.param.referrer,
        )
    }
}

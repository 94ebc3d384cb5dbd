/*
 * Builds the feed content-play view model from the fragment's navigation arguments. It reads the
 * feed parameter, turns its tab type into a content play type, and gets a paging use case for that
 * type, feed id and category from the fragment's factory. It then hands that use case, the rest of
 * the feed parameter and the lifecycle and saved-state handles to the fragment's view model
 * factory. Whoever calls the function supplies the handles.
 */
package app.feed

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.contentplay.ContentPlayType
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment
import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragmentArgs

class FeedContentPlayViewModelCreator(
    private val fragment: FeedContentPlayNavDestFragment
) : kotlin.jvm.functions.Function2<LifecycleHandle, SavedStateHandle, Any?> {
    override fun invoke(lifecycleHandle: LifecycleHandle, savedStateHandle: SavedStateHandle): Any {
        val navArgs = T3.f_2(
            FeedContentPlayNavDestFragmentArgs::class,
            FeedContentPlayNavDestFragment.ArgumentsProducer(fragment)
        )
        val feedId = navArgs.value.feedParam.feedId
        val categoryTagSeq = navArgs.value.feedParam.categoryTagSeq
        val tabType = navArgs.value.feedParam.tabType
        // The content play type is derived once and reused for both the paging use case and the
        // view model, so both get the same type for a given tab.
        val contentPlayType = ContentPlayType.from(tabType)
        val viewModelFactory = fragment.feedContentPlayViewModelFactory
        // The factory receives the fixed string "CONTENT" as its fourth argument, after the type,
        // feed id and category.
        val pagingUseCase = fragment.pagingUseCaseFactory.create(
            contentPlayType,
            feedId,
            categoryTagSeq,
            "CONTENT"
        )
        return viewModelFactory.create(
            pagingUseCase = pagingUseCase,
            brabeLiaViewModel = fragment.brabeLiaViewModel.value as CommonBrabeLiaViewModel,
            lifecycleHandle = lifecycleHandle,
            savedStateHandle = savedStateHandle,
            content = navArgs.value.feedParam.initialContent,
            referrer = navArgs.value.feedParam.referrer,
            categoryTagSeq = categoryTagSeq,
            feedEntryTypeDomain = navArgs.value.feedParam.feedEntryTypeDomain,
            startTime = navArgs.value.feedParam.startTime,
            contentPlayType = contentPlayType,
            productId = navArgs.value.feedParam.productId
        )
    }
}

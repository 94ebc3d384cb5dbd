/*
 * Builds a ContentsPlayViewModel for a popular-contents fragment and serves as a function of the
 * lifecycle and saved-state handles. It makes a paging use case for the tab named in the
 * navigation args, then passes that and the args' initial content, product id and referrer to the
 * fragment's factory.
 */
package contentplay.viewmodel

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import app.content.mapping.ContentsPlayViewModel
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragment
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragmentArgs

class ContentsPlayViewModelCreator(val fragment: PopularContentsPlayNavDestFragment) : (LifecycleHandle, SavedStateHandle) -> ContentsPlayViewModel {
	override fun invoke(
		lifecycleHandle: LifecycleHandle,
		savedStateHandle: SavedStateHandle
	): ContentsPlayViewModel {
		val viewModelFactory = fragment.viewModelFactory
		val pagingUseCaseFactory = fragment.contentsPlayPagingUseCaseFactory
		// navArgs is lazy and reads the fragment's arguments on the first access to value.
		val pagingSource2 = fragment.navArgs<PopularContentsPlayNavDestFragmentArgs>()
		val pagingSource =
			pagingUseCaseFactory.create(pagingSource2.value.param.tab)

		return viewModelFactory.create(
			pagingSource,
			fragment.toastViewModel,
			lifecycleHandle,
			savedStateHandle,
			pagingSource2.value.param.initialContent,
			null,
			pagingSource2.value.param.productId,
			null,
			false,
			true,
			pagingSource2.value.param.referrer
		)
	}
}

package contentplay.viewmodel

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgsLazy
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragment
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragmentArgs

class ContentsPlayViewModelCreator(val fragment: PopularContentsPlayNavDestFragment) : (LifecycleHandle, SavedStateHandle) -> Any? {
	override fun invoke(
		lifecycleHandle: LifecycleHandle,
		savedStateHandle: SavedStateHandle
	): Any? {
		val viewModelFactory = fragment.contentsPlayViewModelFactory
		val pagingUseCaseFactory = fragment.contentsPlayPagingUseCaseFactory
		// The arguments are read lazily from the fragment. NavArgsLazy keeps the parsed value, so
		// the repeated .value reads below parse the bundle only once.
		val pagingSource2 = NavArgsLazy(
			PopularContentsPlayNavDestFragmentArgs::class,
			PopularContentsPlayNavDestFragment.ArgumentsProvider(fragment)
		)
		// The tab from the navigation arguments picks which paging use case feeds the view model.
		val pagingSource =
			pagingUseCaseFactory.create(pagingSource2.value.param.tab)

		// All arguments are positional. The nulls and booleans must stay in the factory's
		// parameter order, or values shift silently into the wrong parameters.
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

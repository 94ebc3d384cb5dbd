package corecontent

import show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemFragment

/** Injects the Discover core live page (its view model factory). */
interface ItemComponent {
    fun inject(fragment: DiscoverItemCoreLiveItemFragment)
}

package storydi

import co.dalleno.story.ui.list.fragment.StoryListFragment

/** The injector Hilt_StoryListFragment casts its component to. */
interface StoryListComponent {
    fun inject(fragment: StoryListFragment)
}

package storyhashtag

/** The injector Hilt_HashtagStoryListFragment casts its component to; the fragment has no injected members. */
interface BaseInjector

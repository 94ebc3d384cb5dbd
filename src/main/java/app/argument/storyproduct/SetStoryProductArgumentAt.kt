package app.argument.storyproduct

import app.cache2.ProfileRepository

/** Writes a screen argument into the argument repository under an id the caller gives. [app.feed.argument.ArgumentStore] holds it. */
class SetStoryProductArgumentAt(val repository: ProfileRepository)

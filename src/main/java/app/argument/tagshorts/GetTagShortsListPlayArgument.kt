package app.argument.tagshorts

import app.cache2.ProfileRepository

/** Reads a screen argument back from the argument repository by its id. [app.feed.argument.ArgumentStore] holds it. */
class GetTagShortsListPlayArgument(val repository: ProfileRepository)

package app.argument.hashtagshorts

import app.cache2.ProfileRepository

/** Reads a screen argument back from the argument repository by its id. [app.feed.argument.ArgumentStore] holds it. */
class GetHashtagShortsListPlayArgument(val repository: ProfileRepository)

package app.argument.hashtagshorts

import app.cache2.ProfileRepository

/** Writes a screen argument into the argument repository under a new id, which it returns. [app.feed.argument.ArgumentStore] holds it. */
class SetHashtagShortsListPlayArgument(val repository: ProfileRepository)

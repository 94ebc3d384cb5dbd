package app.argument.shortslistplay

import app.cache2.ProfileRepository

/** Reads a screen argument back from the argument repository by its id. [app.feed.argument.ArgumentStore] holds it. */
class GetShortsListPlayDomain(val repository: ProfileRepository)

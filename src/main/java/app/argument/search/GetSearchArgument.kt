package app.argument.search

import app.cache2.ProfileRepository

/** Reads a screen argument back from the argument repository by its id. [app.feed.argument.ArgumentStore] holds it. */
class GetSearchArgument(val repository: ProfileRepository)

package app.argument.player

import app.cache2.ProfileRepository

/** Writes a screen argument into the argument repository under a new id, which it returns. [app.feed.argument.ArgumentStore] holds it. */
class SetPlayerArgument(val repository: ProfileRepository)

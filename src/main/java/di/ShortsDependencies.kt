package di

import app.feed.argument.ArgumentStore
import app.shorts.repository.ShortsRepository

/** Dependencies used to resolve shorts comment deep links. */
class ShortsDependencies(
    val shortsRepository: ShortsRepository,
    val navigationArgument: ArgumentStore
)

package di

import app.feed.argument.ArgumentStore
import app.shorts.repository.ShortsRepository

/** Dependencies used to resolve shorts deep links. */
class ShortsDeepLinkDependencies(
    val shortsRepository: ShortsRepository,
    val navigationArgument: ArgumentStore
)

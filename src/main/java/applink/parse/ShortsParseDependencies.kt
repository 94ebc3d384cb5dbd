/*
 * Bundles the shorts repository and argument store into one constructor dependency.
 */
package applink.parse

import app.feed.argument.ArgumentStore
import app.shorts.repository.ShortsRepository

class ShortsParseDependencies(
    val shortsRepository: ShortsRepository,
    val navigationArgument: ArgumentStore,
)

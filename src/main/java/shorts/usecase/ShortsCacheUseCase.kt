/*
 * Holds a private shorts repository and declares nothing else.
 */
package shorts.usecase

import app.shorts.repository.ShortsRepository

internal class ShortsCacheUseCase(
    private val repository: ShortsRepository,
)

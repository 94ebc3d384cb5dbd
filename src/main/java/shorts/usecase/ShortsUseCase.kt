/*
 * Keeps a ShortsRepository as a public property and declares nothing else.
 */
package shorts.usecase

import app.shorts.repository.ShortsRepository

class ShortsUseCase(
    val shortsRepository: ShortsRepository
) {

}

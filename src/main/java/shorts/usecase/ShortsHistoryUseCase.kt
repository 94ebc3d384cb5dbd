/*
 * Keeps a ShortsHistoryRepository as a public property and declares nothing else.
 */
package shorts.usecase

import app.shorts.repository.ShortsHistoryRepository

class ShortsHistoryUseCase(
    val repository : ShortsHistoryRepository
) {

}

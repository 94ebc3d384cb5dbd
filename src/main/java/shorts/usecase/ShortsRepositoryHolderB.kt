/*
 * Holds one injected ShortsHistoryRepository for code that asks for this holder.
 */
package shorts.usecase

import app.shorts.repository.ShortsHistoryRepository
import javax.inject.Inject

class ShortsRepositoryHolderB @Inject constructor(val repository: ShortsHistoryRepository)

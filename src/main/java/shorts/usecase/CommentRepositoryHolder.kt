/*
 * Holds one injected HashtagShortsRepository for code that asks for this holder.
 */
package shorts.usecase

import app.shorts.repository.HashtagShortsRepository
import javax.inject.Inject

class CommentRepositoryHolder @Inject constructor(val repository: HashtagShortsRepository)

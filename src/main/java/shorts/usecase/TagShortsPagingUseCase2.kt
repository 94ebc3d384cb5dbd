/*
 * Holds a HashtagShortsRepository given at construction and declares no other members.
 */
package shorts.usecase

import app.shorts.repository.HashtagShortsRepository

class TagShortsPagingUseCase2(
    private val repository: HashtagShortsRepository
) {

}

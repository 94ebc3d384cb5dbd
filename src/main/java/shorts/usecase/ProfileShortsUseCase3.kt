/*
 * Holds a TagShortsRepository given at construction and declares no other members.
 */
package shorts.usecase

import app.shorts.repository.TagShortsRepository

class ProfileShortsUseCase3(
    private val repository: TagShortsRepository
) {

}

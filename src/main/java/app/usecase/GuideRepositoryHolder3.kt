package app.usecase

import app.data.MainRepository
import kotlinx.coroutines.flow.first

/**
 * Whether the up/down swipe onboarding guide should still show (the shorts page's
 * `needShowSwipeOnboardingGuide`): true until it is marked shown.
 */
class GuideRepositoryHolder3(private val guideRepository: MainRepository) {
    suspend fun execute(): Boolean = guideRepository.getHomeSetting().first()
}

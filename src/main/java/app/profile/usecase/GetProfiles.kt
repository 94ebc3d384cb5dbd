/*
 * Loads cover templates and maps each to a CoverTemplateDomain, keeping their order and copying
 * all five fields unchanged.
 */
package app.profile.usecase

import app.domain.CoverTemplateDomain
import app.profile.repository.ProfileRepository

class GetProfiles(
    private val profileRepository: ProfileRepository,
) {
    suspend operator fun invoke() = profileRepository.getCoverTemplates().map {
        CoverTemplateDomain(
            coverPath = it.coverPath,
            coverSeq = it.coverSeq,
            createdAt = it.createdAt,
            modifiedAt = it.modifiedAt,
            title = it.title,
        )
    }
}

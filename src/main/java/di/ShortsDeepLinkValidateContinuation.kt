package di

import app.shorts.history.ValidateShortsResultData

/** Validates the shorts with the given ID through the repository. */
suspend fun ShortsDeepLinkDependencies.validateShorts(shortsId: String): ValidateShortsResultData? {
    return shortsRepository.validateShorts(shortsId)
}

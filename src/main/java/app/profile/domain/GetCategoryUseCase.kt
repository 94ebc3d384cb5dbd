/*
 * Holds a ProfileRepository and declares no methods of its own.
 */
package app.profile.domain

import app.profile.repository.ProfileRepository

class GetCategoryUseCase(val repository: ProfileRepository)

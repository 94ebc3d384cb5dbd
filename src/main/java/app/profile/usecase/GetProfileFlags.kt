/*
 * Holds a ProfileRepository given at construction and declares nothing else.
 */
package app.profile.usecase

import app.profile.repository.ProfileRepository

class GetProfileFlags(
    private val repository: ProfileRepository,
)

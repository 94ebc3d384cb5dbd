/*
 * Holds one profile repository; callers read it through the repository property.
 */
package profile.source

import app.profile.repository.ProfileRepository

class GetProfileTab(
    val repository: ProfileRepository
)

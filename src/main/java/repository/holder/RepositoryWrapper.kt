/*
 * Carries one ProfileRepository as a single object, like RepositoryHolder.
 */
package repository.holder

import app.profile.repository.ProfileRepository

public class RepositoryWrapper(
    public val repository: ProfileRepository,
)

/*
 * Wraps one ProfileRepository so it can be passed as one value.
 */
package repository.holder

import app.profile.repository.ProfileRepository

public class RepositoryHolder(
    public val repository: ProfileRepository,
)

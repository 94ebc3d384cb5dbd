/*
 * Wraps one profile repository and exposes it as a read-only property.
 */
package profile.repository.holder

import app.profile.repository.ProfileRepository

class RepositoryHolder(val repository: ProfileRepository)

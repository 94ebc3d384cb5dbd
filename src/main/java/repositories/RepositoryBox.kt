/*
 * Wraps one ProfileRepository in a read-only property and adds nothing else.
 */
package repositories

import app.profile.repository.ProfileRepository

class RepositoryBox(val repository: ProfileRepository)

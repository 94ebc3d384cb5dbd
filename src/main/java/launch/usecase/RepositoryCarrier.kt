/*
 * Holds one LaunchRepository reference in a read-only property, with no behavior.
 */
package launch.usecase

import launch.repository.LaunchRepository

class RepositoryCarrier (
    val repository : LaunchRepository
)

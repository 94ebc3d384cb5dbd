/*
 * Wraps a single main repository reference as a public property, with no behavior.
 */
package app.usecase

import app.data.MainRepository

class GuideRepositoryHolder(
    val repository: MainRepository
)

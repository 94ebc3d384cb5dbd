/*
 * Wraps a MainRepository in a private property and declares no other members.
 */
package app.usecase

import app.data.MainRepository

class GuideRepositoryHolder4(private val repository: MainRepository)

package app.usecase

import app.data.MainRepository

/**
 * Only holds the MainRepository reference; it declares no members.
 */
class GuideRepositoryHolder3(private val guideRepository: MainRepository)

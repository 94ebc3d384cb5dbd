package repository

import app.settings.audio.Repository

/**
 * 리포지토리 홀더
 *
 * @property repository 리포지토리
 */
internal class RepositoryHolder constructor(

    /**
     * 리포지토리
     */
    @JvmField
    val repository: Repository
)

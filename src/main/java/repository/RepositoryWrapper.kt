package repository

import app.settings.audio.Repository

/**
 * 리포지토리 래퍼
 *
 * @property repository 리포지토리
 */
internal class RepositoryWrapper
/**
 * Internal constructor, so only code in this module can create the wrapper.
 */
internal constructor(

    /**
     * 리포지토리
     */
    @JvmField
    internal val repository: Repository
)

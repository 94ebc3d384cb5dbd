/*
 * Adapts the guide repository's seekTo into a (Long) -> Any? function, passing the position
 * unchanged.
 */
package live.viewmodel2

import app.usecase.GuideRepositoryHolder

/** seek wrapper referencing holder.guideRepository.seekTo(pos). */
class SeekFunctionReference(private val holder: GuideRepositoryHolder) : (Long) -> Any? {
    override fun invoke(p: Long): Any? = holder.guideRepository.seekTo(p)
}

/*
 * Combines two like counts by keeping the larger one, so the result is never below either input.
 */
package live.viewmodel2

import io.reactivex.rxjava3.functions.BiFunction
import kotlin.math.max

class LikeCountMerger : BiFunction<Long, Long, Long> {
    override fun apply(totalLikeCount: Long, likeCount: Long): Long {
        return max(totalLikeCount, likeCount)
    }
}

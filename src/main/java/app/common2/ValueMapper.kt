/*
 * Per-kind casts and small projections used as mapping functions. kind selects the branch, the
 * input is cast to that branch's type, and the result is cast to S without a check. Kind 0 and any
 * unlisted kind pass a Boolean through unchanged.
 */
package app.common2

import app.model7.BidirectionalList
import app.model7.CommentEntry
import app.model7.ContentTag
import app.model7.GalnoTo
import live.grip.data.upload.model.response.GripLiveUploadResponse

class ValueMapper<T: Any, S: Any>(private val kind: Int): Function1<T, S> {
    override fun invoke(p1: T): S {
        return when (kind) {
            0 -> (p1 as Boolean) as S
            1 -> (p1 as GripLiveUploadResponse).path as S
            2 -> ((p1 as String).length > 0) as S
            3 -> {
                val galnoTo = p1 as GalnoTo
                (!galnoTo.liveType.isTestType) as S
            }
            // Kind 4 gives a width:height string, so width 16 and height 9 give "16:9".
            4 -> {
                val tag = p1 as ContentTag
                "${tag.imageWidth}:${tag.imageHeight}" as S
            }
            5 -> {
                val t = p1 as List<*>
                t.isNotEmpty() as S
            }
            6 -> {
                val list = p1 as BidirectionalList<CommentEntry>
                list.minCursor as S
            }
            else -> (p1 as Boolean) as S
        }
    }
}

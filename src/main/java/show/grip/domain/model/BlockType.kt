/*
 * Block kinds with integer codes: 0 for TEMPORARY_BLOCK and 1 for BLOCK.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class BlockType(val code: Int) {
    TEMPORARY_BLOCK(0),
    BLOCK(1)
}

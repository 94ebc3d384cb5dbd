// Stand-in for the Channel Talk chat SDK's message-block text view (no registry serves the SDK):
// shows the blocks' texts one per line, at most maxNewLines line breaks when that is not -1.
package io.channel.plugin.android.view.textview

import android.content.Context
import android.util.AttributeSet
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.view.textview.ChTextView

class TextBlocksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ChTextView(context, attrs) {
    var maxNewLines: Int = -1

    fun setBlocks(blocks: List<Block>) {
        val lines = blocks.mapNotNull { it.value }.joinToString("\n").split('\n')
        setText(if (maxNewLines < 0) lines.joinToString("\n") else lines.take(maxNewLines + 1).joinToString("\n"))
    }
}

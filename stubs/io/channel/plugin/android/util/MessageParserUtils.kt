// Stand-in for the Channel Talk chat SDK's message parser (no registry serves the SDK): blocks give
// their texts one a line; text is taken as it is (no markup is parsed here).
package io.channel.plugin.android.util

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Marketing

object MessageParserUtils {
    class ParsedMessage(val plainText: String?)

    @JvmStatic
    fun parseBlocks(blocks: List<Block>, marketing: Marketing?): ParsedMessage? =
        blocks.mapNotNull { it.value }.takeIf { it.isNotEmpty() }?.let { ParsedMessage(it.joinToString("\n")) }

    @JvmStatic
    fun parseText(text: String?): String? = text
}

/*
 * Builds a plain-text summary of a message. It tries the parsed blocks first, then the web page
 * URL, then the support bot button labels, and returns null when none of them gives a value.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.model.rest.Message

import io.channel.plugin.android.util.MessageParserUtils

internal val Message.plainText2: String?
    get() {
        // An empty block list is skipped. Parsing may also return null, and either case falls
        // through to the next source.
        val messagePlainText = blocks
            ?.takeIf { it.isNotEmpty() }
            ?.let { blocks ->
                MessageParserUtils.parseBlocks(blocks, marketing)?.plainText
            }

        if (messagePlainText != null) {
            return messagePlainText
        }

        val webPageUrl = webPage?.url

        if (webPageUrl != null) {
            return webPageUrl
        }

        // Two buttons with texts A and B give "[A], [B]". Each text is run through parseText
        // first.
        val supportBotButtonsName = supportBotButtons
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(", ") { supportBotButton ->
                "[${MessageParserUtils.parseText(supportBotButton.text)}]"
            }

        if (supportBotButtonsName != null) {
            return supportBotButtonsName
        }

        return null
    }

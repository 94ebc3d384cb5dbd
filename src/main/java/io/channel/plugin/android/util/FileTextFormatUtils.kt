/*
 * Builds a plain-text message describing attached files, choosing a localized string key by how
 * many files there are and whether all are videos or all images.
 */
package io.channel.plugin.android.util

import android.content.Context
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.util.ResUtils

internal object FileTextFormatUtils {

    fun formatPlainTextMessage(
        context: Context,
        files: List<File>,
    ): String {
        val isAllVideo = files.all { it.isVideo() }
        val isAllImage = files.all { it.isImage() }
        val isSingleFile = files.size == 1

        // Video is checked before image; an empty list makes both all() checks true and is not
        // single, so it falls to the videos key.
        val messageRes = when {
            isSingleFile && isAllVideo -> "ch.popup.alt_text.video"
            isSingleFile && isAllImage -> "ch.popup.alt_text.image"
            isSingleFile -> "ch.popup.alt_text.file"
            isAllVideo -> "ch.popup.alt_text.videos"
            isAllImage -> "ch.popup.alt_text.images"
            else -> "ch.popup.alt_text.files"
        }

        // Plural templates take the count, e.g. three images give the images string formatted with
        // 3.
        return if (isSingleFile) {
            ResUtils.getString(context, messageRes)
        } else {
            val template = ResUtils.getString(context, messageRes)
            template.format(files.size)
        }
    }
}

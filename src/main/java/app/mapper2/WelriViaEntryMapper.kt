/*
 * Stores a banner-style WelriViaEntryResponse as a row under the parent id. The nested button
 * object is flattened into two columns beside the media, scheme and user fields.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.WelriViaEntryResponse
import show.grip.data.database.entities.WelriViaEntryEntity

class WelriViaEntryMapper : BiConverter<Any?, Any?, Any?> {
    override fun convert(parentId: Any?, data: Any?): Any? {
        val response = data as WelriViaEntryResponse
        // response.button is read without a null check. Its text and isLive become buttonText and
        // buttonLive.
        return WelriViaEntryEntity(
            entryId = (parentId as Number).toLong(),
            bannerId = response.bannerId,
            imageUrl = response.imageUrl,
            videoUrl = response.videoUrl,
            titleImageUrl = response.titleImageUrl,
            scheme = response.scheme,
            buttonText = response.button.text,
            buttonLive = response.button.isLive,
            userName = response.userName,
            profileUrl = response.profileUrl
        )
    }
}

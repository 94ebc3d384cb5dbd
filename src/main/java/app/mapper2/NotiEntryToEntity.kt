/*
 * Turns a Long order and a notification response into a NotiEntryEntity, choosing the fields by
 * the response's type. Each known type casts the response to its matching subclass and copies its
 * texts, scheme and images, passing each image through toImageAttribute. UNKNOWN keeps only the
 * common fields. The response's type must agree with its runtime class, or the cast in that branch
 * throws.
 */
package app.mapper2

import app.convert.BiConverter
import show.grip.data.api.responses.NotiEntryResponse
import show.grip.data.api.responses.NotiEntryType1Response
import show.grip.data.api.responses.NotiEntryType2Response
import show.grip.data.api.responses.NotiEntryType3Response
import show.grip.data.api.responses.NotiEntryType4Response
import show.grip.data.api.responses.NotiImageResponse
import show.grip.data.database.entities.NotiEntryEntity
import show.grip.data.database.entities.NotiImageAttribute
import show.grip.domain.model.NotiType

class NotiEntryToEntity : BiConverter<Any, Any, Any> {

    companion object {
        /**
         * A null image gives null, so optional images stay null in the entity; otherwise only the
         * URL and scheme are kept.
         */
        fun toImageAttribute(response: NotiImageResponse?): NotiImageAttribute? =
                response?.let { NotiImageAttribute(it.url, it.scheme) }
    }

    override fun convert(first: Any, second: Any): Any {
        val order = first as Long
        val response = second as NotiEntryResponse
        // The when is used as an expression with no else branch, so the compiler requires these
        // branches to cover every NotiType value, and any new value needs its own branch here.
        return when (response.type) {
            NotiType.UNKNOWN -> {
                // There is no subclass cast in this branch: only the common fields are read, and
                // the first text slot gets an empty string.
                NotiEntryEntity(order, response.notiSeq, response.type, response.read, response.createdAt, "")
            }
            NotiType.TYPE1 -> {
                // After this cast the compiler smart-casts response, so the branch can read text1,
                // text2, scheme and image1.
                response as NotiEntryType1Response
                NotiEntryEntity(
                        order,
                        response.notiSeq,
                        response.type,
                        response.read,
                        response.createdAt,
                        response.text1,
                        response.text2,
                        scheme = response.scheme,
                        image1 = toImageAttribute(response.image1))
            }
            NotiType.TYPE2 -> {
                // TYPE2 is the only branch that also fills image2.
                response as NotiEntryType2Response
                NotiEntryEntity(
                        order,
                        response.notiSeq,
                        response.type,
                        response.read,
                        response.createdAt,
                        response.text1,
                        response.text2,
                        scheme = response.scheme,
                        image1 = toImageAttribute(response.image1),
                        image2 = toImageAttribute(response.image2))
            }
            NotiType.TYPE3 -> {
                // This branch builds the same fields as TYPE1 but reads them from
                // NotiEntryType3Response.
                response as NotiEntryType3Response
                NotiEntryEntity(
                        order,
                        response.notiSeq,
                        response.type,
                        response.read,
                        response.createdAt,
                        response.text1,
                        response.text2,
                        scheme = response.scheme,
                        image1 = toImageAttribute(response.image1))
            }
            NotiType.TYPE4 -> {
                // TYPE4 is the only branch that passes text3, positionally right after text2.
                response as NotiEntryType4Response
                NotiEntryEntity(
                        order,
                        response.notiSeq,
                        response.type,
                        response.read,
                        response.createdAt,
                        response.text1,
                        response.text2,
                        response.text3,
                        scheme = response.scheme,
                        image1 = toImageAttribute(response.image1))
            }
        }
    }
}

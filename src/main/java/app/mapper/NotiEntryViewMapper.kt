/*
 * Maps a stored notification row into one of the NotificationItem subtypes, chosen by its
 * notiType. Every branch copies notiSeq, the read flag and createdAt. The known types also carry
 * text1, text2, scheme and image1. TYPE2 adds image2 and TYPE4 adds text3.
 */
package app.mapper

import app.convert.Mapper
import app.model7.NotiEntryType1
import app.model7.NotiEntryType2
import app.model7.NotiEntryType3
import app.model7.NotiEntryType4
import app.model7.NotiEntryUnknown
import app.model7.NotiImage
import app.model7.NotificationItem
import show.grip.data.database.views.NotiEntryView
import show.grip.domain.model.NotiType

class NotiEntryViewMapper : Mapper<NotiEntryView, NotificationItem> {
    /**
     * The when has no else branch, so it must list every NotiType constant. Adding a constant to
     * NotiType stops this from compiling until that constant gets a branch.
     */
    override fun map(from: NotiEntryView): NotificationItem =
        when (from.notiEntryEntity.notiType) {
            // UNKNOWN keeps only the common fields and drops any texts, scheme or images the row
            // holds. Its type is set to the constant rather than read from the row.
            NotiType.UNKNOWN -> NotiEntryUnknown(
                notiSeq = from.notiEntryEntity.notiSeq,
                type = NotiType.UNKNOWN,
                read = from.notiEntryEntity.read,
                createdAt = from.notiEntryEntity.createdAt
            )
            // TYPE1 and TYPE3 read the same fields but build different classes. A stored image1
            // becomes a NotiImage holding only its url and scheme, and a null image1 stays null.
            NotiType.TYPE1 -> NotiEntryType1(
                notiSeq = from.notiEntryEntity.notiSeq,
                type = from.notiEntryEntity.notiType,
                read = from.notiEntryEntity.read,
                createdAt = from.notiEntryEntity.createdAt,
                text1 = from.notiEntryEntity.text1,
                text2 = from.notiEntryEntity.text2,
                scheme = from.notiEntryEntity.scheme,
                image1 = from.notiEntryEntity.image1?.let {
                    NotiImage(
                        url = it.url,
                        scheme = it.scheme
                    )
                }
            )
            // TYPE2 is the only branch that reads image2, and it converts it the same way as
            // image1.
            NotiType.TYPE2 -> NotiEntryType2(
                notiSeq = from.notiEntryEntity.notiSeq,
                type = from.notiEntryEntity.notiType,
                read = from.notiEntryEntity.read,
                createdAt = from.notiEntryEntity.createdAt,
                text1 = from.notiEntryEntity.text1,
                text2 = from.notiEntryEntity.text2,
                scheme = from.notiEntryEntity.scheme,
                image1 = from.notiEntryEntity.image1?.let {
                    NotiImage(
                        url = it.url,
                        scheme = it.scheme
                    )
                },
                image2 = from.notiEntryEntity.image2?.let {
                    NotiImage(
                        url = it.url,
                        scheme = it.scheme
                    )
                }
            )
            NotiType.TYPE3 -> NotiEntryType3(
                notiSeq = from.notiEntryEntity.notiSeq,
                type = from.notiEntryEntity.notiType,
                read = from.notiEntryEntity.read,
                createdAt = from.notiEntryEntity.createdAt,
                text1 = from.notiEntryEntity.text1,
                text2 = from.notiEntryEntity.text2,
                scheme = from.notiEntryEntity.scheme,
                image1 = from.notiEntryEntity.image1?.let {
                    NotiImage(
                        url = it.url,
                        scheme = it.scheme
                    )
                }
            )
            // TYPE4 is the only branch that carries text3, in addition to the fields TYPE1 uses.
            NotiType.TYPE4 -> NotiEntryType4(
                notiSeq = from.notiEntryEntity.notiSeq,
                type = from.notiEntryEntity.notiType,
                read = from.notiEntryEntity.read,
                createdAt = from.notiEntryEntity.createdAt,
                text1 = from.notiEntryEntity.text1,
                text2 = from.notiEntryEntity.text2,
                text3 = from.notiEntryEntity.text3,
                scheme = from.notiEntryEntity.scheme,
                image1 = from.notiEntryEntity.image1?.let {
                    NotiImage(
                        url = it.url,
                        scheme = it.scheme
                    )
                }
            )
        }
}

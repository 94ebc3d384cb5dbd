package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

/**
 * As a data class, its equals and hashCode compare only these five fields, never the base notiSeq,
 * read or createdAt.
 */
@Keep
data class NotiEntryType2Response constructor(
    val text1: String,
    val text2: String?,
    val scheme: String?,
    val image1: NotiImageResponse?,
    val image2: NotiImageResponse?
) : NotiEntryResponse(NotiType.TYPE2) {
    /**
     * No-argument form with empty main text and every optional field null.
     */
    constructor() : this("", null, null, null, null)
}

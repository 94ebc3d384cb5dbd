/*
 * TYPE3 notification entry: same fields as TYPE1, but tagged with a different type.
 */
package show.grip.data.api.responses

import androidx.annotation.Keep
import show.grip.domain.model.NotiType

@Keep
data class NotiEntryType3Response constructor (
    val text1: String,
    val text2: String?,
    val scheme: String?,
    val image1: NotiImageResponse?,
) : NotiEntryResponse(NotiType.TYPE3) {
    /**
     * No-argument form; the nullable fields are null and the base fields keep their zero and false
     * defaults.
     */
    constructor() : this("", null, null, null)
}

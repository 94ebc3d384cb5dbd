/*
 * Lists kinds of notice information, each with a String code equal to its own name.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class NoticeInformationType(val code: String) {
    LIVE_INTRODUCTION("LIVE_INTRODUCTION"),
    BENEFIT("BENEFIT"),
    DELIVERY("DELIVERY"),
    SIZE("SIZE");

    /**
     * The empty companion allows extension functions to be declared on the type itself.
     */
    companion object
}

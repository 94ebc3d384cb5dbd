package app.form

import androidx.annotation.ColorRes
import show.grip.R

/**
 * Where the SMS verification of a phone number stands: nothing asked yet, a code sent and awaited,
 * or the number verified. colorRes is the text colour of the request-SMS button in each state; it
 * dims once the number is verified.
 */
enum class AuthRequestType(@ColorRes val colorRes: Int) {
    INIT(R.color.semantic_label_normal),
    REQUEST(R.color.semantic_label_normal),
    COMPLETE(R.color.gray500),
}

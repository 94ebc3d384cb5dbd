/*
 * Button kinds, each keyed by a string code; NONE uses the empty code.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class ButtonType(val code: String) {
    NONE(""),
    BACK("back"),
    CLOSE("close"),
    CART("cart"),
    SHARE("share"),
    ;

    companion object
}

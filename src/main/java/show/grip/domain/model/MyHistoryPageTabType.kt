/*
 * History page tabs, each paired with a string code; no lookup from a code is defined.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
enum class MyHistoryPageTabType(val code: String) {

    DEFAULT(""),
    CONTENT("content"),
    PRODUCT("product"),
    SHORTS("shorts"),
    ;

    companion object
}

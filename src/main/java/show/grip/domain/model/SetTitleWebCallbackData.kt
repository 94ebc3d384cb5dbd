/*
 * Holds a title and an HTML title from a web callback tagged SET_TITLE.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class SetTitleWebCallbackData(val param: Param) :
    WebCallbackData(WebCallbackMethod.SET_TITLE) {

    /**
     * Builds a new Param with both titles empty instead of using a shared constant.
     */
    constructor() : this(Param())

    @Keep
    data class Param(
        val title: String = "",
        val htmlTitle: String = "",
    )
}

/*
 * Web callback payload for the close method, carrying a refresh flag that defaults to false.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CloseWebCallbackData(val param: Param = Param.DEFAULT) : WebCallbackData(WebCallbackMethod.CLOSE) {
	@Keep
	data class Param(val refresh: Boolean = false) {
		companion object {
			val DEFAULT = Param()
		}
	}
}

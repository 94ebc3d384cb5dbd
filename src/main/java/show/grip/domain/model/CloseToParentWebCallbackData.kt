/*
 * Web callback payload for the close-to-parent method, whose Param carries a refresh flag
 * defaulting to false.
 */
package show.grip.domain.model

import androidx.annotation.Keep

@Keep
data class CloseToParentWebCallbackData(val param: Param = Param.DEFAULT) : WebCallbackData(WebCallbackMethod.CLOSE_TO_PARENT) {
	@Keep
	data class Param(val refresh: Boolean = false) {
		companion object {
			val DEFAULT = Param()
		}
	}
}

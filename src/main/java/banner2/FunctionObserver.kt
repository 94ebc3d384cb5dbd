/*
 * An Observer that passes each changed value to the wrapped BannerCallback.
 */
package banner2

import androidx.lifecycle.Observer

class FunctionObserver(function: BannerCallback) : Observer<Any?> {
	@JvmField
	val function: (Any?) -> Any? = function

	override fun onChanged(value: Any?) {
		function(value)
	}
}

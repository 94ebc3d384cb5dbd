/*
 * A one-argument callback whose kind picks the action: 0 updates the banner index text, 1 forwards
 * a millis value to a receiver, and any other kind sets two semantics properties.
 */
package banner2

import com.zenvitec.booster.external.BannerFragment
import kotlin.jvm.internal.Lambda
import receivers.MillisReceiver
import semantics.SemanticsPropertyReceiver
import semantics.SemanticsSetters
import values.MillisValue

class BannerCallback(
	@JvmField val arg: Any?,
	@JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

	override fun invoke(p0: Any?) {
		when (kind) {
			0 -> {
				// banner index text
				val value = p0 as Int?
				val obj = arg as BannerFragment
				val adapter = obj.bannerAdapter
				// The total count comes from the adapter's list, so no update happens while the
				// adapter is null.
				if (adapter != null) {
					obj.updateBannerIndexTextView(
						value!!,
						adapter.list.size
					)
				}
			}
			1 -> {
				(arg as MillisReceiver).onMillis((p0 as MillisValue).millis)
			}
			else -> {
				SemanticsSetters.setStringProperty(p0 as SemanticsPropertyReceiver, arg as String)
				SemanticsSetters.setIntProperty(p0, 5)
			}
		}
	}
}

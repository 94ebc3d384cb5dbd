/*
 * A RecyclerView built from XML attributes with a zero default style. Its setters for the
 * animation provider, the enabled flag and the listener have empty bodies, so calling them changes
 * nothing.
 */
package show.grip.presentation.shared.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class AnimationRecyclerView : RecyclerView {

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

	fun setAnimationProvider(animationProvider: AnimationProvider?) {

	}

	fun setAnimationEnabled(enabled: Boolean) {}

	fun setAnimationListener(listener: AnimationListener?) {

	}

	interface AnimationListener {

	}

	interface AnimationProvider {

	}
}

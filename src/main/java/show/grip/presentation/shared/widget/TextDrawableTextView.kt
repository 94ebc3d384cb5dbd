/*
 * Shows an optional drawable before and after a TextView's text as inline spans, and runs
 * animatable drawables only while the view is attached and its window visible. setText and the two
 * drawable setters store their inputs; updateText rebuilds the spanned string from them, and
 * updateAnimations starts or stops animations from attached and windowVisible. The lifecycle
 * callbacks keep those two flags current. The view becomes each started drawable's callback, and
 * verifyDrawable accepts both drawables so their invalidations redraw it.
 */
package show.grip.presentation.shared.widget

import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.span.CachedDrawableSpan

/**
 * TextView shortcut with drawable supported
 */
class TextDrawableTextView(context: Context, attributeSet: AttributeSet?) :
	AppCompatTextView(context, attributeSet, 0), Drawable.Callback {
	/**
	 * The caller's plain text without spans, kept so updateText can rebuild it whenever a drawable
	 * changes.
	 */
	private var text: CharSequence? = null
	private var bufferType: BufferType? = null

	private var startDrawable: Drawable? = null
	private var endDrawable: Drawable? = null
	private var attached: Boolean = false
	private var windowVisible: Boolean = false

	private fun updateText() {
		val startDrawable = startDrawable
		val endDrawable = endDrawable
		val builder = SpannableStringBuilder()

		// Result is span, space, text, space, span; e.g. both drawables and "Hi" give six
		// characters.
		startDrawable?.also { drawable ->
			builder.append(buildDrawableSpan(drawable))
			builder.append(" ")
		}
		builder.append(text)
		endDrawable?.also { drawable ->
			builder.append(" ")
			builder.append(buildDrawableSpan(drawable))
		}
		// Calls the superclass directly; this class's setText would store the decorated string as
		// text and rebuild again.
		super.setText(SpannableString.valueOf(builder), bufferType)
	}

	private fun updateAnimations() {
		if (attached && windowVisible) {
			startDrawable?.also { drawable ->
				if (drawable is Animatable && !drawable.isRunning) {
					drawable.callback = this
					drawable.start()
				}
			}
			endDrawable?.also { drawable ->
				if (drawable is Animatable && !drawable.isRunning) {
					drawable.callback = this
					drawable.start()
				}
			}
		} else {
			// Detached or hidden: running animations stop and their callbacks are cleared.
			startDrawable?.also { drawable ->
				stopAnimation(drawable)
			}
			endDrawable?.also { drawable ->
				stopAnimation(drawable)
			}
		}
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		attached = true
		updateAnimations()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		attached = false
		updateAnimations()
	}

	override fun onWindowVisibilityChanged(visibility: Int) {
		super.onWindowVisibilityChanged(visibility)
		windowVisible = visibility == View.VISIBLE
		updateAnimations()
	}

	override fun setText(text: CharSequence?, type: BufferType?) {
		this.text = text
		bufferType = type
		updateText()
		updateAnimations()
	}

	override fun verifyDrawable(who: Drawable): Boolean {
		// Accepting the two drawables lets their animation invalidations trigger a redraw of this
		// view.
		return super.verifyDrawable(who) || who == startDrawable || who == endDrawable
	}

	fun setTextDrawableEnd(textDrawableEnd: Drawable?) {
		// The same drawable is a no-op. The old one is stopped before replacement so it no longer
		// calls back into this view.
		if (endDrawable != textDrawableEnd) {
			endDrawable?.also { stopAnimation(it) }
			endDrawable = textDrawableEnd
			updateText()
			updateAnimations()
		}
	}

	fun setTextDrawableStart(textDrawableStart: Drawable?) {
		if (startDrawable != textDrawableStart) {
			startDrawable?.also { stopAnimation(it) }
			startDrawable = textDrawableStart
			updateText()
			updateAnimations()
		}
	}

	companion object {
		private fun buildDrawableSpan(drawable: Drawable): SpannableStringBuilder {
			// One placeholder character that the span draws as the drawable.
			val builder = SpannableStringBuilder(" ")
			val drawableSpan = CachedDrawableSpan(drawable)
			builder.setSpan(drawableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
			return builder
		}

		private fun stopAnimation(drawable: Drawable) {
			if (drawable is Animatable) {
				// Only a running drawable gets its callback cleared; a stopped one keeps it.
				if (drawable.isRunning) {
					drawable.callback = null
					drawable.stop()
				}
			}
		}
	}
}

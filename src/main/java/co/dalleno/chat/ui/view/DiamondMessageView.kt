/*
 * Draws a TextView whose text is prefixed by an animated diamond drawable. The init block builds a
 * LottieDrawable and loads an asset composition asynchronously, passing that drawable, this view
 * and a DiamondDrawableHelper to a DiamondLayerBinder. An animation starts whenever the latest
 * values of animationSubject and attachedSubject include true. setText remembers the caller's text
 * and rebuilds it with a leading drawable span whenever layerDrawable is set. Each time that
 * drawable invalidates, the remembered text is applied again so the span redraws.
 */
package co.dalleno.chat.ui.view

import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import app.ui.span.CachedDrawableSpan
import diamond.DiamondDrawableHelper
import io.reactivex.rxjava3.kotlin.Observables
import app.diamond.animation.DiamondBoundsUpdateListener
import app.diamond.animation.DiamondLayerBinder
import io.reactivex.rxjava3.subjects.BehaviorSubject

class DiamondMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    @JvmField
    val animationSubject: BehaviorSubject<LottieDrawable> = BehaviorSubject.create()

    /**
     * Starts false, so nothing plays until someone, such as ChatAdapter, pushes true. Detaching
     * pushes false.
     */
    val attachedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    @JvmField
    var layerDrawable: LayerDrawable? = null

    var pendingText: CharSequence? = null

    init {
        DiamondDrawableHelper(context).let { helper ->
            LottieDrawable().apply {
                // A repeat count of 1 plays the animation once and then repeats it once more.
                setRepeatCount(1)

                addAnimatorUpdateListener(DiamondBoundsUpdateListener(helper))

            }.let { drawable ->
                LottieCompositionFactory.fromAsset(context, "anim_diamond.json")
                    .addListener(DiamondLayerBinder(drawable, this, helper))
            }
        }

        // 상태가 Detached가 아닐 때에만 애니메이션을 다시 재생합니다.
        Observables.combineLatest(animationSubject, attachedSubject)
            .subscribe { (animation, attached) ->
                if (attached) {
                    // This runs on each new animation while attached and on each true emission.
                    // Pushing false does not stop an animation that is already running.
                    animation.start()
                }
            }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        super.invalidateDrawable(drawable)

        // Reapplying the stored text rebuilds the span, so the updated drawable is drawn.
        if (drawable == layerDrawable) {
            pendingText?.let(::setText)
        }
    }

    /**
     * Returning true for layerDrawable lets the view accept its invalidation callbacks.
     */
    override fun verifyDrawable(who: Drawable) = who == layerDrawable || super.verifyDrawable(who)

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The raw text is stored before the prefix is added, so reapplying it from
        // invalidateDrawable never stacks a second prefix.
        pendingText = text
        super.setText(
            SpannableStringBuilder().apply {
                layerDrawable?.let {
                    // The span covers only the first of the two spaces. The second space stays as
                    // a gap between the diamond and the text.
                    SpannableStringBuilder().append("  ").apply {
                        setSpan(CachedDrawableSpan(it), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.let(::append)
                }

                append(text)
            },
            type
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Detaching publishes false, so a later true from reattaching or rebinding starts the
        // animation again.
        attachedSubject.onNext(false)
    }
}

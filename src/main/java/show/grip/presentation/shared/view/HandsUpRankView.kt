package show.grip.presentation.shared.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import co.dalleno.common.ui.model.ImageType
import app.ui.binding.IncludeItemBinding
import app.binding6.ImageViewBindings
import app.common2.DensityUtils
import show.grip.R.styleable as Styleables

/**
 * Rank row whose parts start hidden and collapsed, waiting to be animated into view.
 */
class HandsUpRankView : ConstraintLayout {

    var animationEndListener: AnimationEndListener? = null
        private set
    val viewBinding = IncludeItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        // Without attributes the leading image keeps whatever drawable the layout gives it.
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.HandsUpRankView)
            val sourceNone = typedArray.getDrawable(
                0
            )
            typedArray.recycle()
            viewBinding.leadingImage.setImageDrawable(sourceNone)
        }

        // 56 dp below its rest place, so the image can rise in from underneath.
        val initialOffset = DensityUtils.dpToPx(56).toFloat()

        with(viewBinding) {
            leadingImage.translationY = initialOffset
            leadingImage.alpha = 0f
            // Scale 0 keeps these views laid out but unseen until they are scaled up.
            contentLayout.scaleX = 0f
            contentLayout.scaleY = 0f
            titleText.scaleX = 0f
            titleText.scaleY = 0f
        }
    }

    fun setAnimationEndListener(listener: AnimationEndListener?) {
        animationEndListener = listener
    }

    fun setNickname(nickname: CharSequence) {
        viewBinding.titleText.text = nickname
    }

    fun setProfileImageUrl(profileImageUrl: String) {
        ImageViewBindings.loadImage(viewBinding.trailingImage, profileImageUrl, ImageType.F_W250_H250, false, true)
    }

    interface AnimationEndListener {
    }
}

/*
 * Image view that plays a cheer-up APNG from a URL. It is capped at 350 dp on each side and
 * fit-centered. Each setApng call either hides the view or starts a new Glide load into it.
 */
package co.dalleno.live.ui.cheerup.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.common2.DensityUtils

/**
 * 첫 방송 응원 애니메이션 뷰
 *
 * @param context Context
 * @param attrs AttributeSet
 */
class FirstLiveCheerUpAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs, 0) {
    init {
        maxWidth = maxImageSize
        maxHeight = maxImageSize
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * APNG 애니메이션 URL 설정
     *
     * @param url String
     */
    fun setApng(url: String?) {
        visibility = if (url.isNullOrBlank()) GONE else VISIBLE
        // A null or blank URL hides the view and returns before any request is made.
        if (visibility == GONE) return

        // Nothing is read from or written to the disk cache, and the request times out after 5000
        // ms.
        Glide.with(this@FirstLiveCheerUpAnimationView)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .timeout(5000)
            .fitCenter()
            .into(this@FirstLiveCheerUpAnimationView)
    }

    companion object {
        /**
         * 이미지 최대 사이즈
         */
        private val maxImageSize = DensityUtils.dpToPx(350)
    }
}

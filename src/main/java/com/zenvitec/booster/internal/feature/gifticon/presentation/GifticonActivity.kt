/*
 * Shows one gifticon image full screen. A caller starts it through startActivity with an image
 * URL. That URL is packed into a nested Bundle extra, read back in onCreate and passed to the
 * injected ImageLoader. Tapping the close text or anywhere on the root view finishes the activity.
 */
package com.zenvitec.booster.internal.feature.gifticon.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvitec.booster.databinding.BstActivityGifticonBinding
import com.zenvitec.booster.external.WelveVia
import com.zenvitec.booster.external.WelveViaActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.library.android.DestroyableAppCompatActivity
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

internal class GifticonActivity : DestroyableAppCompatActivity() {
    override val welveViaActivityTag: WelveViaActivityTag = WelveViaActivityTag.GIFTICON
    override val welveViaPage: Page = Page.Unknown

    @Inject
    lateinit var imageLoader: ImageLoader

    private lateinit var binding: BstActivityGifticonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so imageLoader is set before anything can use it; a
        // lateinit read before injection throws.
        WelveVia.welveViaComponent.inject(this)
        super.onCreate(savedInstanceState)
        binding = BstActivityGifticonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Clips the image to the container's outline, so a shaped container background, such as
        // one with rounded corners, also trims the image.
        binding.imageViewContainer.clipToOutline = true

        // Yields null if the activity was launched without the bundle or the key; that null is
        // passed to the loader unchanged.
        val imageUrl =
            intent?.getBundleExtra(INTENT_KEY_BUNDLE)?.getString(INTENT_KEY_IMAGE_URL)
        imageLoader.loadImageIntoAmbiguousSizeImage(binding.imageView, imageUrl)

        binding.closeTextView.setOnClickListener {
            finish()
        }

        binding.root.setOnClickListener {
            finish()
        }
    }

    companion object {
        private const val INTENT_KEY_IMAGE_URL = "IMAGE_URL"
        private const val INTENT_KEY_BUNDLE = "GIFTICON_DETAIL_ACTIVITY_BUNDLE"
        const val TAG = "GifticonDialogFragment"

        @JvmStatic
        fun startActivity(context: Context, imageUrl: String) {
            // The URL is stored inside a Bundle under INTENT_KEY_BUNDLE, matching the two-step
            // read in onCreate; putting it directly on the Intent would leave onCreate with null.
            context.startActivity(
                Intent(context, GifticonActivity::class.java)
                    .putExtra(
                        INTENT_KEY_BUNDLE,
                        Bundle().apply {
                            putString(INTENT_KEY_IMAGE_URL, imageUrl)
                        }
                    )
            )
        }
    }
}

/*
 * Turns a notification payload into a bindable model: text, visibility flags, up to two buttons,
 * an image and a width. Nearly every value is derived once from defaultPayload while
 * NotificationItem is built with the view model; only the image Drawable and the width change
 * later. The width starts at 115 dp and is replaced at most once, after both action relays have
 * reported. Each of the three user callbacks sends an optional scheme to one of the two scheme
 * view models and then fires resultSubject.
 */
package app.inject.apppush

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import app.common2.asLiveDataStream
import app.common2.dpToPx
import extensions.emit
import kotlin.requireNotNull as requireDrawable
import app.common2.toLiveData
import app.convert.addToDisposables
import app.convert.orZero
import livedata.SingleLiveEvent as ObservableValue
import app.scheme.viewmodel.SchemeViewModel
import app.scheme.viewmodel.SelneNo
import app.ui.contract.ThumbnailState as PreviewableImageModel
import app.main.navigation.GlideImageLoader.loadImage
import app.viewmodel2.BaseViewModel
import co.dalleno.common.ui.model.ImageType
import co.dalleno.notification.domain.model.payload.NotificationPayloadDomain
import co.dalleno.notification.domain.model.payload.extra.NotificationPayloadExtraButtonDomain
import androidx.core.content.ContextCompat
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.Relay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import show.grip.R
import util.toLiveData

class NotificationViewModel(
    application: Application,
    val gripShowSchemeViewModel: SchemeViewModel,
    val gripLiveSchemeViewModel: SelneNo,
    val defaultPayload: NotificationPayloadDomain.Default
) : BaseViewModel(application) {

    /**
     * Fires after every callback, even when the scheme was null or empty and nothing was routed.
     */
    val resultSubject = ObservableValue<Any>()

    /**
     * Built while the view model is constructed; its initializers read defaultPayload, a
     * constructor property, so it is already set.
     */
    val item = NotificationItem()

    inner class NotificationItem : PreviewableImageModel {
        val title: String? = defaultPayload.title
        val body: String = defaultPayload.body
        // An empty title counts as absent, the same as null.
        val hasTitle: Boolean = title.isNullOrEmpty().not()
        val hasBody: Boolean = body.isNotEmpty()
        val image: String? = defaultPayload.image
        // A null or empty image URL gives NONE; any other value gives the fixed 130 by 130 type.
        override fun getImageType(): ImageType = if (defaultPayload.image.isNullOrEmpty()) ImageType.NONE else ImageType.F_W130_H130
        // Seeded with 115 dp in pixels, so liveData has a width before the relays report.
        val widthSubject: BehaviorRelay<Int> = BehaviorRelay.createDefault(dpToPx(115))
        val liveData: LiveData<Int> = widthSubject.toLiveData()
        // Only null is checked, so an empty button list still gives true while getOrNull yields
        // null for both buttons.
        val hasButtons = defaultPayload.extra?.buttons != null
        val firstButton: NotificationPayloadExtraButtonDomain? = defaultPayload.extra?.buttons?.getOrNull(0)
        val firstButtonText: String = firstButton?.text.orEmpty()
        // A button with null or empty text counts as having no text.
        val hasFirstButtonText = firstButton != null && firstButtonText.isNotEmpty()
        // Color and icon depend only on whether the button has a non-empty scheme, so a missing
        // button gets the same look as one without a scheme.
        val firstButtonColor = createButtonColor(firstButton)
        val firstButtonIcon = createButtonIcon(firstButton)
        val secondButton: NotificationPayloadExtraButtonDomain? = defaultPayload.extra?.buttons?.getOrNull(1)
        val secondButtonText: String = secondButton?.text.orEmpty()
        val hasSecondButtonText = secondButton != null && secondButtonText.isNotEmpty()
        val secondButtonColor = createButtonColor(secondButton)
        val secondButtonIcon = createButtonIcon(secondButton)
        // A missing extra, image or dimension becomes 0.
        val imageWidth: Int = defaultPayload.extra?.image?.width.orZero()
        val imageHeight: Int = defaultPayload.extra?.image?.height.orZero()

        init {
            defaultPayload.extra?.image
        }

        // With no image URL the Single never emits, so the LiveData gets no value; otherwise only
        // the first Drawable loadImage emits is kept.
        val imageSource: MutableLiveData<Drawable> = (defaultPayload.extra?.image?.url?.let { loadImage(getApplication<Application>(), it, null).firstOrError() }
            ?: Single.never()).toLiveData()
        // Created without a default, so combineLatest below waits until both relays have a value.
        val primaryAction: BehaviorRelay<Int> = BehaviorRelay.create<Int>()
        private val secondaryAction: BehaviorRelay<Int> = BehaviorRelay.create<Int>()

        // Publishes the larger of the first two reported values once.
        init {
            // Example: primary 200 then secondary 150 gives 200, which replaces the 115 dp
            // default; later reports are ignored, a result of 0 or less leaves the default, and
            // errors go to the empty handler.
            Observable.combineLatest(primaryAction, secondaryAction, MaxCombiner<Int, Int, Int>())
                .firstOrError()
                .filter { it > 0 }
                .subscribe({ widthSubject.accept(it) }, { })
                .addToDisposables(disposables)
        }

        // The getters below hand back fields computed above and recompute nothing.
        override fun getTag(): String?
            = image

        override fun getDescription(): CharSequence
            = firstButtonText

        override fun getCaption(): CharSequence
            = secondButtonText

        override fun getMargin(): Int
            = imageHeight

        override fun getAction(): Relay<Int>
            = primaryAction

        override fun getUrl(): String
            = body

        override fun getSecondaryAction(): Relay<Int>
            = secondaryAction

        override fun getName(): String?
            = title

        override fun getWidth(): Int
            = imageWidth

        override fun getHeight(): Int
            = firstButtonColor

        override fun getPadding(): Int
            = secondButtonColor

        override fun isVisible(): Boolean
            = hasBody

        override fun isPinned(): Boolean
            = hasTitle

        override fun isSelected(): Boolean
            = hasButtons

        override fun isLoading(): Boolean
            = hasSecondButtonText

        override fun isEnabled(): Boolean
            = hasFirstButtonText

        // Returns the same MutableLiveData instance, so observers see the Drawable once loaded.
        override fun getStatusLiveData(): MutableLiveData<Drawable>
            = imageSource

        // Width in pixels: 115 dp at first, then the combined relay value if positive.
        override fun getPreviewImage(): LiveData<Int>
            = liveData

        override fun getPlaceholderDrawable(): Drawable
            = secondButtonIcon

        override fun getErrorDrawable(): Drawable
            = firstButtonIcon

        // Routes the payload's own scheme, while onTap and onRetry route a button's scheme.
        override fun onDismiss() {
            val scheme = defaultPayload.scheme
            // griplive:// schemes go to the live handler, everything else to the show handler.
            if (!scheme.isNullOrEmpty()) {
                if (scheme.startsWith("griplive://")) {
                    gripLiveSchemeViewModel.handleUriString(scheme)
                } else {
                    gripShowSchemeViewModel.handleUriString(scheme)
                }
            }
            this@NotificationViewModel.resultSubject.emit()
        }

        // Routes the second button's scheme; with no second button or an empty scheme only
        // resultSubject fires.
        override fun onTap() {
            val scheme = secondButton?.scheme
            if (!scheme.isNullOrEmpty()) {
                if (scheme.startsWith("griplive://")) {
                    gripLiveSchemeViewModel.handleUriString(scheme)
                } else {
                    gripShowSchemeViewModel.handleUriString(scheme)
                }
            }
            this@NotificationViewModel.resultSubject.emit()
        }

        // Routes the first button's scheme with the same prefix rule and the same fallback.
        override fun onRetry() {
            val scheme = firstButton?.scheme
            if (!scheme.isNullOrEmpty()) {
                if (scheme.startsWith("griplive://")) {
                    gripLiveSchemeViewModel.handleUriString(scheme)
                } else {
                    gripShowSchemeViewModel.handleUriString(scheme)
                }
            }
            this@NotificationViewModel.resultSubject.emit()
        }

        // Runs during property initialization; requireNotNull throws IllegalArgumentException if
        // the drawable cannot be resolved, failing construction.
        fun createButtonIcon(button: NotificationPayloadExtraButtonDomain?): Drawable {
            val application = this@NotificationViewModel.getApplication<Application>()
            val scheme: CharSequence? = button?.scheme
            return requireDrawable(
                ContextCompat.getDrawable(application, if (!scheme.isNullOrEmpty()) 2131232160 else 2131232159)
            )
        }

        // Picks one of two color resources by whether the button has a non-empty scheme; a null
        // button takes the no-scheme branch.
        fun createButtonColor(button: NotificationPayloadExtraButtonDomain?): Int {
            val scheme: CharSequence? = button?.scheme
            return if (!scheme.isNullOrEmpty()) {
                ContextCompat.getColor(this@NotificationViewModel.getApplication<Application>(), 2131101116)
            } else {
                ContextCompat.getColor(this@NotificationViewModel.getApplication<Application>(), 2131100430)
            }
        }
    }
}

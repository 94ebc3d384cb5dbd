/*
 * Binds a list of recommended content items into RecyclerView rows. onCreateViewHolder inflates
 * the row layout, looks up each required child view, and wraps them in a ProductDetailBinding.
 * That binding goes into a PopularContentViewHolder together with the three click callbacks.
 * onBindViewHolder reads the item at the position and fills every section of the row from it:
 * cover, label, live indicators, view count, player settings, event icon, overlay, user and
 * product. It then wires the three click areas to the holder's callbacks. Each bind sets or clears
 * every view, so a recycled row never needs separate resetting.
 */
package app.ui.click2

import recycler.ItemListAdapter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import co.dalleno.common.ui.widget.RoundedFrameLayout
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView
import co.dalleno.common.ui.widget.player.VideoPlayerView
import com.bumptech.glide.Glide
import app.common2.DensityUtils
import app.binding8.ProductDetailBinding
import app.image.defaultRequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import show.grip.domain.model.EventType
import show.grip.domain.model.ContentType
import recommend.domain.RecommendedContentDomain
import app.math.LogAccumulators.LogTarget
import androidx.viewbinding.ViewBindings

class PopularContentState(
    onContentClicked: (RecommendedContentDomain, Int) -> Unit,
    onContentUserClicked: (RecommendedContentDomain, Int) -> Unit,
    onContentProductClicked: (RecommendedContentDomain, Int) -> Unit
) : ItemListAdapter<RecommendedContentDomain, RecyclerView.ViewHolder>() {

    /**
     * Kept as a property so onCreateViewHolder can hand it to each new holder; the click listeners
     * call the holder's copy, and the same applies to the two callbacks below.
     */
    val onContentClicked: (RecommendedContentDomain, Int) -> Unit = onContentClicked

    val onContentUserClicked: (RecommendedContentDomain, Int) -> Unit = onContentUserClicked

    val onContentProductClicked: (RecommendedContentDomain, Int) -> Unit = onContentProductClicked

    init {
        // Stable ids let RecyclerView match rows across data changes by getItemId instead of by
        // position; the call must come before any observer is registered, which doing it in init
        // ensures.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The id is the content id's hash widened to Long, so the same content keeps the same id
        // wherever it moves in the list.
        return items[position].content.contentId.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates PopularContentViewHolder.
        val viewHolder = holder as PopularContentViewHolder
        val data = items[position]

        with (data.content) {
            // Alias for the receiver, so the nested with(binding) block can still name the
            // content; inside that block, this refers to the binding.
            val content = this@with
            val binding = viewHolder.binding

            with (binding) {
                infoText.text = content.title

                videoPlayer.apply {
                    // coverImage belongs to the player's own binding, not the row binding, hence
                    // the explicit this.
                    val coverImageView = this.binding.coverImage
                    // A blank URL clears the image instead of loading, so a recycled row does not
                    // keep the previous cover; a non-blank URL gets the size postfix appended
                    // before loading.
                    if (content.coverUrl.isNotBlank()) {
                        Glide.with(context.applicationContext).load(content.coverUrl + ImageType.F_W450_H675.postfix)
                            .apply(defaultRequestOptions())
                            .into(coverImageView)
                    } else {
                        coverImageView.setImageDrawable(null)
                    }
                }

                // Shown only for live video; the animation below follows the same rule.
                priceText.visibility = if (content.contentType == ContentType.VIDEO_LIVE) View.VISIBLE else View.GONE

                val label = content.label
                // label drives three views: when it is null, the layout is hidden, the text is
                // cleared and Glide is given a null model for badgeImage.
                priceLayout.visibility = if (label != null) View.VISIBLE else View.GONE
                nameText.text = label?.text
                Glide.with(infoLayout.context)
                    .load(label?.imageUrl)
                    .apply(defaultRequestOptions())
                    .into(badgeImage)

                animation.visibility = if (content.contentType == ContentType.VIDEO_LIVE) View.VISIBLE else View.GONE

                counter.setNumberText(content.viewCount.toString())

                videoPlayer.apply {
                    // Every bind resets the log target, resize mode and cache flag, so a recycled
                    // player carries nothing from the last item; playback is not started here.
                    autoPlayLogType = LogTarget.ContentTarget(content.contentId)
                    playWhenReady = false
                    // Live video uses AUTO, and every other content type uses ZOOM.
                    resizeMode =
                        when (content.contentType) {
                            ContentType.VIDEO_LIVE -> VideoPlayerView.ResizeMode.AUTO
                            else -> VideoPlayerView.ResizeMode.ZOOM
                        }
                    cacheable = false
                }

                ratingText.text = content.dateString
                // Visible only with a non-empty date and no overlay URL; for example, date "x"
                // with a null overlay shows it, but the same date with any overlay URL hides it.
                ratingText.visibility =
                    if (!content.dateString.isNullOrEmpty() && content.overlayUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

                val eventType = content.eventType
                // INVALID hides the icon and sets resource 0, which leaves no drawable; the when
                // has no else, so a new EventType value will not compile until it gets an entry.
                icon.visibility = if (eventType != EventType.INVALID) View.VISIBLE else View.GONE
                // drawable resource per event type, none when invalid
                icon.setImageResource(
                    when (eventType) {
                        EventType.INVALID -> 0
                        EventType.TIME_DEAL -> 2131231970
                        EventType.GROUP_PURCHASE -> 2131231968
                        EventType.LIMITED_SALE -> 2131231969
                    }
                )

                // let appends the size postfix only when overlayUrl is non-null; otherwise null is
                // passed to Glide.
                Glide.with(infoLayout.context).load(content.overlayUrl?.let { it + ImageType.F_W450_H675.postfix })
                    .apply(defaultRequestOptions())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(shareIcon)

                val user = data.user
                bottomText.text = user.userName
                // Visible only for monthly sellers.
                closeIcon.visibility = if (user.isMonthlySeller) View.VISIBLE else View.GONE
                // The profile image is requested with the small size postfix and cropped to a
                // circle.
                Glide.with(infoLayout.context)
                    .load(user.profileUrl + ImageType.F_W50_H50.postfix)
                    .apply(defaultRequestOptions())
                    .circleCrop()
                    .into(arrowIcon)

                // With a product, the name and price fill the footer texts, falling back to fixed
                // strings when blank; without one, run clears both texts and the thumbnail.
                data.product?.apply {
                    // Sizes depend on whether price is blank: blank gives the name 12dp and the
                    // price 11dp, otherwise the name gets 11dp and the price 13dp; they are
                    // converted to pixels and applied as COMPLEX_UNIT_PX.
                    val productNameTextSize = if (price.isBlank()) DensityUtils.dpToPx(12) else DensityUtils.dpToPx(11)
                    footerText.text = name.ifBlank { infoLayout.context.getString(2132019796) }
                    footerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, productNameTextSize.toFloat())

                    val productPriceTextSize = if (price.isBlank()) DensityUtils.dpToPx(11) else DensityUtils.dpToPx(13)
                    descriptionText.text = price.ifBlank { infoLayout.context.getString(2132019795) }
                    descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, productPriceTextSize.toFloat())

                    Glide.with(infoLayout.context)
                        .load(imageUrl + ImageType.F_W250_H250.postfix)
                        .apply(defaultRequestOptions())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(thumbnail)
                } ?: run {
                    footerText.text = null
                    descriptionText.text = null
                    // Cancels any pending product image request on this reused view before the
                    // drawable is removed.
                    Glide.with(infoLayout.context).clear(thumbnail)
                    thumbnail.setImageDrawable(null)
                }

                // Listeners are replaced on every bind and capture this item and the bind-time
                // position.
                headerLayout.setOnClickListener { viewHolder.onContentClicked(data, position) }
                bottomLayout.setOnClickListener { viewHolder.onContentUserClicked(data, position) }
                footerLayout.setOnClickListener { viewHolder.onContentProductClicked(data, position) }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(2131559129, parent, false)

        // id of the child view being looked up, reported when it is missing
        var missingId = 0
        // Each lookup sets missingId first; when one returns null, run yields null and the
        // exception names the absent resource.
        val binding = run {
            missingId = 2131363022
            val headerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = 2131363280
            val eventView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131363692
            val nameText = ViewBindings.findChildViewById<AppCompatTextView>(view, missingId) ?: return@run null
            missingId = 2131363693
            // This lookup and the RoundedFrameLayout lookup below only check that the view is
            // present; neither result is passed to the binding.
            ViewBindings.findChildViewById<Barrier>(view, missingId) ?: return@run null
            missingId = 2131363694
            val badgeImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131363695
            val labelLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = 2131363757
            val liveAnimationView = ViewBindings.findChildViewById<FixedLottieAnimationView>(view, missingId) ?: return@run null
            missingId = 2131363760
            val liveBadge = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131363942
            val monthlySellerBadge = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131364145
            val shareIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131364192
            val videoPlayer = ViewBindings.findChildViewById<CoveredVideoPlayerView>(view, missingId) ?: return@run null
            missingId = 2131364232
            val descriptionText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131364266
            ViewBindings.findChildViewById<RoundedFrameLayout>(view, missingId) ?: return@run null
            missingId = 2131364269
            val thumbnail = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131364272
            val footerLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = 2131364280
            val footerText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131364326
            val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run null
            missingId = 2131364434
            val relativeDateTextView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            // The inflated root is cast to ConstraintLayout and fills two slots of the binding.
            val root = view as ConstraintLayout
            missingId = 2131365132
            val infoText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131365272
            val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run null
            missingId = 2131365283
            val bottomText = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run null
            missingId = 2131365310
            val counter = ViewBindings.findChildViewById<NumberTextView>(view, missingId) ?: return@run null

            ProductDetailBinding(
                root, headerLayout, eventView, nameText,
                badgeImage, labelLayout, liveAnimationView, liveBadge, monthlySellerBadge,
                shareIcon, videoPlayer, descriptionText, thumbnail, footerLayout,
                footerText, arrowIcon, relativeDateTextView, root, infoText,
                bottomLayout, bottomText, counter
            )
        } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

        // The holder receives the adapter's callbacks, and onBindViewHolder's click listeners
        // invoke them from there.
        return PopularContentViewHolder(binding, onContentClicked, onContentUserClicked, onContentProductClicked)
    }
}

/*
 * Binds story feed rows in a RecyclerView by mapping each StoryItem's StoryDomain onto a
 * DetailScreenBinding inside a StoryViewHolder. The constructor callbacks are passed unchanged to
 * every holder the adapter creates. onBindViewHolder sets visibility, text, images and per-row
 * click actions from the domain. Stable ids come from the story id. Each holder's scroll listener
 * on the inner image list is replaced on every bind and removed when the view is recycled, so a
 * reused holder does not keep the previous row's listener.
 */
package app.story.ui2

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.appcommon.ContextColors
import app.common2.setOnClick
import app.content.ActionCallback
import app.feed2.ClickDispatcher
import app.feed2.CommentCountClickAction
import app.feed2.FollowTextClickAction
import app.feed2.ItemClickListener
import app.image.ImageOptions
import app.image.ImageRequestListener
import app.image.ImageTransitionOptions
import app.image.buildRequest
import recycler.ItemListAdapter
import app.story.domain.StoryDomain
import app.story.domain.StoryType
import app.story3.DescriptionExpandAction
import app.story3.FollowClickAction
import app.story3.HashtagClickHandler
import app.story3.ImageClickAction
import app.story3.ProductLayoutClickAction
import app.story3.StoryScrollListener
import app.story3.StoryShareClickListener
import app.story3.StoryTextClickAction
import app.story3.StoryViewHolder
import app.ui.binding2.DetailScreenBinding
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import game.type.ImageSource
import show.grip.R
import ui.widget.HashtagSpans

/**
 * The callbacks are plain lambdas held as properties. The adapter never calls them itself and only
 * hands them to StoryViewHolder.
 */
class StoryListAdapter(
    val onProfileImageClicked: (StoryDomain, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDomain, Int, Int) -> Unit,
    val onStoryImageClicked: (images: List<String>, position: Int) -> Unit,
    val onLikeButtonClicked: (Boolean, Int, StoryDomain, Int) -> Unit,
    val onLikeCountClicked: (StoryDomain, Int) -> Unit,
    val onCommentButtonClicked: (String, String, Int) -> Unit,
    val onShareButtonClicked: (StoryDomain, Int, android.graphics.Bitmap?) -> Unit,
    val onMoreButtonClicked: (StoryDomain, Int, android.graphics.Bitmap?) -> Unit,
    val onDescriptionExpanded: (StoryDomain, Int) -> Unit,
    val onFollowButtonClicked: (StoryDomain, Int) -> Unit,
    val onImageVisibleChanged: (StoryDomain, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onReservationBadgeClicked: (String) -> Unit,
) : ItemListAdapter<StoryItem, RecyclerView.ViewHolder>() {

    /**
     * Stable ids let RecyclerView match rows across list updates by getItemId instead of by
     * position.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * The id is the story id's String hashCode widened to Long, so a row keeps its id when the
     * list shifts around it.
     */
    override fun getItemId(position: Int): Long {
        val pos = items[position]
        val id = pos.story.storyId
        return id.hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only builds StoryViewHolder, so this cast holds for its holders; any
        // other holder type would throw ClassCastException.
        holder as StoryViewHolder
        val item = items[position]
        with(holder) {
            val domain = item.story
            val storyType = item.type
            val itemImages = domain.imageUrls
            val hasImages = itemImages.isNotEmpty()
            val productDomain = domain.product
            // The story-type layout appears when there is at least one image or a product; for
            // example, a story with no images but a product still shows it.
            val hasContext = hasImages || productDomain != null
            with(binding) {
                storyTypeLayout.setVisibility(if (hasContext) View.VISIBLE else View.GONE)
                // The indicator and the selected-count views show only for two or more images; a
                // story with one image hides both.
                imageIndicatorView.setVisibility(if (itemImages.size > 1) View.VISIBLE else View.GONE)
                imageSelectedCountTextView.setVisibility(if (itemImages.size > 1) View.VISIBLE else View.GONE)
                val userDomain = domain.user
                strokeCircle.setVisibility(if (userDomain.isLive) View.VISIBLE else View.GONE)
                liveBadge.setVisibility(if (userDomain.isLive) View.VISIBLE else View.GONE)

                // Tags alone keep the description view visible, so a blank description with one
                // tag still shows the hashtag line built below.
                val hasContent = domain.description.isNotBlank() || domain.tags.isNotEmpty()
                storyDescriptionTextView.setVisibility(if (hasContent) View.VISIBLE else View.GONE)
                imageRecyclerView.setVisibility(if (itemImages.isNotEmpty()) View.VISIBLE else View.GONE)
                productLayout.setVisibility(if (productDomain != null) View.VISIBLE else View.GONE)
                with(amountBinding) {
                    // A count of zero hides its text view, and any nonzero count shows it.
                    likeCountTextView.setVisibility(if (domain.likeCount != 0) View.VISIBLE else View.GONE)
                    commentCountTextView.setVisibility(if (domain.commentCount != 0) View.VISIBLE else View.GONE)
                }
                // The product count shows only when the story lists more than one product id; with
                // 3 ids it later reads "3".
                productCountTextView.setVisibility(if (domain.productIdList.size > 1) View.VISIBLE else View.GONE)
                // The ?. chain plus isNullOrBlank hides the discount when there is no product or
                // the rate is null or blank.
                productDiscountRateTextView.setVisibility(if (!productDomain?.discountRate.isNullOrBlank()) View.VISIBLE else View.GONE)
                // The follow text appears only on Popular stories whose author is not yet
                // followed.
                followTextView.setVisibility(if (!userDomain.isFollow && storyType == StoryType.Popular) View.VISIBLE else View.GONE)
                // Holders are reused, so the previous row's listener is removed first; without
                // this, each rebind would add another listener to the same image list.
                scrollListener?.let { imageRecyclerView.removeOnScrollListener(it) }
                // A new listener is built on each bind so that it refers to this row's domain and
                // holder.
                scrollListener = StoryScrollListener(
                    binding = binding,
                    actionCallback = ActionCallback(
                        actionTypeSelected = 3,
                        item = holder,
                        itemDomain = domain
                    )
                )
                // Click actions are recreated on every bind with the current position and domain,
                // replacing the listeners the recycled views held.
                firstIcon.setOnClickListener(ImageClickAction(position, domain, holder))
                statusText.setOnClickListener(
                    StoryTextClickAction(
                        item = holder,
                        itemDomain = domain,
                        position = 0
                    )
                )
                headerIcon.setOnClickListener(ItemClickListener(holder, domain, position, 1))
                productLayout.setOnClickListener(ProductLayoutClickAction(position, domain, holder))
                storyDescriptionTextView.onExpandListener = DescriptionExpandAction(position, domain, holder)
                followTextView.setOnClickListener(FollowTextClickAction(holder, domain, position, 1))
                amountBinding.icon.setOnClickListener(FollowClickAction(holder, amountBinding, domain, position))
                amountBinding.footer.setOnClickListener(ClickDispatcher(position, domain, holder))
                amountBinding.panel.setOnClickListener(CommentCountClickAction(holder, domain, position, 1))
                amountBinding.actions.setOnClickListener(StoryShareClickListener(position, domain, holder))
                // The listener is attached only after it is stored on the holder, so
                // onViewRecycled and the next bind can find and remove it.
                scrollListener?.let { imageRecyclerView.addOnScrollListener(it) }
                storyDescriptionTextView.setLinkColor(R.color.colorBlue)

                // A null reservation hides the whole section. A reservation with no content shows
                // the badge with the schedule label. Content with contentType "4" shows the
                // watch-again layout instead of the badge, and any other content type hides the
                // section.
                val showReservation = domain.reservation
                with(binding.contentBinding) {
                    if (showReservation == null) {
                        root.setVisibility(View.GONE)
                    } else {
                        root.setVisibility(View.VISIBLE)
                        if (!showReservation.hasContent) {
                            watchAgainLayout.setVisibility(View.GONE)
                            reservationBadge.setVisibility(View.VISIBLE)
                            titleView.setText(showReservation.getScheduleLabel())
                        } else {
                            if (showReservation.contentType == "4") {
                                watchAgainLayout.setVisibility(View.VISIBLE)
                                reservationBadge.setVisibility(View.GONE)
                            } else {
                                root.setVisibility(View.GONE)
                            }
                        }
                        // The click action is attached in every non-null case, including the
                        // branch that hid the section.
                        root.setOnClick(ReservationBadgeClickAction(holder, showReservation))
                    }
                }
                statusText.setText(userDomain.nickName)
                username.setTimestamp(domain.createdAt)
                // The thumbnail drawable is picked from the user's seller grade and is set whether
                // or not a profile URL exists.
                val profileImageDrawable = ImageSource.fromSellerGrade(
                    userDomain.sellerGrade
                ).toDrawable(root.context)
                thumbnail.setImageDrawable(profileImageDrawable)
                // A remote profile image is requested only when profileUrl is non-null, with the
                // size postfix passed as imageType.
                userDomain.profileUrl?.let { iconUrl ->
                    buildRequest(
                        imageUrl = iconUrl,
                        imageType = ImageType.F_W50_H50.postfix,
                        requestManager = Glide.with(root.context)
                    )
                        .O(ImageOptions.defaultOptions())
                        .b()
                        .into(firstIcon)
                }
                // The text is the trimmed description, then a newline only if that text is
                // non-blank, then the colored hashtag spans. For example, "  Hi " with tags gives
                // "Hi", a newline and the hashtag text, while a blank description gives only the
                // hashtags.
                val list = SpannableStringBuilder(domain.description.trim())
                if (domain.tags.isNotEmpty()) {
                    val colorValue = ContextColors.getColor(root.context, R.color.colorBlue)
                    val hashtagText = HashtagSpans.withHashtags(
                        domain.tags,
                        colorValue,
                        onHashtagClick = HashtagClickHandler(position, domain, holder)
                    )
                    if (list.isNotBlank()) list.append("\n")
                    list.append(hashtagText)
                }
                storyDescriptionTextView.setText(list)
                // A story with no images may show up to 10 description lines, and any image limits
                // it to 3.
                storyDescriptionTextView.setMaxLine(if (itemImages.isEmpty()) 10 else 3)
                // LinkMovementMethod sends touches to clickable spans, which the hashtag click
                // handler needs in order to receive taps.
                storyDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance())
                amountBinding.icon.setSelected(domain.isLike)
                with(amountBinding) {
                    likeCountTextView.setNumberText(domain.likeCount.toString())
                    commentCountTextView.setNumberText(domain.commentCount.toString())
                }
                // Each image URL is wrapped as a StoryImageItem for the nested image adapter.
                imageAdapter.submitList(itemImages.map { StoryImageItem(it) })
                // Product views are filled only when a product exists. A null imageUrl becomes an
                // empty string, so the requested URL is only the size postfix.
                productDomain?.let {
                    Glide.with(root.context)
                        .load((it.imageUrl ?: "") + ImageType.F_W50_H50.postfix)
                        .o(R.drawable.ic_launcher_background)
                        .f(R.drawable.image_no)
                        .O(ImageOptions.defaultOptions())
                        .B(ImageRequestListener(StoryViewHolder.IMAGE_MARGIN), true)
                        .e(ImageTransitionOptions.fade)
                        .into(badgeIcon)
                    priceText.setText(it.productName)
                    productDiscountRateTextView.setText(it.discountRate)
                    countText.setText(it.price)
                    productCountTextView.setText(domain.productIdList.size.toString())
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row gets the same holder type. The callbacks are passed by
     * position and must stay in StoryViewHolder's parameter order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val destinationViewGroup = DetailScreenBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return StoryViewHolder(
            destinationViewGroup,
            onProfileImageClicked,
            onSellerNameClicked,
            onProductClicked,
            onStoryImageClicked,
            onLikeButtonClicked,
            onLikeCountClicked,
            onCommentButtonClicked,
            onShareButtonClicked,
            onMoreButtonClicked,
            onDescriptionExpanded,
            onFollowButtonClicked,
            onImageVisibleChanged,
            onHashtagClicked,
            onReservationBadgeClicked
        )
    }

    /**
     * Detaches the holder's scroll listener when its view is recycled. The holder keeps the
     * reference, and the removal at the next bind runs on it again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as StoryViewHolder
        super.onViewRecycled(holder)
        val listener = holder.scrollListener
        holder.binding.imageRecyclerView.let {
            if (listener != null) it.removeOnScrollListener(listener)
        }
    }
}

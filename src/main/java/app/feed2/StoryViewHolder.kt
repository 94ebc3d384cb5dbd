/*
 * Binds one story to a feed row. The row has a horizontal image pager with page dots, an author
 * header, a product badge, a live-reservation row, a description with clickable hashtags, and
 * like, comment, share and more actions. Every user action goes to a constructor callback with the
 * story and its row position. Construction wires the image list once. bind must run again on each
 * reuse, and it resets every view's visibility and listener from the new story.
 */
package app.feed2

import android.graphics.Bitmap
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.story.domain.StoryDomain
import app.list.click.PagerScrollListener as StoryScrollListener
import capture.ViewCapturer
import app.ui.binding2.DetailScreenBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.common2.DensityUtils
import app.common2.dpToPx
import app.common2.setOnClick as setOnSingleClickListener
import app.image.defaultRequestOptions
import app.main.navigation.SellerGradeDrawableMapper
import co.dalleno.common.ui.model.ImageType
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import feed.story.image.StoryImageAdapter
import feed.story.image.StoryImageItem
import show.grip.domain.model.SellerGradeType
import ui.widget.HashtagSpans

class StoryViewHolder(
    val binding: DetailScreenBinding,
    val onProfileImageClicked: (StoryDomain, Int) -> Unit,
    val onSellerNameClicked: (String) -> Unit,
    val onProductClicked: (StoryDomain, Int, Int) -> Unit,
    onStoryImageClicked: (List<String>, Int) -> Unit,
    val onLikeButtonClicked: (Boolean, Int, StoryDomain, Int) -> Unit,
    val onLikeCountClicked: (StoryDomain, Int) -> Unit,
    val onCommentButtonClicked: (String, String, Int) -> Unit,
    val onShareButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onMoreButtonClicked: (StoryDomain, Int, Bitmap) -> Unit,
    val onDescriptionExpanded: (StoryDomain, Int) -> Unit,
    val onFollowButtonClicked: (StoryDomain, Int) -> Unit,
    val onImageVisibleChanged: (StoryDomain, Int) -> Unit,
    val onHashtagClicked: (String, StoryDomain, Int) -> Unit,
    val onLiveReservationClicked: (String) -> Unit,
    val sourceTag: String?
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Kept so the next bind can remove it; it is null until the first bind.
     */
    var handler: StoryScrollListener? = null
    lateinit var onImagesChanged: (List<String>, Int) -> Unit
    /**
     * The adapter reports (index, urls), and the lambda swaps them into the (urls, index) order
     * that the constructor callback takes.
     */
    val imageAdapter = StoryImageAdapter { index, imageUrls -> onStoryImageClicked(imageUrls, index) }
    val viewCapture = ViewCapturer()

    init {
        val r = binding.list
        r.layoutManager = LinearLayoutManager(r.context, RecyclerView.HORIZONTAL, false)
        r.adapter = imageAdapter
        // With no item animator, pages resubmitted on rebind swap in without change animations.
        r.itemAnimator = null
        val snap = PagerSnapHelper()
        val indicator = binding.pagerIndicator
        indicator.attachToRecyclerView(r, snap)
        // keep the page dots in sync with the image list
        val obs = indicator.adapterDataObserver
        imageAdapter.registerAdapterDataObserver(obs)
        // PagerSnapHelper makes each fling settle on exactly one image.
        snap.attachToRecyclerView(r)
    }

    /**
     * Shows [story] at [position] and sets the row's clicks; [sourceTag] is the signed-in user's
     * id, whose own stories get no follow button.
     */
    fun bind(story: StoryDomain, position: Int) = with(binding) {
        val imageUrls = story.imageUrls
        val product = story.product
        val user = story.user
        // This is an equality check, so a null sourceTag matches only a null userId.
        val isMine = user.userId == sourceTag
        // The container hides only when there are neither images nor a product. For example, a
        // product with no images keeps it visible while the image list below is hidden.
        container.visibility = if (imageUrls.isEmpty() && product == null) View.GONE else View.VISIBLE
        // A single image has no pages to switch, so the dots and the note need two or more images.
        pagerIndicator.visibility = if (imageUrls.size > 1) View.VISIBLE else View.GONE
        noteText.visibility = if (imageUrls.size > 1) View.VISIBLE else View.GONE
        menuFirstIcon.visibility = if (user.isLive) View.VISIBLE else View.GONE
        menuSecondIcon.visibility = if (user.isLive) View.VISIBLE else View.GONE
        val hashtags = story.tags
        description.visibility = if (story.description.isBlank() && hashtags.isEmpty()) View.GONE else View.VISIBLE
        list.visibility = if (imageUrls.isNotEmpty()) View.VISIBLE else View.GONE
        badgeLayout.visibility = if (product != null) View.VISIBLE else View.GONE
        amount.amount.visibility = if (story.likeCount != 0) View.VISIBLE else View.GONE
        amount.total.visibility = if (story.commentCount != 0) View.VISIBLE else View.GONE
        // The count badge shows only for two or more linked products.
        captionText.visibility = if (story.productIdList.size > 1) View.VISIBLE else View.GONE
        // A null product makes the safe call yield null, which also hides the discount text.
        infoText.visibility = if (!product?.discountRate.isNullOrBlank()) View.VISIBLE else View.GONE
        // The follow button appears only for authors the user does not follow and whose stories
        // are not the user's own.
        menuAction.visibility = if (!user.isFollow && !isMine) View.VISIBLE else View.GONE
        // Both views are hidden on every bind and nothing here shows them again.
        secondaryText.visibility = View.GONE
        secondaryButton.visibility = View.GONE

        // The previous bind's page listener is replaced, so a recycled row reports its own story.
        handler?.let { list.removeOnScrollListener(it) }
        handler = StoryScrollListener(this) { page -> onImageVisibleChanged(story, page) }.also { list.addOnScrollListener(it) }
        profile.setOnSingleClickListener { _ -> onProfileImageClicked(story, position) }
        statusText.setOnSingleClickListener { _ -> onSellerNameClicked(user.userId) }
        // The bitmap is taken at click time from the whole row root, not just storyLayout.
        menu.setOnClickListener { onMoreButtonClicked(story, position, viewCapture.capture(root)) }
        amount.actions.setOnClickListener { onShareButtonClicked(story, position, viewCapture.capture(root)) }
        badgeLayout.setOnClickListener { onProductClicked(story, story.productIdList.size, position) }
        description.onExpandListener = { onDescriptionExpanded(story, position) }
        // The like is toggled from the story as shown, with the count it will have afterwards.
        amount.icon.setOnClickListener {
            // For example, an unliked story with 4 likes reports true and 5, and a liked one with
            // 5 reports false and 4.
            val isLike = !story.isLike
            onLikeButtonClicked(isLike, if (isLike) story.likeCount + 1 else story.likeCount - 1, story, position)
        }
        amount.amount.setOnClickListener { onLikeCountClicked(story, position) }
        amount.panel.setOnClickListener { onCommentButtonClicked(story.storyId, user.userId, position) }
        menuAction.setOnClickListener { onFollowButtonClicked(story, position) }
        // With no reservation the tap does nothing; the row is hidden in that case anyway.
        actions.root.setOnSingleClickListener { _ ->
            story.reservation?.let { onLiveReservationClicked(it.reservationId) }
        }

        val reservation = story.reservation
        actions.run {
            // No reservation hides the row; one not yet held shows its date and time; one held
            // with content shows the content row.
            if (reservation == null) {
                root.visibility = View.GONE
            } else if (!reservation.hasContent) {
                root.visibility = View.VISIBLE
                contentContainer.visibility = View.GONE
                actionsContainer.visibility = View.VISIBLE
                titleView.text = reservation.formattedScheduledDay + " " + reservation.formattedScheduledTime
            } else {
                root.visibility = View.VISIBLE
                contentContainer.visibility = View.VISIBLE
                actionsContainer.visibility = View.GONE
            }
        }

        statusText.text = user.userName
        date.setTimestamp(story.createdAt)
        // A null seller grade is looked up as code -1.
        val userGrade = SellerGradeType.findByCode(user.sellerGrade ?: -1)
        statusIcon.setImageDrawable(SellerGradeDrawableMapper(root.context).getGradeDrawable(userGrade))
        Glide.with(root.context)
            .load(user.profileUrl + ImageType.F_W50_H50.postfix)
            .apply(defaultRequestOptions())
            .circleCrop()
            .into(profile)

        // A newline separates the text from the hashtags only when both are present.
        val builder = SpannableStringBuilder(story.description.trim())
        if (hashtags.isNotEmpty()) {
            val hashtagBuilder = HashtagSpans.withHashtags(
                hashtags,
                ContextCompat.getColor(root.context, 2131100248),
                { hashtag -> onHashtagClicked(hashtag, story, position) })
            // The description was trimmed, so a whitespace-only text followed by tags gets no
            // leading newline.
            if (!builder.isBlank()) {
                builder.append("\n")
            }
            builder.append(hashtagBuilder)
        }
        description.setText(builder)
        // Text-only stories get 10 lines, stories with images 3.
        description.setMaxLine(if (imageUrls.isEmpty()) 10 else 3)
        // LinkMovementMethod lets the clickable hashtag spans receive taps.
        description.setMovementMethod(LinkMovementMethod.getInstance())
        amount.icon.isSelected = story.isLike
        amount.amount.setNumberText(story.likeCount.toString())
        amount.total.setNumberText(story.commentCount.toString())
        // The list is resubmitted on every bind, and the observer registered in init keeps the
        // page dots in step.
        imageAdapter.submitList(imageUrls.map { StoryImageItem(it) })

        // With no product these views are not rewritten, but the badge that holds them was already
        // hidden above.
        if (product != null) {
            Glide.with(root.context)
                .load((product.imageUrl ?: "") + ImageType.F_W50_H50.postfix)
                .apply(defaultRequestOptions())
                .transform(RoundedCorners(5.dpToPx))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headerIcon)
            titleText.text = product.productName
            infoText.text = product.discountRate
            priceText.text = product.price
            captionText.text = story.productIdList.size.toString()
        }
    }

    companion object {
        val SPACING = DensityUtils.dp(5)
    }
}

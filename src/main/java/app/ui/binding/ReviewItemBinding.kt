/*
 * Binds a ContentEditModel to a review card that shows product details, review text, images, tags
 * and a like button. Two dirty bits drive executeBindings: 0x1 when setViewModel stores a model,
 * and 0x2 from invalidateAll, which also attaches four fixed click listeners. No LiveData is
 * observed, so the views refresh only when a model is set or everything is invalidated, not when
 * the model's values change by themselves. Clicks come back through ClickAdapter ids to
 * onItemClick, which hands the matching action from the current model to ActionDispatcher.
 */
package app.ui.binding

import show.grip.R
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding6.ImageFlipperBindings
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.model4.ContentEditModel
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import co.dalleno.common.flipper.image.ImageFlipper
import flipperimage.FlipperImage
import co.dalleno.common.number.text.ui.NumberTextView
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.FixedLottieAnimationView
import co.dalleno.common.ui.widget.GlideImageView
import co.dalleno.common.ui.widget.RoundedConstraintLayout
import common.number.binding.bindNumberText
import recyclerbinding.setupList
import show.grip.presentation.shared.view.ReviewView
import show.grip.presentation.shared.widget.CheckableLottieView

/**
 * Each superclass view comes from a fixed slot of the mapBindings array. A layout with another
 * view type at that slot throws ClassCastException here.
 */
class ReviewItemBinding private constructor(c: DataBindingComponent?, view: View, vararg bindings: Any?) :
    IncludedCaptureViewBinding(c, view, bindings[22] as ImageView, bindings[21] as TextView, bindings[24] as RecyclerView, bindings[11] as FixedLottieAnimationView, bindings[16] as
        TextView, bindings[13] as GlideImageView, bindings[14] as TextView, bindings[15] as
        TextView, bindings[12] as RoundedConstraintLayout, bindings[5] as
    ReviewView, bindings[18] as NumberTextView, bindings[7] as ImageFlipper, bindings[1] as
    RoundedConstraintLayout, bindings[6] as ConstraintLayout, bindings[17] as TextView, bindings[9] as
    ReviewView, bindings[20] as CheckableLottieView, bindings[10] as TextView), ClickAdapter.Callback {

  /**
   * Uses 30 slots; the views listed in sViewsWithIds fill slots 26 to 29.
   */
  constructor(c: DataBindingComponent?, view: View) : this(c, view,
      *ViewDataBinding.mapBindings(c, view, 30, null, sViewsWithIds))

  /**
   * -1 marks every bit as pending until init's invalidateAll replaces it with 0x2.
   */
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Only id 7 is accepted, and its value must be a ContentEditModel or null, or the cast throws.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    if (variableId != 7) return false
    setViewModel(variable as ContentEditModel?)
    return true
  }

  /**
   * These views are held here rather than in the superclass; init takes each one from its slot.
   */
  @JvmField
  val mDividerView: View

  @JvmField
  val mContainer: ConstraintLayout

  @JvmField
  val mTitleText: TextView

  @JvmField
  val mSubtitleText: TextView

  @JvmField
  val mIconImage: ImageView

  @JvmField
  val mLogoImage: ImageView

  @JvmField
  val mBadgeImage: ImageView

  @JvmField
  val mCallback2: ClickAdapter

  @JvmField
  val mCallback3: ClickAdapter

  @JvmField
  val mCallback4: ClickAdapter

  @JvmField
  val mCallback1: ClickAdapter

  @JvmField
  val mCallback5: ClickAdapter

  init {
    // Checks the types of the slots filled through sViewsWithIds; a mismatch fails construction.
    bindings[28] as RoundedConstraintLayout
    bindings[27] as ImageView
    bindings[26] as ImageView
    bindings[29] as ImageView
    // Clears the binding markers that mapBindings read, on every bound view.
    coverImage.setTag(null)
    titleText.setTag(null)
    tagList.setTag(null)
    animationView.setTag(null)

    (bindings[0] as ConstraintLayout).setTag(null)
    mDividerView = bindings[19] as View
    mDividerView.setTag(null)

    mContainer = bindings[2] as ConstraintLayout
    mContainer.setTag(null)

    mTitleText = bindings[23] as TextView
    mTitleText.setTag(null)

    mSubtitleText = bindings[25] as TextView
    mSubtitleText.setTag(null)

    mIconImage = bindings[3] as ImageView
    mIconImage.setTag(null)

    mLogoImage = bindings[4] as ImageView
    mLogoImage.setTag(null)

    mBadgeImage = bindings[8] as ImageView
    mBadgeImage.setTag(null)

    subtitleText.setTag(null)
    photo.setTag(null)
    ownerText.setTag(null)
    dateText.setTag(null)
    cardLayout.setTag(null)
    reviewView.setTag(null)
    scoreText.setTag(null)
    imageFlipper.setTag(null)
    bottomLayout.setTag(null)
    rootLayout.setTag(null)
    actionText.setTag(null)
    replyReviewView.setTag(null)
    likeButton.setTag(null)
    likeCountText.setTag(null)

    // The callbacks exist before invalidateAll, so the first pass, under bit 0x2, can attach them.
    this.setRootTag(view)
    this.mCallback2 = ClickAdapter(this, 2)
    this.mCallback3 = ClickAdapter(this, 3)
    this.mCallback4 = ClickAdapter(this, 4)
    this.mCallback1 = ClickAdapter(this, 1)
    this.mCallback5 = ClickAdapter(this, 5)
    this.invalidateAll()
  }

  /**
   * Overwrites all bits with 0x2. Since 0x2 lies inside mask 0x3, the next pass rebinds every view
   * as well as the listeners.
   */
  public override fun invalidateAll(){
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if(mDirtyFlags != 0L){
        return true
      }
    }
    return false
  }

  /**
   * Nothing is registered for observation, so no field change ever marks this binding dirty.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false


  /**
   * Bit 0x1 rebinds the values but leaves the fixed listeners alone; those listeners read
   * contentModel when clicked.
   */
  public override fun setViewModel(ViewModel: ContentEditModel?){
    this.contentModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(7)
    super.requestRebind()
  }

  /**
   * The bits are copied and cleared under the lock, so a setViewModel during this pass sets a new
   * bit and requests another pass.
   */
  protected override fun executeBindings() {
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val contentModel = this.contentModel
    // These defaults stand for a null model: null texts and lists, a clip level of 0, and false
    // for both like flags.
    var contentModelTitle: CharSequence? = null
    var contentModelClipLevel: Float = 0.0F
    var contentModelScore: String? = null
    var contentModelLikeEnabled: Boolean = false
    var contentModelImages: List<FlipperImage>? = null
    var contentModelPhotoUrl: String? = null
    var contentModelSubtitle: String? = null
    var contentModelLiked: Boolean = false
    var contentModelActionText: String? = null
    var contentModelDate: String? = null
    var contentModelReview: String? = null
    var contentModelOwner: CharSequence? = null
    var contentModelTags: List<String>? = null
    var contentModelHeadline: CharSequence? = null
    var contentModelIconUrl: String? = null
    var containerVisibility: Int = 0
    var rootLayoutVisibility: Int = 0
    var animationVisibility: Int = 0
    var subtitleVisibility: Int = 0
    // Either bit enters here, but the model's values are read only when the model is non-null.
    if ((dirtyFlags and 0x3L) != 0L) {
      var contentModelExpanded: Boolean = false
      var contentModelAnimated: Boolean = false
      var contentModelSubtitleVisible: Boolean = false
      if(contentModel != null) {
        contentModelExpanded = contentModel.hasBackgroundImage()
        contentModelTitle = contentModel.getLikeCountText()
        contentModelClipLevel = contentModel.getRating()
        contentModelAnimated = contentModel.isProductLive()
        contentModelScore = contentModel.getReviewScore()
        contentModelLikeEnabled = contentModel.isLikeEnabled()
        contentModelImages = contentModel.getMedias()
        contentModelPhotoUrl = contentModel.getProductImageUrl()
        contentModelSubtitle = contentModel.getPrice()
        contentModelLiked = contentModel.isLiked()
        contentModelActionText = contentModel.getReviewCountText()
        contentModelDate = contentModel.getDiscountRate()
        contentModelSubtitleVisible = contentModel.isLikeSummaryVisible()
        contentModelReview = contentModel.getReviewText()
        contentModelOwner = contentModel.getProductName()
        contentModelTags = contentModel.getLikedUserProfiles()
        contentModelHeadline = contentModel.getCommentCountText()
        contentModelIconUrl = contentModel.getBackgroundImageUrl()
      }
      // These bits only note, in the local copy, which branch each flag took; they are never
      // stored back.
      if (contentModelExpanded) {
        dirtyFlags = dirtyFlags or 0xa0L
      } else {
        dirtyFlags = dirtyFlags or 0x50L
      }
      if (contentModelAnimated) {
        dirtyFlags = dirtyFlags or 0x200L
      } else {
        dirtyFlags = dirtyFlags or 0x100L
      }
      if (contentModelSubtitleVisible) {
        dirtyFlags = dirtyFlags or 0x8L
      } else {
        dirtyFlags = dirtyFlags or 0x4L
      }
      // Example: when hasBackgroundImage is true, mContainer shows and rootLayout is GONE; when
      // false, the reverse. Exactly one of the two is visible.
      containerVisibility = if (contentModelExpanded) View.VISIBLE else View.GONE
      rootLayoutVisibility = if (contentModelExpanded) View.GONE else View.VISIBLE
      // isProductLive drives both animationView and likeCountText, which share animationVisibility
      // below.
      animationVisibility = if (contentModelAnimated) View.VISIBLE else View.GONE
      subtitleVisibility = if (contentModelSubtitleVisible) View.VISIBLE else View.GONE
    }
    // Bit 0x2 comes only from invalidateAll. coverImage fires id 5, mDividerView id 3, cardLayout
    // id 2 and bottomLayout id 1.
    if ((dirtyFlags and 0x2L) != 0L) {
      coverImage.setOnClickListener(mCallback5)
      mDividerView.setOnClickListener(mCallback3)
      cardLayout.setOnClickListener(mCallback2)
      bottomLayout.setOnClickListener(mCallback1)
    }
    if ((dirtyFlags and 0x3L) != 0L) {
      TextBindingAdapter.setText(titleText, contentModelTitle)
      tagList.setupList(contentModelTags)
      animationView.setVisibility(animationVisibility)
      mContainer.setVisibility(containerVisibility)
      TextBindingAdapter.setText(mTitleText, contentModelHeadline)
      mSubtitleText.setVisibility(subtitleVisibility)
      // The icon loads the background image URL with a fixed image type, and both clip-level views
      // take the same rating.
      ImageViewBindings.loadImage(mIconImage, contentModelIconUrl, ImageType.W_W560, false, false)
      ImageViewBindings.setClipLevel(mLogoImage, contentModelClipLevel)
      ImageViewBindings.setClipLevel(mBadgeImage, contentModelClipLevel)
      TextBindingAdapter.setText(subtitleText, contentModelSubtitle)
      ImageViewBindings.setImageUrl(photo, contentModelPhotoUrl)
      TextBindingAdapter.setText(ownerText, contentModelOwner)
      TextBindingAdapter.setText(dateText, contentModelDate)
      // A null review, including the default left by a null model, is bound as empty text.
      reviewView.setReview(contentModelReview ?: "")
      bindNumberText(scoreText, contentModelScore)
      ImageFlipperBindings.submitImages(imageFlipper, contentModelImages, false)
      rootLayout.setVisibility(rootLayoutVisibility)
      TextBindingAdapter.setText(actionText, contentModelActionText)
      replyReviewView.setReview(contentModelReview ?: "")
      // isLiked checks the like button, while isLikeEnabled sets both its enabled state and its
      // clickability. Its listener is reattached on every model bind, unlike the four fixed ones.
      likeButton.setChecked(contentModelLiked)
      ViewBindingAdapter.setViewEnabled(likeButton, contentModelLikeEnabled)
      likeButton.setOnClickListener(mCallback4)
      likeButton.setClickable(contentModelLikeEnabled)
      likeCountText.setVisibility(animationVisibility)
    }
  }

  /**
   * Ids 3 and 4 both run the like action, one from mDividerView and one from the like button. A
   * click with a null model is ignored.
   */
  public override fun onItemClick(viewId: Int, view: View) {
    when (viewId) {
      1 -> contentModel?.let { ActionDispatcher.invokeAction(it.getOnReviewClick()) }
      2 -> contentModel?.let { ActionDispatcher.invokeAction(it.getOnProductClick()) }
      3 -> contentModel?.let { ActionDispatcher.invokeAction(it.getOnLikeClick()) }
      4 -> contentModel?.let { ActionDispatcher.invokeAction(it.getOnLikeClick()) }
      5 -> contentModel?.let { ActionDispatcher.invokeAction(it.getOnCommentClick()) }
    }
  }

  companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray?

    init {
      // Keys are view ids and values are slots in the mapBindings array, for views found by id
      // rather than by a binding tag.
      var sparseIntArray:SparseIntArray? = null
      sparseIntArray=SparseIntArray()
      sparseIntArray.put(2131364534, 26)
      sparseIntArray.put(2131364533, 27)
      sparseIntArray.put(R.id.reviewView, 28)
      sparseIntArray.put(R.id.likeCountText, 29)
      sViewsWithIds=sparseIntArray
    }
  }
}

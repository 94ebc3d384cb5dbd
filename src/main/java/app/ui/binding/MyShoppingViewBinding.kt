/*
 * Binds the my shopping screen: a profile header, seventeen menu rows and two banner includes
 * inside a pull-to-refresh scroll view. The view model's fourteen LiveData values fill local
 * fields 0-13, and each banner model's visibility LiveData fills 14 or 15. Setters and LiveData
 * callbacks only OR bits into dirtyFlags and request a rebind. executeBindings clears the flags,
 * re-reads just the values whose own bit, the model bit or the full bit is set, and then runs both
 * banner bindings. Refresh gestures and the 21 clickable views call back into the view model
 * through adapters keyed by source id.
 */
package app.ui.binding

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.binding6.ImageViewBindings
import app.binding6.SwipeRefreshBindings
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import co.dalleno.common.ui.widget.GlideImageView
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.shared.view.MyShoppingItemView

/**
 * The binding of my_shopping_view (the mapper's `MyShoppingViewBindingImpl`). mapBindings fills 26
 * slots: 0 refresh layout, 1 scroll view, 2 column, 3-6 header, 7-23 menu rows, 24-25 the two
 * banner includes. Local fields 0-13 are the model's LiveData, 14-15 the banners' visibility.
 */
class MyShoppingViewBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>,
) : ShoppingListBinding(
    component,
    view,
    16,
    bindings[0] as NestedSwipeRefreshLayout,
    bindings[1] as NestedScrollView,
    bindings[3] as GlideImageView,
    bindings[4] as TextView,
    bindings[5] as TextView,
    bindings[6] as GlideImageView,
    bindings[24] as PagerBinding,
    bindings[25] as PagerBinding,
    Array(17) { bindings[7 + it] as MyShoppingItemView },
), ClickAdapter.Callback, RefreshAdapter.Callback {

    // Slots 24 and 25 come back as the banners' bindings rather than views, as placed by
    // sIncludes.
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 26, sIncludes, null))

    // Bits 0-15 local fields, 16 view model, 17 top banner, 18 bottom banner, 19 everything.
    var dirtyFlags = -1L

    private val refreshListener = RefreshAdapter(this, 1)

    /** Header views first (source ids 2-5), then the rows in slot order (6-22). */
    private val clickViews: List<View> =
        listOf(profileImage, nicknameText, followingText, gradeImage, orderItem, couponItem, pointItem, reviewItem,
            inquiryItem, boosterItem, shippingItem, eventItem, inviteItem, businessLicenseItem, termsItem, privacyItem,
            youthProtectionItem, locationPolicyItem, operationPolicyItem, sellerTermsItem, paidServiceItem)

    // Listener i gets source id i + 2, so the order of clickViews must match the when in
    // onItemClick: index 0, profileImage, is id 2, and index 20, paidServiceItem, is id 22.
    private val clickListeners = clickViews.indices.map { ClickAdapter(this, it + 2) }

    init {
        setContainedBinding(topBanner)
        setContainedBinding(bottomBanner)
        refreshLayout.tag = null
        scrollView.tag = null
        (bindings[2] as View).tag = null
        // Slots 3-23 are the header and row views; 24 and 25 hold bindings, not views, so the loop
        // stops at 23.
        for (i in 3..23) (bindings[i] as View).tag = null
        setRootTag(view)
        invalidateAll()
    }

    // A refresh gesture before a model is set is dropped.
    override fun onRefreshRequested() {
        viewModel?.refresh()
    }

    override fun onItemClick(sourceId: Int, view: View?) {
        // A click before a model is set is dropped.
        val model = viewModel ?: return
        when (sourceId) {
            2 -> model.onImageClick()
            3 -> model.onNicknameClick()
            4 -> model.onFollowingClick()
            5 -> model.onGradeClick()
            6 -> model.onOrderClick()
            7 -> model.onCouponClick()
            8 -> model.onPointClick()
            9 -> model.onReviewClick()
            10 -> model.onInquiryClick()
            11 -> model.onBoosterClick()
            12 -> model.onShippingClick()
            13 -> model.onEventClick()
            14 -> model.onInviteClick()
            15 -> model.onBusinessLicenseClick()
            16 -> model.onTermsClick()
            17 -> model.onPrivacyClick()
            18 -> model.onYouthProtectionClick()
            19 -> model.onLocationPolicyClick()
            20 -> model.onOperationPolicyClick()
            21 -> model.onSellerTermsClick()
            22 -> model.onPaidServiceClick()
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }
        // Pending work in either banner binding also counts.
        return topBanner.hasPendingBindings() || bottomBanner.hasPendingBindings()
    }

    override fun invalidateAll() {
        // Assigns instead of ORing, since bit 19 passes every check in executeBindings.
        synchronized(this) { dirtyFlags = 1L shl 19 }
        topBanner.invalidateAll()
        bottomBanner.invalidateAll()
        requestRebind()
    }

    // No id is accepted here; the model and the banner models reach this binding only through the
    // typed setters below.
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setViewModel(viewModel: MyShoppingViewModel.MyShoppingBindingModel?) {
        this.viewModel = viewModel
        // Bit 16 passes changed() for all fourteen model values, so each is re-read and
        // re-registered against the new model; a null model unregisters them and binds null texts
        // and false flags.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 16) }
        requestRebind()
    }

    override fun setTopBannerModel(topBannerModel: MyShoppingViewModel.SectionBindingModel?) {
        this.topBannerModel = topBannerModel
        // Bit 17 reapplies the top banner's model and re-reads its visibility.
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 17) }
        requestRebind()
    }

    override fun setBottomBannerModel(bottomBannerModel: MyShoppingViewModel.SectionBindingModel?) {
        this.bottomBannerModel = bottomBannerModel
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl 18) }
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        topBanner.setLifecycleOwner(lifecycleOwner)
        bottomBanner.setLifecycleOwner(lifecycleOwner)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only whole-value LiveData changes on slots 0-15 mark a bit; for example, a nickname
        // change arrives as slot 2 and sets 1 shl 2 = 4.
        if (localFieldId !in 0..15 || fieldId != BR._all) return false
        synchronized(this) { dirtyFlags = dirtyFlags or (1L shl localFieldId) }
        return true
    }

    /** Registers [data] under [localFieldId] and returns its current value. */
    private fun <T> read(localFieldId: Int, data: LiveData<T>?): T? {
        // Moves the observer in this slot to data, dropping the one for any previous LiveData;
        // null data just unregisters and yields null.
        updateLiveDataRegistration(localFieldId, data)
        return data?.value
    }

    override fun executeBindings() {
        val dirty: Long
        synchronized(this) {
            dirty = dirtyFlags
            // Read and cleared under the lock, so changes during the pass set fresh bits for a
            // later one.
            dirtyFlags = 0L
        }
        val model = viewModel
        val all = 1L shl 19
        val modelBit = 1L shl 16
        // True when the field's own bit, the model bit 16 or the full bit 19 is set. With dirty =
        // 4, only changed(2) holds, so only the nickname is rebound.
        fun changed(field: Int) = dirty and ((1L shl field) or modelBit or all) != 0L

        // The refresh and click listeners never change, so they are attached only on the full
        // pass.
        if (dirty and all != 0L) {
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, refreshListener)
            clickViews.forEachIndexed { index, clickView -> clickView.setOnClickListener(clickListeners[index]) }
        }
        if (changed(0)) SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, ViewDataBinding.safeUnbox(read(0, model?.refreshing)))
        if (changed(1)) ImageViewBindings.setImageUrl(profileImage, read(1, model?.profileImageUrl))
        if (changed(2)) nicknameText.text = read(2, model?.nickname)
        if (changed(3)) followingText.text = read(3, model?.followingCount)
        if (changed(4)) ImageViewBindings.setImageUrl(gradeImage, read(4, model?.gradeImageUrl))
        if (changed(5)) orderItem.setDesc(read(5, model?.orderCount))
        if (changed(6)) couponItem.setDesc(read(6, model?.couponCount))
        if (changed(7)) pointItem.setDesc(read(7, model?.pointAmount))
        // A null color leaves the title color as it is rather than resetting it.
        if (changed(8)) read(8, model?.pointColor)?.let { pointItem.setTitleTextColor(it) }
        if (changed(9)) reviewItem.setDesc(read(9, model?.reviewCount))
        if (changed(10)) inquiryItem.setDesc(read(10, model?.inquiryCount))
        if (changed(11)) inquiryItem.setBadgeVisible(ViewDataBinding.safeUnbox(read(11, model?.hasNewInquiry)))
        if (changed(12)) inviteItem.setTitleText(read(12, model?.inviteDescription))
        // A null or unset flag hides the invite row.
        if (changed(13)) inviteItem.visibility = if (ViewDataBinding.safeUnbox(read(13, model?.isInviteVisible))) View.VISIBLE else View.GONE

        val topBit = (1L shl 14) or (1L shl 17) or all
        if (dirty and topBit != 0L) {
            // A visibility-only change (bit 14) leaves the banner's model alone; only a new banner
            // model or a full pass hands it over.
            if (dirty and ((1L shl 17) or all) != 0L) topBanner.setViewModel(topBannerModel)
            // Slot 14 is re-registered on every entry, so a new banner model moves the observer to
            // its isVisible; a null value hides the banner.
            val visible = ViewDataBinding.safeUnbox(read(14, topBannerModel?.isVisible))
            topBanner.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val bottomBit = (1L shl 15) or (1L shl 18) or all
        if (dirty and bottomBit != 0L) {
            if (dirty and ((1L shl 18) or all) != 0L) bottomBanner.setViewModel(bottomBannerModel)
            val visible = ViewDataBinding.safeUnbox(read(15, bottomBannerModel?.isVisible))
            bottomBanner.root.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Both banners are executed on every pass, so their own dirty state is flushed even when
        // nothing here changed.
        executeBindingsOn(topBanner)
        executeBindingsOn(bottomBanner)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(26).apply {
            // Both banner includes sit in the column (slot 2) and share one layout.
            setIncludes(
                2,
                arrayOf("banner_item_multi_image_view", "banner_item_multi_image_view"),
                intArrayOf(24, 25),
                intArrayOf(2131558444, 2131558444),
            )
        }
    }
}

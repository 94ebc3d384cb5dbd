/*
 * Binds a shopping profile screen's views to an ExtendedScreenState and four item and promo
 * sources. It also turns view clicks, a swipe refresh and scroll selections back into screen-state
 * events. Setters and LiveData change callbacks each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears those bits under the lock, reads only the LiveData
 * whose bits are set, and writes only the views whose masks match. Bits 0 to 18 track LiveData by
 * local field id, bit 19 the screen state, bits 20 to 23 the four sources and bit 24 a full
 * refresh. Six included bindings get their models, screen state, lifecycle owner and
 * pending-binding flushes from this class, while clicks come back through onItemClick, onRefresh
 * or onSelected and go out through ActionDispatcher.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import app.binding6.SwipeRefreshBindings
import app.binding6.ViewBindings
import app.binding6.VisibilityBindingAdapter
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.listeners.RefreshAdapter
import app.listeners.SelectionAdapter
import app.model4.PagerBinder
import app.shopping.model.ProfileHomeListBinder
import live.viewmodel2.EventDispatcher2
import app.ui.contract.ExtendedScreenState
import co.dalleno.common.ui.widget.NestedSwipeRefreshLayout
import show.grip.presentation.shared.view.MyShoppingItemView

/**
 * The private constructor takes the array built by mapBindings and passes the superclass the
 * entries it expects, picked by index: slot 0 is the refresh layout, slot 1 the scroll view and
 * slots 17 to 22 the included bindings. The public constructor below is the only way in, and it
 * builds that array.
 */
class ShoppingProfileBinding private constructor(c: DataBindingComponent?, view: View, os: Array<Any?>) : ShoppingListBinding(c, view, os[19] as ImageListBinding, os[20] as ImageListBinding, os[15] as MyShoppingItemView, os[13] as TextView, os[21] as PagerBinding, os[22] as ListBinding2, os[16] as ContentLoadingProgressBar, os[12] as MyShoppingItemView, os[10] as MyShoppingItemView, os[9] as MyShoppingItemView, os[7] as MyShoppingItemView, os[11] as MyShoppingItemView, os[17] as SearchRecentBinding, os[1] as NestedScrollView, os[6] as MyShoppingItemView, os[0] as NestedSwipeRefreshLayout, os[18] as PagerBinding), ClickAdapter.Listener, RefreshAdapter.Listener, SelectionAdapter.Listener {

    /**
     * mapBindings walks the view tree and fills 25 slots, using sIncludes to place included
     * layouts and sViewsWithIds to place views that are known only by their id.
     */
    constructor(c: DataBindingComponent?, view: View) : this(c, view, ViewDataBinding.mapBindings(c, view, 25, sIncludes, sViewsWithIds))

    // declared before the init block so that invalidateAll() there is not overwritten
    var mDirtyFlags: Long = -1L
    /**
     * These views come from the mapped array in init because the superclass does not hold them.
     * mboundView8 only has its visibility driven, together with the other member-menu views.
     */
    val clientInfoContainer: LinearLayoutCompat
    val itemPhone: MyShoppingItemView
    val itemEmail: MyShoppingItemView
    val itemAddress: MyShoppingItemView
    val mboundView8: View
    /**
     * Each adapter keeps the number it was built with. onItemClick switches on 3 to 12, mCallback1
     * feeds onRefresh and mCallback2 feeds onSelected, because this class implements all three
     * listener interfaces. executeBindings attaches the adapters to their views.
     */
    val mCallback7: ClickAdapter
    val mCallback3: ClickAdapter
    val mCallback11: ClickAdapter
    val mCallback4: ClickAdapter
    val mCallback12: ClickAdapter
    val mCallback8: ClickAdapter
    val mCallback5: ClickAdapter
    val mCallback1: RefreshAdapter
    val mCallback9: ClickAdapter
    val mCallback6: ClickAdapter
    val mCallback2: SelectionAdapter
    val mCallback10: ClickAdapter

    /**
     * setContainedBinding registers each included binding as a child of this one, so that it
     * shares this binding's rebind machinery.
     */
    init {
        val primaryPromoBinding = primaryPromo
        if (primaryPromoBinding != null) {
            setContainedBinding(primaryPromoBinding)
        }
        val secondaryPromoBinding = secondaryPromo
        if (secondaryPromoBinding != null) {
            setContainedBinding(secondaryPromoBinding)
        }
        // setTag(null) clears the tag that each bound view carried from inflation once it has been
        // mapped.
        businessView.setTag(null)
        clientInfoTitle.setTag(null)
        val primaryItemBinding = primaryItem
        if (primaryItemBinding != null) {
            setContainedBinding(primaryItemBinding)
        }
        val businessLicenseBinding = businessLicense
        if (businessLicenseBinding != null) {
            setContainedBinding(businessLicenseBinding)
        }
        progressBar.setTag(null)
        editButton.setTag(null)
        avatarView.setTag(null)
        backButton.setTag(null)
        clientInfoContainer = os[14] as LinearLayoutCompat
        clientInfoContainer.setTag(null)
        (os[2] as LinearLayoutCompat).setTag(null)
        itemPhone = os[3] as MyShoppingItemView
        itemPhone.setTag(null)
        itemEmail = os[4] as MyShoppingItemView
        itemEmail.setTag(null)
        itemAddress = os[5] as MyShoppingItemView
        itemAddress.setTag(null)
        mboundView8 = os[8] as View
        mboundView8.setTag(null)
        logoutView.setTag(null)
        profileView.setTag(null)
        val headerItemBinding = headerItem
        if (headerItemBinding != null) {
            setContainedBinding(headerItemBinding)
        }
        scrollView.setTag(null)
        settingsView.setTag(null)
        refreshLayout.setTag(null)
        val secondaryItemBinding = secondaryItem
        if (secondaryItemBinding != null) {
            setContainedBinding(secondaryItemBinding)
        }
        // setRootTag stores this binding on the root view so that it can be looked up from the
        // view later.
        setRootTag(view)
        mCallback7 = ClickAdapter(this, 7)
        mCallback3 = ClickAdapter(this, 3)
        mCallback11 = ClickAdapter(this, 11)
        mCallback4 = ClickAdapter(this, 4)
        mCallback12 = ClickAdapter(this, 12)
        mCallback8 = ClickAdapter(this, 8)
        mCallback5 = ClickAdapter(this, 5)
        mCallback1 = RefreshAdapter(this, 1)
        mCallback9 = ClickAdapter(this, 9)
        mCallback6 = ClickAdapter(this, 6)
        mCallback2 = SelectionAdapter(this, 2)
        mCallback10 = ClickAdapter(this, 10)
        // This must run after the adapters are created, because the first executeBindings pass
        // attaches them to the views and would otherwise attach nulls.
        invalidateAll()
    }

    /**
     * Called through mCallback2, which reaches the scroll view wrapped in EventDispatcher2. It
     * forwards the position to the screen state's scroll event, and it does nothing while no
     * screen state is set.
     */
    override fun onSelected(position: Int) {
        // localize variables for thread safety
        val screenState = mScreenState
        if (screenState != null) {
            ActionDispatcher.dispatchValue(screenState.scrollEvent(), position)
        }
    }

    /**
     * Reached through mCallback1, which is registered on refreshLayout. A pull made while no
     * screen state is set dispatches nothing.
     */
    override fun onRefresh() {
        // localize variables for thread safety
        val screenState = mScreenState
        if (screenState != null) {
            ActionDispatcher.dispatch(screenState.refreshEvent())
        }
    }

    /**
     * Computes a value only for dirty inputs, then applies each value under the same mask that
     * guarded its computation. Because of this, a default taken in an else branch is never written
     * to a view.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        // Reading and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        // localize variables for thread safety
        val screenState = mScreenState
        val secondaryItemSource = mSecondaryItemSource
        val primaryPromoSource = mPrimaryPromoSource
        val secondaryPromoSource = mSecondaryPromoSource
        val primaryItemSource = mPrimaryItemSource
        val secondaryPromoVisible: Boolean
        val loading: Boolean
        val profileBadgeVisible: Boolean
        val refreshing: Boolean
        val secondaryItemVisibility: Int
        val primaryItemVisibility: Int
        val addressDesc: String?
        val editBadgeVisible: Boolean
        val clientInfoVisibility: Int
        val memberMenuVisible: Boolean
        val primaryPromoVisible: Boolean
        val backDesc: CharSequence?
        val emailDesc: CharSequence?
        if ((dirtyFlags and 0x10e1df7L) != 0L) {
            // Each LiveData mask joins its own bit with 0x1080000 (full refresh plus screen
            // state), so invalidateAll or a new screen state rereads and re-registers every
            // LiveData. Example: only showClientInfo changed, so dirtyFlags is 0x1. Then 0x1 and
            // 0x1080001 is nonzero and this block runs, while 0x1 and 0x1080002 is zero, so
            // profileBadgeVisible keeps false and its view is skipped.
            val clientInfoDirty = dirtyFlags and 0x1080001L
            if (clientInfoDirty != 0L) {
                val data = screenState?.showClientInfo()
                // Registering under local id 0 lets a change of this LiveData reach onFieldChange with
                // localFieldId 0, which sets bit 0 and schedules a rebind. Passing null drops any
                // earlier observer.
                updateLiveDataRegistration(0, data)
                // safeUnbox turns a missing screen state, a missing LiveData or a null value into
                // false. False gives GONE (8) and true gives VISIBLE (0).
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (clientInfoDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 1073741824L else 536870912L)
                }
                clientInfoVisibility = if (!visible) 8 else 0
            } else {
                clientInfoVisibility = 0
            }
            if ((dirtyFlags and 0x1080002L) != 0L) {
                val data = screenState?.profileBadgeVisible()
                updateLiveDataRegistration(1, data)
                profileBadgeVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                profileBadgeVisible = false
            }
            if ((dirtyFlags and 0x1080004L) != 0L) {
                val data = screenState?.memberMenuVisible()
                updateLiveDataRegistration(2, data)
                memberMenuVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                memberMenuVisible = false
            }
            if ((dirtyFlags and 0x1080010L) != 0L) {
                val data = screenState?.refreshing()
                updateLiveDataRegistration(4, data)
                refreshing = ViewDataBinding.safeUnbox(data?.value)
            } else {
                refreshing = false
            }
            val secondaryItemDirty = dirtyFlags and 0x1080020L
            if (secondaryItemDirty != 0L) {
                val data = screenState?.secondaryItemVisible()
                updateLiveDataRegistration(5, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (secondaryItemDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 67108864L else 33554432L)
                }
                secondaryItemVisibility = if (!visible) 8 else 0
            } else {
                secondaryItemVisibility = 0
            }
            if ((dirtyFlags and 0x1080040L) != 0L) {
                // Text values stay null when there is no screen state or no value, and
                // itemAddress.setDesc then receives that null.
                val data = screenState?.addressDesc()
                updateLiveDataRegistration(6, data)
                addressDesc = data?.value
            } else {
                addressDesc = null
            }
            if ((dirtyFlags and 0x1080080L) != 0L) {
                val data = screenState?.secondaryPromoVisible()
                updateLiveDataRegistration(7, data)
                secondaryPromoVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                secondaryPromoVisible = false
            }
            if ((dirtyFlags and 0x1080100L) != 0L) {
                val data = screenState?.loading()
                updateLiveDataRegistration(8, data)
                loading = ViewDataBinding.safeUnbox(data?.value)
            } else {
                loading = false
            }
            if ((dirtyFlags and 0x1080400L) != 0L) {
                val data = screenState?.emailDesc()
                updateLiveDataRegistration(10, data)
                emailDesc = data?.value
            } else {
                emailDesc = null
            }
            if ((dirtyFlags and 0x1080800L) != 0L) {
                val data = screenState?.primaryPromoVisible()
                updateLiveDataRegistration(11, data)
                primaryPromoVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                primaryPromoVisible = false
            }
            if ((dirtyFlags and 0x1081000L) != 0L) {
                val data = screenState?.backDesc()
                updateLiveDataRegistration(12, data)
                backDesc = data?.value
            } else {
                backDesc = null
            }
            if ((dirtyFlags and 0x10a0000L) != 0L) {
                val data = screenState?.editBadgeVisible()
                updateLiveDataRegistration(17, data)
                editBadgeVisible = ViewDataBinding.safeUnbox(data?.value)
            } else {
                editBadgeVisible = false
            }
            // 0x10c0000 is bit 18 plus the screen-state and full-refresh bits; the same mask
            // guards primaryItem's visibility write below.
            val primaryItemDirty = dirtyFlags and 0x10c0000L
            if (primaryItemDirty != 0L) {
                val data = screenState?.primaryItemVisible()
                updateLiveDataRegistration(18, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (primaryItemDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 268435456L else 134217728L)
                }
                // This is the same mapping as the other visibility values, written the other way
                // round: true gives 0 and false gives 8.
                primaryItemVisibility = if (visible) 0 else 8
            } else {
                primaryItemVisibility = 0
            }
        } else {
            // These defaults exist only to satisfy definite assignment. None of them reaches a
            // view, because every apply mask below needs bit 24, bit 19 or its own LiveData bit,
            // and none of those is set here.
            clientInfoVisibility = 0
            primaryItemVisibility = 0
            backDesc = null
            editBadgeVisible = false
            primaryPromoVisible = false
            secondaryPromoVisible = false
            memberMenuVisible = false
            emailDesc = null
            loading = false
            refreshing = false
            profileBadgeVisible = false
            secondaryItemVisibility = 0
            addressDesc = null
        }
        // Each source mask pairs that source's bit with bit 24 but not with bit 19, so a new
        // screen state does not push the models again. For example, setSecondaryItemSource sets
        // 0x100000, and 0x100000 and 0x1100000 is nonzero.
        val secondaryItemSourceDirty = dirtyFlags and 0x1100000L
        val secondaryPromoSourceDirty = dirtyFlags and 0x1400000L
        val primaryItemSourceDirty = dirtyFlags and 0x1800000L
        // 0x1200000 is bit 21, set by setPrimaryPromoSource, plus the full-refresh bit.
        if ((dirtyFlags and 0x1200000L) != 0L) {
            primaryPromo.setModel(primaryPromoSource)
        }
        if ((dirtyFlags and 0x1080800L) != 0L) {
            ViewBindings.setVisible(primaryPromo.d, primaryPromoVisible)
        }
        if (secondaryPromoSourceDirty != 0L) {
            secondaryPromo.setModel(secondaryPromoSource)
        }
        if ((dirtyFlags and 0x1080080L) != 0L) {
            ViewBindings.setVisible(secondaryPromo.d, secondaryPromoVisible)
        }
        // Listeners are attached only under the full-refresh bit alone, which invalidateAll sets.
        // They are therefore wired on the first pass and on each later invalidateAll, not on
        // ordinary value changes.
        if ((dirtyFlags and 0x1000000L) != 0L) {
            businessView.setOnClickListener(mCallback12)
            editButton.setOnClickListener(mCallback11)
            avatarView.setOnClickListener(mCallback9)
            backButton.setOnClickListener(mCallback8)
            itemPhone.setOnClickListener(mCallback3)
            itemEmail.setOnClickListener(mCallback4)
            itemAddress.setOnClickListener(mCallback5)
            logoutView.setOnClickListener(mCallback7)
            profileView.setOnClickListener(mCallback10)
            scrollView.setOnScrollChangeListener(EventDispatcher2(mCallback2, 7))
            settingsView.setOnClickListener(mCallback6)
            SwipeRefreshBindings.setSwipeRefreshListener(refreshLayout, mCallback1)
        }
        // The title and the container share one visibility value, so the client info section shows
        // or hides as a whole.
        if ((dirtyFlags and 0x1080001L) != 0L) {
            clientInfoTitle.setVisibility(clientInfoVisibility)
            clientInfoContainer.setVisibility(clientInfoVisibility)
        }
        if ((dirtyFlags and 0x10c0000L) != 0L) {
            primaryItem.d.setVisibility(primaryItemVisibility)
        }
        if (primaryItemSourceDirty != 0L) {
            primaryItem.setModel(primaryItemSource)
        }
        // The header and license includes receive the same screen state whenever it changes and on
        // each full refresh.
        if ((dirtyFlags and 0x1080000L) != 0L) {
            businessLicense.setScreenState(screenState)
            headerItem.setScreenState(screenState)
        }
        if ((dirtyFlags and 0x1080100L) != 0L) {
            VisibilityBindingAdapter.setProgressVisible(progressBar, loading)
        }
        if ((dirtyFlags and 0x10a0000L) != 0L) {
            editButton.setBadgeVisible(editBadgeVisible)
        }
        if ((dirtyFlags and 0x1081000L) != 0L) {
            backButton.setDesc(backDesc)
        }
        // One value drives six views together. A pass that runs this block with no screen state
        // gets false from safeUnbox and hides all six.
        if ((dirtyFlags and 0x1080004L) != 0L) {
            ViewBindings.setVisible(backButton, memberMenuVisible)
            ViewBindings.setVisible(itemEmail, memberMenuVisible)
            ViewBindings.setVisible(itemAddress, memberMenuVisible)
            ViewBindings.setVisible(mboundView8, memberMenuVisible)
            ViewBindings.setVisible(logoutView, memberMenuVisible)
            ViewBindings.setVisible(settingsView, memberMenuVisible)
        }
        if ((dirtyFlags and 0x1080400L) != 0L) {
            itemEmail.setDesc(emailDesc)
        }
        if ((dirtyFlags and 0x1080040L) != 0L) {
            itemAddress.setDesc(addressDesc)
        }
        if ((dirtyFlags and 0x1080002L) != 0L) {
            profileView.setBadgeVisible(profileBadgeVisible)
        }
        if ((dirtyFlags and 0x1080010L) != 0L) {
            SwipeRefreshBindings.setSwipeRefreshing(refreshLayout, refreshing)
        }
        if ((dirtyFlags and 0x1080020L) != 0L) {
            secondaryItem.d.setVisibility(secondaryItemVisibility)
        }
        if (secondaryItemSourceDirty != 0L) {
            secondaryItem.setModel(secondaryItemSource)
        }
        // The included bindings are flushed last, after this pass has handed them their models,
        // visibility and screen state, so they bind with the new inputs in the same pass.
        headerItem.executePendingBindings()
        secondaryItem.executePendingBindings()
        primaryPromo.executePendingBindings()
        secondaryPromo.executePendingBindings()
        primaryItem.executePendingBindings()
        businessLicense.executePendingBindings()
    }

    /**
     * Checks this binding's own flags under the lock first, then each included binding in turn,
     * and returns true at the first one with work. It returns false only when this binding and all
     * six includes are clean.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (headerItem.hasPendingBindings()) {
            return true
        }
        if (secondaryItem.hasPendingBindings()) {
            return true
        }
        if (primaryPromo.hasPendingBindings()) {
            return true
        }
        if (secondaryPromo.hasPendingBindings()) {
            return true
        }
        if (primaryItem.hasPendingBindings()) {
            return true
        }
        if (businessLicense.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Replacing the flags with bit 24 alone loses no pending work, because every apply mask in
     * executeBindings contains bit 24. The next pass therefore rereads all LiveData, pushes all
     * sources again and reattaches the listeners. The includes are invalidated as well, and
     * requestRebind schedules the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16777216L
        }
        headerItem.invalidateAll()
        secondaryItem.invalidateAll()
        primaryPromo.invalidateAll()
        secondaryPromo.invalidateAll()
        primaryItem.invalidateAll()
        businessLicense.invalidateAll()
        requestRebind()
    }

    /**
     * Maps local field id n to dirty bit 1 shl n for ids 0 to 18; for example, id 6 (addressDesc)
     * sets 0x40. Only BR._all counts as a change. Any other field id, and any local id outside 0
     * to 18, returns false, so no rebind follows from it.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        var changed = true
        when (localFieldId) {
            0 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 1L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            1 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 2L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            2 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 4L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            3 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 8L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            4 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            5 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            6 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            7 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x80L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            8 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x100L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            9 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x200L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            10 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x400L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            11 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x800L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            12 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            13 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            14 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            15 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            16 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x10000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            17 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x20000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
            18 -> {
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x40000L
                    }
                } else {
                    changed = false
                }
                return changed
            }
        }
        return false
    }

    /**
     * Passes the same owner to every included binding so their LiveData registrations are tied to
     * the same lifecycle as this binding's.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        headerItem.setLifecycleOwner(lifecycleOwner)
        secondaryItem.setLifecycleOwner(lifecycleOwner)
        primaryPromo.setLifecycleOwner(lifecycleOwner)
        secondaryPromo.setLifecycleOwner(lifecycleOwner)
        primaryItem.setLifecycleOwner(lifecycleOwner)
        businessLicense.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Returns false for every id, so values must be supplied through the typed setters below
     * rather than by variable id.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return false
    }

    /**
     * The field is written outside the lock, but executeBindings reads it into a local only after
     * taking the flags. A value set before the bit is raised is therefore picked up by the pass
     * that sees bit 21.
     */
    override fun setPrimaryPromoSource(primaryPromoSource: ProfileHomeListBinder.Item?) {
        mPrimaryPromoSource = primaryPromoSource
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200000L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    /**
     * Routes by the number each ClickAdapter was built with, following the wiring in
     * executeBindings: 3 phone, 4 email, 5 address, 6 settings, 7 logout, 8 back, 9 avatar, 10
     * profile, 11 edit and 12 business. Each branch ignores the click when no screen state is set,
     * and any other id is ignored. Id 9 calls onAvatarClick directly instead of dispatching an
     * event.
     */
    override fun onItemClick(sourceId: Int, view: View?) {
        // localize variables for thread safety
        val screenState = mScreenState
        when (sourceId) {
            3 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.phoneClickEvent())
                }
            }
            4 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.emailClickEvent())
                }
            }
            5 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.addressClickEvent())
                }
            }
            6 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.settingsClickEvent())
                }
            }
            7 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.logoutClickEvent())
                }
            }
            8 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.backClickEvent())
                }
            }
            9 -> {
                if (screenState != null) {
                    screenState.onAvatarClick()
                }
            }
            10 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.profileClickEvent())
                }
            }
            11 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.editClickEvent())
                }
            }
            12 -> {
                if (screenState != null) {
                    ActionDispatcher.dispatch(screenState.businessClickEvent())
                }
            }
        }
    }

    /**
     * Bit 23 is checked on its own with bit 24 as 0x1800000, so only primaryItem.setModel reruns
     * for this change.
     */
    override fun setPrimaryItemSource(primaryItemSource: PagerBinder.PagerViewModel?) {
        mPrimaryItemSource = primaryItemSource
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x800000L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    /**
     * Bit 19 is in every LiveData mask and in the mask for the includes' screen state. The next
     * pass therefore rereads every screen-state LiveData and moves each registration to the new
     * object's LiveData, or to null when the state is cleared.
     */
    override fun setScreenState(screenState: ExtendedScreenState?) {
        mScreenState = screenState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80000L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Sets bit 22, which 0x1400000 in executeBindings pairs with the full-refresh bit to push the
     * new model to secondaryPromo.
     */
    override fun setSecondaryPromoSource(secondaryPromoSource: ProfileHomeListBinder.Item?) {
        mSecondaryPromoSource = secondaryPromoSource
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x400000L
        }
        notifyPropertyChanged(59)
        requestRebind()
    }

    /**
     * Sets bit 20, which 0x1100000 in executeBindings pairs with the full-refresh bit to push the
     * new model to secondaryItem.
     */
    override fun setSecondaryItemSource(secondaryItemSource: PagerBinder.PagerViewModel?) {
        mSecondaryItemSource = secondaryItemSource
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100000L
        }
        notifyPropertyChanged(68)
        requestRebind()
    }

    companion object {
        /**
         * Both tables are built once and shared by every instance as input to mapBindings.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(25)
        private val sViewsWithIds: SparseIntArray

        init {
            // Slot 2 is the layout that holds the six includes, placed at slots 17 to 22 in the
            // order their names are listed.
            sIncludes.setIncludes(2, arrayOf("my_shopping_consumer_profile_view", "banner_item_multi_image_view", "profile_additional_product_list_view", "profile_additional_product_list_view", "banner_item_multi_image_view", "business_license_view"), intArrayOf(17, 18, 19, 20, 21, 22), intArrayOf(2131559078, 2131558444, 2131559149, 2131559149, 2131558444, 2131558513))
            // Views found only by id go to slots 23 and 24 of the mapped array.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(2131363999, 23)
            sViewsWithIds.put(2131364709, 24)
        }
    }
}

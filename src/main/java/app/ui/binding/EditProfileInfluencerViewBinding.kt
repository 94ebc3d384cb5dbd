/*
 * Binds a form layout's views to a ViewModelBundle in both directions. Fifteen LiveData values
 * from the view model set image, text, visibility, alpha and enabled state, and user input goes
 * back through listener adapters that call the view model's targets and actions. All state sits in
 * one dirtyFlags bitmask: bits 0x1 to 0x4000 mark LiveData slots 0 to 14 as changed (set by
 * onFieldChange), 0x8000 marks a new view model (setViewModel), and 0x10000 marks a full rebind
 * (invalidateAll). executeBindings takes and clears the mask under a lock, re-reads only the
 * values whose bits are set, then applies them to views. Listeners are installed only on the full
 * pass, and each callback reads viewModel when it fires, so swapping the view model needs no
 * re-wiring.
 */
package app.ui.binding

/**
 * Array slots 0 to 17 hold views. Slot 0 is the root; slots 1, 2, 4 and 5 get fields here, and the
 * other thirteen go to the superclass constructor. Slots 18 to 26 come from sViewsWithIds. The
 * three Callback interfaces let the listener adapters created in init call back into this object
 * with their index.
 */
public class EditProfileInfluencerViewBinding private constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View, bindings: Array<Any?>) : app.ui.binding.FormScreenBinding2(component, view, bindings[3] as androidx.appcompat.widget.AppCompatButton, bindings[8] as android.widget.ImageView, bindings[10] as android.view.View, bindings[9] as android.widget.TextView, bindings[12] as android.widget.ImageView, bindings[13] as android.widget.TextView, bindings[11] as android.widget.ImageView, bindings[17] as androidx.appcompat.widget.AppCompatButton, bindings[16] as show.grip.presentation.shared.view.TitleBar, bindings[14] as android.widget.EditText, bindings[6] as android.widget.EditText, bindings[7] as android.widget.TextView, bindings[15] as android.widget.EditText), app.listeners.TextChangeForwarder.TextChangeCallback, app.listeners.ClickAdapter.Callback, app.listeners.SelectionAdapter.Callback  {

    // The layout's views are mapped once and handed to the primary constructor.
    public constructor(component: androidx.databinding.DataBindingComponent?, view: android.view.View) : this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 27, null, sViewsWithIds))

    /**
     * Starts with every bit set, but init ends with invalidateAll, which replaces the value with
     * 0x10000 before any binding runs. Every read and write is done under synchronized(this), so a
     * bit set by onFieldChange or setViewModel is not lost against the clear in executeBindings.
     */
    @JvmField
    public var dirtyFlags: kotlin.Long = -1L

    @JvmField
    public val scrollView : androidx.core.widget.NestedScrollView

    @JvmField
    public val avatarImage : android.widget.ImageView

    @JvmField
    public val bannerImage : android.widget.ImageView

    @JvmField
    public val backButton : android.widget.ImageButton

    /**
     * Text watcher for phoneInput; its index 8 routes edits to the view model's phoneTextTarget in
     * onIndexedTextChanged.
     */
    @JvmField
    public val deleteCallback : app.listeners.TextChangeForwarder

    /**
     * Click listener for backButton; its index 4 dispatches backAction in onItemClick.
     */
    @JvmField
    public val backCallback : app.listeners.ClickAdapter

    /**
     * Installed as the scroll-change listener of scrollView; onSelected forwards whatever position
     * it receives to tabTarget.
     */
    @JvmField
    public val scrollCallback : app.listeners.SelectionAdapter

    /**
     * Left-click handler of titleBar; its index 9 dispatches ratingAction.
     */
    @JvmField
    public val ratingCallback : app.listeners.ClickAdapter

    /**
     * Click listener for saveButton; its index 2 dispatches nextAction.
     */
    @JvmField
    public val nextCallback : app.listeners.ClickAdapter

    /**
     * Click listener for actionButton; its index 10 dispatches followAction.
     */
    @JvmField
    public val followCallback : app.listeners.ClickAdapter

    /**
     * Click listener for titleText; its index 6 dispatches menuAction.
     */
    @JvmField
    public val menuCallback : app.listeners.ClickAdapter

    /**
     * Text watcher for passwordInput; its index 5 routes edits to passwordTarget.
     */
    @JvmField
    public val passwordCallback : app.listeners.TextChangeForwarder

    /**
     * Text watcher for emailInput; its index 7 routes edits to emailTarget.
     */
    @JvmField
    public val pauseCallback : app.listeners.TextChangeForwarder

    /**
     * Click listener for bannerImage; its index 3 dispatches bannerAction.
     */
    @JvmField
    public val bannerCallback : app.listeners.ClickAdapter

    init {
        // Each view's layout tag was only needed to locate it during mapBindings, so the tags are
        // cleared now that the views are held.
        saveButton.setTag(null)
        iconView.setTag(null)
        divider.setTag(null)
        titleText.setTag(null)
        (bindings[0] as androidx.constraintlayout.widget.ConstraintLayout).setTag(null)
        scrollView = bindings[1] as androidx.core.widget.NestedScrollView
        scrollView.setTag(null)
        avatarImage = bindings[2] as android.widget.ImageView
        avatarImage.setTag(null)
        bannerImage = bindings[4] as android.widget.ImageView
        bannerImage.setTag(null)
        backButton = bindings[5] as android.widget.ImageButton
        backButton.setTag(null)
        closeIcon.setTag(null)
        subtitleView.setTag(null)
        infoIcon.setTag(null)
        actionButton.setTag(null)
        titleBar.setTag(null)
        emailInput.setTag(null)
        passwordInput.setTag(null)
        errorText.setTag(null)
        phoneInput.setTag(null)
        // Registers this binding on the root view so the binding can later be found from that
        // view.
        setRootTag(view)
        // Each adapter keeps this binding and a number. The when branches in onIndexedTextChanged
        // and onItemClick switch on the same numbers. Across the three adapter kinds, each number
        // from 1 to 10 is used once.
        this.deleteCallback = app.listeners.TextChangeForwarder(this, 8)
        this.backCallback = app.listeners.ClickAdapter(this, 4)
        this.scrollCallback = app.listeners.SelectionAdapter(this, 1)
        this.ratingCallback = app.listeners.ClickAdapter(this, 9)
        this.nextCallback = app.listeners.ClickAdapter(this, 2)
        this.followCallback = app.listeners.ClickAdapter(this, 10)
        this.menuCallback = app.listeners.ClickAdapter(this, 6)
        this.passwordCallback = app.listeners.TextChangeForwarder(this, 5)
        this.pauseCallback = app.listeners.TextChangeForwarder(this, 7)
        this.bannerCallback = app.listeners.ClickAdapter(this, 3)
        // Sets 0x10000 and requests a rebind, so the first executeBindings fills every view and
        // installs all listeners even before a view model is set.
        invalidateAll()
    }

    /**
     * Routes a text edit by adapter index: 5 comes from passwordInput, 7 from emailInput and 8
     * from phoneInput. With no view model, or with any other index, the edit is dropped.
     */
    public override fun onIndexedTextChanged(position: Int, text: CharSequence?): Unit {
        when(position) {
            5 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatchValue(vm.passwordTarget(), text)
                }
            }
            7 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatchValue(vm.emailTarget(), text)
                }
            }
            8 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatchValue(vm.phoneTextTarget(), text)
                }
            }
        }
    }
    /**
     * The received position is sent unchanged to tabTarget; with no view model nothing happens.
     */
    public override fun onSelected(position: Int): Unit {
        val vm = viewModel
        if (vm != null) {
            app.lifecycle3.ActionDispatcher.dispatchValue(vm.tabTarget(), position)
        }
    }
    /**
     * Works in two phases. It first computes each value whose dirty bits are set, registering its
     * LiveData so later changes come back through onFieldChange. It then pushes the computed
     * values into views under the same masks. Each mask is the slot bit plus 0x18000, so a new
     * view model or a full rebind refreshes everything. Example: if only following changes,
     * onFieldChange(6) sets 0x40, only the 0x18040 blocks pass, following is re-read and
     * iconView's drawable is replaced, and every other view is left as it is.
     */
    public override fun executeBindings(): Unit {
        var dirtyFlagsLocal: kotlin.Long = 0L
        // Taking and zeroing the mask in one locked step means bits set after this point start a
        // new pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        // With a null view model every getter below yields null. Text and URLs stay null,
        // safeUnbox turns booleans into false and titleAlpha into 0, so the visible and error
        // groups end up GONE and setViewEnabled receives false.
        val vmValue = viewModel
        var phoneValue: kotlin.String? = null
        var subtitleValue: kotlin.String? = null
        var errorVisibility: kotlin.Int = 0
        var avatarUrl: kotlin.String? = null
        var titleTextValue: kotlin.CharSequence? = null
        var infoIconUrl: kotlin.String? = null
        var bannerUrl: kotlin.String? = null
        var closeIconUrl: kotlin.String? = null
        var actionEnabled: kotlin.Boolean = false
        var followingDrawable: android.graphics.drawable.Drawable? = null
        var errorMessage: kotlin.CharSequence? = null
        var visibleValue: kotlin.Int = 0
        var passwordEnabled: kotlin.Boolean = false
        var passwordText: kotlin.String? = null
        var emailText: kotlin.String? = null
        var titleAlpha: kotlin.Float = 0.0F
        // This whole block is skipped only when none of the slot, view-model or full-rebind bits
        // is set.
        if ((dirtyFlagsLocal and 0x1ffffL) != 0L) {
            if ((dirtyFlagsLocal and 0x18001L) != 0L) {
                val viewModelPasswordEnabled = vmValue?.passwordEnabled()
                // Registering slot 0 makes a later change of this LiveData reach onFieldChange as slot 0,
                // which sets bit 0x1.
                updateLiveDataRegistration(0, viewModelPasswordEnabled)
                // safeUnbox maps both a missing LiveData and a null value to false.
                passwordEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPasswordEnabled?.value)
            }
            if ((dirtyFlagsLocal and 0x18002L) != 0L) {
                val viewModelTitleText = vmValue?.titleText()
                updateLiveDataRegistration(1, viewModelTitleText)
                titleTextValue = viewModelTitleText?.value
            }
            if ((dirtyFlagsLocal and 0x18004L) != 0L) {
                val viewModelPasswordText = vmValue?.passwordText()
                updateLiveDataRegistration(2, viewModelPasswordText)
                passwordText = viewModelPasswordText?.value
            }
            if ((dirtyFlagsLocal and 0x18008L) != 0L) {
                val viewModelBannerUrl = vmValue?.bannerUrl()
                updateLiveDataRegistration(3, viewModelBannerUrl)
                bannerUrl = viewModelBannerUrl?.value
            }
            if ((dirtyFlagsLocal and 0x18010L) != 0L) {
                val viewModelInfoIconUrl = vmValue?.infoIconUrl()
                updateLiveDataRegistration(4, viewModelInfoIconUrl)
                infoIconUrl = viewModelInfoIconUrl?.value
            }
            if ((dirtyFlagsLocal and 0x18020L) != 0L) {
                val viewModelAvatarUrl = vmValue?.avatarUrl()
                updateLiveDataRegistration(5, viewModelAvatarUrl)
                avatarUrl = viewModelAvatarUrl?.value
            }
            val followingFlags = dirtyFlagsLocal and 0x18040L
            if (followingFlags != 0L) {
                val viewModelFollowing = vmValue?.following()
                updateLiveDataRegistration(6, viewModelFollowing)
                val following = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFollowing?.value)
                if (followingFlags != 0L) {
                    if (following) {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x40000L
                    }
                    else {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x20000L
                    }
                }
                // The drawable is looked up with iconView's context, and one of two resources is
                // chosen by the unboxed following flag; a null value unboxes to false and picks
                // the second.
                followingDrawable = drawables.DrawableLoader.getDrawable(this.iconView.getContext(), if (following) 2131231786 else 2131231787)
            }
            if ((dirtyFlagsLocal and 0x18080L) != 0L) {
                val viewModelTitleAlpha = vmValue?.titleAlpha()
                updateLiveDataRegistration(7, viewModelTitleAlpha)
                titleAlpha = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTitleAlpha?.value)
            }
            if ((dirtyFlagsLocal and 0x18100L) != 0L) {
                val viewModelEmailText = vmValue?.emailText()
                updateLiveDataRegistration(8, viewModelEmailText)
                emailText = viewModelEmailText?.value
            }
            if ((dirtyFlagsLocal and 0x18200L) != 0L) {
                val viewModelPhoneText = vmValue?.phoneText()
                updateLiveDataRegistration(9, viewModelPhoneText)
                phoneValue = viewModelPhoneText?.value
            }
            if ((dirtyFlagsLocal and 0x18400L) != 0L) {
                val viewModelCloseIconUrl = vmValue?.closeIconUrl()
                updateLiveDataRegistration(10, viewModelCloseIconUrl)
                closeIconUrl = viewModelCloseIconUrl?.value
            }
            if ((dirtyFlagsLocal and 0x18800L) != 0L) {
                val viewModelActionEnabled = vmValue?.actionEnabled()
                updateLiveDataRegistration(11, viewModelActionEnabled)
                actionEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionEnabled?.value)
            }
            val visibleFlags = dirtyFlagsLocal and 0x19000L
            if (visibleFlags != 0L) {
                val viewModelVisible = vmValue?.visible()
                updateLiveDataRegistration(12, viewModelVisible)
                val visible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisible?.value)
                if (visibleFlags != 0L) {
                    if (visible) {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x400000L
                    }
                    else {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x200000L
                    }
                }
                // One visibility value drives iconView, divider and titleText together. A null or
                // false visible makes all three GONE, so they take no layout space.
                if (!visible) {
                    visibleValue = android.view.View.GONE
                } else {
                    visibleValue = android.view.View.VISIBLE
                }
            }
            if ((dirtyFlagsLocal and 0x1a000L) != 0L) {
                val viewModelSubtitleText = vmValue?.subtitleText()
                updateLiveDataRegistration(13, viewModelSubtitleText)
                subtitleValue = viewModelSubtitleText?.value
            }
            val errorFlags = dirtyFlagsLocal and 0x1c000L
            if (errorFlags != 0L) {
                val viewModelErrorMessage = vmValue?.errorMessage()
                updateLiveDataRegistration(14, viewModelErrorMessage)
                errorMessage = viewModelErrorMessage?.value
                // TextUtils.isEmpty treats null and zero-length text alike. Example: an
                // errorMessage of "x" gives VISIBLE, while null gives GONE.
                val errorEmpty = android.text.TextUtils.isEmpty(errorMessage)
                if (errorFlags != 0L) {
                    if (errorEmpty) {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x100000L
                    }
                    else {
                        dirtyFlagsLocal = dirtyFlagsLocal or 0x80000L
                    }
                }
                errorVisibility = if (errorEmpty) {
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }
            }
        }
        // Listeners are wired only on a full rebind, not when only the view model changes. The
        // callbacks look up viewModel when they fire, so they keep working across setViewModel.
        if ((dirtyFlagsLocal and 0x10000L) != 0L) {
            this.saveButton.setOnClickListener(nextCallback)
            this.titleText.setOnClickListener(menuCallback)
            this.scrollView.setOnScrollChangeListener(scrollCallback)
            this.bannerImage.setOnClickListener(bannerCallback)
            this.backButton.setOnClickListener(backCallback)
            this.actionButton.setOnClickListener(followCallback)
            app.binding6.TitleBarBindings.setTitleBarLeftClick(this.titleBar, ratingCallback)
            // Only the on-text-changed slot of each watcher is filled; the before, after and
            // attribute-changed slots are null, so each edit reaches its forwarder once per
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, pauseCallback, null, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, passwordCallback, null, null)
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, deleteCallback, null, null)
        }
        // visibleValue is computed under the same 0x19000 mask as this step, so its initial
        // default is never applied to the views.
        if ((dirtyFlagsLocal and 0x19000L) != 0L) {
            this.iconView.setVisibility(visibleValue)
            this.divider.setVisibility(visibleValue)
            this.titleText.setVisibility(visibleValue)
        }
        if ((dirtyFlagsLocal and 0x18040L) != 0L) {
            this.iconView.setImageDrawable(followingDrawable)
        }
        if ((dirtyFlagsLocal and 0x18002L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextValue)
        }
        if ((dirtyFlagsLocal and 0x18020L) != 0L) {
            // Each image view is loaded with its own ImageType; of the four loads, only
            // bannerImage passes true as the last flag.
            app.binding6.ImageViewBindings.loadImage(this.avatarImage, avatarUrl, co.dalleno.common.ui.model.ImageType.F_W670_H670, false, false)
        }
        if ((dirtyFlagsLocal and 0x18008L) != 0L) {
            app.binding6.ImageViewBindings.loadImage(this.bannerImage, bannerUrl, co.dalleno.common.ui.model.ImageType.F_W130_H130, false, true)
        }
        if ((dirtyFlagsLocal and 0x18400L) != 0L) {
            app.binding6.ImageViewBindings.loadImage(this.closeIcon, closeIconUrl, co.dalleno.common.ui.model.ImageType.F_W250_H250, false, false)
        }
        if ((dirtyFlagsLocal and 0x1a000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleValue)
        }
        if ((dirtyFlagsLocal and 0x18010L) != 0L) {
            app.binding6.ImageViewBindings.loadImage(this.infoIcon, infoIconUrl, co.dalleno.common.ui.model.ImageType.F_W270_H405, false, false)
        }
        if ((dirtyFlagsLocal and 0x18800L) != 0L) {
            // actionButton's enabled state follows the actionEnabled LiveData (slot 11).
            app.binding6.ViewBindingAdapter.setViewEnabled(this.actionButton, actionEnabled)
        }
        if ((dirtyFlagsLocal and 0x18080L) != 0L) {
            app.binding6.TitleBarBindings.setTitleBarAlpha(this.titleBar, titleAlpha)
        }
        if ((dirtyFlagsLocal and 0x18100L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, emailText)
        }
        if ((dirtyFlagsLocal and 0x18004L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, passwordText)
        }
        // passwordInput's enabled state and its text use separate masks, so either one can change
        // without the other.
        if ((dirtyFlagsLocal and 0x18001L) != 0L) {
            app.binding6.ViewBindingAdapter.setViewEnabled(this.passwordInput, passwordEnabled)
        }
        // errorText's text and visibility always update together, both derived from errorMessage.
        if ((dirtyFlagsLocal and 0x1c000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, errorMessage)
            this.errorText.setVisibility(errorVisibility)
        }
        if ((dirtyFlagsLocal and 0x18200L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneValue)
        }
    }
    /**
     * Any set bit, including one set after executeBindings took the mask, counts as pending.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    /**
     * Assigns rather than ORs, so pending slot bits are dropped. No value is skipped because of
     * this: 0x10000 is in every mask and makes the next pass refresh all values.
     */
    public override fun invalidateAll(): Unit {
        synchronized(this) {
            dirtyFlags = 0x10000L
        }
        requestRebind()
    }
    /**
     * Maps LiveData slot n to bit 1 shl n (slot 14 gives 0x4000), matching the registrations in
     * executeBindings. Returning true tells the base class that a rebind is needed. Events other
     * than BR._all, and unknown slots, return false and leave the mask unchanged.
     */
    public override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
            1 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
            2 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
            3 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
            4 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
            5 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
            6 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
            7 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
            8 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
            9 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x200L
                }
                return true
            }
            10 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x400L
                }
                return true
            }
            11 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x800L
                }
                return true
            }
            12 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1000L
                }
                return true
            }
            13 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2000L
                }
                return true
            }
            14 -> {
                localFieldObj as androidx.lifecycle.LiveData<*>?
                if (fieldId != BR._all) {
                    return false
                }
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4000L
                }
                return true
            }
        }
        return false
    }
    /**
     * Only variable id 7 is accepted. A value of another type fails the cast with
     * ClassCastException, while null clears the view model.
     */
    public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
        if (7 == variableId) {
            setViewModel(variableValue as app.ui.contract.ViewModelBundle?)
            return true
        }
        return false
    }
    /**
     * Sets 0x8000, which is in every value mask, so the next pass re-reads and re-registers all
     * fifteen LiveData of the new model; the listeners are not reinstalled.
     */
    public override fun setViewModel(viewModel: app.ui.contract.ViewModelBundle?): Unit {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x8000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }
    /**
     * Dispatches the view model action that matches the adapter index: 2 for saveButton, 3 for
     * bannerImage, 4 for backButton, 6 for titleText, 9 for titleBar's left click and 10 for
     * actionButton. Other indices, and a null view model, do nothing.
     */
    public override fun onItemClick(clickType: Int, view: android.view.View?): Unit {
        when(clickType) {
            2 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.nextAction())
                }
            }
            3 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.bannerAction())
                }
            }
            4 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.backAction())
                }
            }
            6 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.menuAction())
                }
            }
            9 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.ratingAction())
                }
            }
            10 -> {
                val vm = viewModel
                if (vm != null) {
                    app.lifecycle3.ActionDispatcher.dispatch(vm.followAction())
                }
            }
        }
    }
    companion object {

        /**
         * Maps layout view ids to binding-array indices 18 to 26, filling the part of the 27-slot
         * array from the secondary constructor that the tagged views 0 to 17 do not cover.
         */
        @JvmField
        public val sViewsWithIds: android.util.SparseIntArray = android.util.SparseIntArray()

        init {
            sViewsWithIds.put(2131364334, 18)
            sViewsWithIds.put(2131364324, 19)
            sViewsWithIds.put(2131365288, 20)
            sViewsWithIds.put(2131363816, 21)
            sViewsWithIds.put(2131364773, 22)
            sViewsWithIds.put(2131364317, 23)
            sViewsWithIds.put(2131365271, 24)
            sViewsWithIds.put(2131365298, 25)
            sViewsWithIds.put(2131365296, 26)
        }
    }
}

/*
 * Binds an ImageToolContract view model to a player-controls layout: 27 LiveData values drive
 * texts, visibilities, the range seek bar, a list and a particle animation, and view clicks are
 * sent back to view model methods. Changes arrive through onFieldChange, setModel or
 * invalidateAll, which OR bits into mDirtyFlags under a lock; setModel and invalidateAll also call
 * requestRebind. executeBindings then takes and clears the flags, re-reads only the LiveData whose
 * bit is set, and pushes the results to the views. Click and slider adapters are built once in
 * init with numeric ids, attached only on a full rebind, and dispatched by id in onItemClick and
 * onBooleanChanged.
 */
package app.ui.binding

import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding6.LayoutTransitions
import app.binding6.ViewBindingAdapter
import app.listeners.BooleanValueAdapter
import app.listeners.ClickAdapter
import co.dalleno.common.recyclerview.widget.MaxHeightRecyclerView
import app.ui.contract.ImageToolContract
import androidx.databinding.adapters.SeekBarBindingAdapter
import recyclerbinding.EdgeReachedCallback
import recyclerbinding.addEdgeReachedCallback
import recyclerbinding.scrollToLastItem
import recyclerbinding.setupList as submitListSafely
import show.grip.presentation.shared.view.NoticeMessageView
import show.grip.presentation.shared.widget.RangeSeekBar
import show.grip.presentation.shared.widget.ZigzagSlideUpAnimationView

/**
 * Receives the views already mapped into the bindings array and passes 21 of them to
 * SearchResultsBinding by fixed slot. The slot numbers must match how mapBindings filled the array
 * for this layout; a view of another type in a slot throws ClassCastException here or in init.
 */
class PlayerControlsBinding3 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<out Any?>
) : SearchResultsBinding(
    bindingComponent,
    root,
    bindings[7] as MaxHeightRecyclerView,
    bindings[3] as ImageButton,
    bindings[20] as AppCompatButton,
    bindings[16] as TextView,
    bindings[21] as AppCompatButton,
    bindings[24] as AppCompatButton,
    bindings[5] as TextView,
    bindings[6] as NoticeMessageView,
    bindings[11] as ImageButton,
    bindings[10] as ImageButton,
    bindings[15] as RangeSeekBar,
    bindings[14] as TextView,
    bindings[12] as ProgressBar,
    bindings[23] as AppCompatButton,
    bindings[18] as ConstraintLayout,
    bindings[4] as ImageButton,
    bindings[19] as AppCompatButton,
    bindings[13] as TextView,
    bindings[1] as ImageView,
    bindings[2] as TextView,
    bindings[9] as ZigzagSlideUpAnimationView
), ClickAdapter.Callback, BooleanValueAdapter.Callback {

    /**
     * Public entry point. It asks mapBindings for 28 slots from root, using sViewsWithIds for
     * views that are bound by id only.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds)
    )

    /**
     * Created lazily in executeBindings the first time a non-null view model is bound, and then
     * reused. Each new view model only retargets its value.
     */
    @JvmField
    var mEdgeReachedListener: OnEdgeReachedListener? = null

    // Bits 0-26 track the view model's LiveData fields, bit 27 the view model itself, bit 28 a full rebind.
    @JvmField
    var mDirtyFlags: Long = -1L

    /**
     * These four views are kept by this class instead of the superclass and come from slots 0, 17,
     * 22 and 8 of the bindings array.
     */
    @JvmField
    val leaveMessageLayout: ConstraintLayout

    @JvmField
    val skipButton: TextView

    @JvmField
    val forwardBackwardLayout: ConstraintLayout

    @JvmField
    val leaveButton: ImageButton

    /**
     * Id 10 goes to onPlayClick in onItemClick and is attached to cancelButton on a full rebind.
     */
    @JvmField
    val clickCallback: ClickAdapter

    /**
     * Id 11 goes to onPauseClick and is attached to refreshButton.
     */
    @JvmField
    val pause: ClickAdapter

    /**
     * Id 4 goes to onRewindClick and is attached to leaveButton.
     */
    @JvmField
    val leave: ClickAdapter

    /**
     * Id 8 goes to onForwardClick and is attached to saveButton.
     */
    @JvmField
    val skip: ClickAdapter

    /**
     * Id 5 goes to onNextClick and is attached to secondIconButton.
     */
    @JvmField
    val nextClick: ClickAdapter

    /**
     * Id 9 goes to onLeaveClick and is attached to confirmButton.
     */
    @JvmField
    val leaveClick: ClickAdapter

    /**
     * Id 2 goes to onBackClick and is attached to shareButton.
     */
    @JvmField
    val backClick: ClickAdapter

    /**
     * Id 6 goes to onSpeedClick and is attached to firstIconButton.
     */
    @JvmField
    val speedClick: ClickAdapter

    /**
     * Id 3 goes to onMoreClick and is registered through noticeView.setOnMoreClickListener.
     */
    @JvmField
    val moreClick: ClickAdapter

    /**
     * Id 7 is the slider adapter. Its events reach onBooleanChanged, not onItemClick.
     */
    @JvmField
    val seekChanges: BooleanValueAdapter

    /**
     * Id 12 goes to onRetryClick and is attached to applyButton.
     */
    @JvmField
    val closeButton: ClickAdapter

    /**
     * Id 1 goes to onCloseButtonClick and is attached to backButton.
     */
    @JvmField
    val exitLeave: ClickAdapter

    init {
        // Views bound by id only; the casts still check their types.
        bindings[26] as ConstraintLayout?
        bindings[27] as ConstraintLayout?
        bindings[25] as ConstraintLayout?
        resultList.setTag(null)
        backButton.setTag(null)
        confirmButton.setTag(null)
        titleText.setTag(null)
        cancelButton.setTag(null)
        applyButton.setTag(null)
        summaryText.setTag(null)
        // The leave-message layout is slot 0, the layout's root view. Each val must be assigned
        // here before any code reads it.
        leaveMessageLayout = bindings[0] as ConstraintLayout
        leaveMessageLayout.setTag(null)
        skipButton = bindings[17] as TextView
        skipButton.setTag(null)
        forwardBackwardLayout = bindings[22] as ConstraintLayout
        forwardBackwardLayout.setTag(null)
        leaveButton = bindings[8] as ImageButton
        leaveButton.setTag(null)
        noticeView.setTag(null)
        firstIconButton.setTag(null)
        secondIconButton.setTag(null)
        rangeSeekBar.setTag(null)
        rangeText.setTag(null)
        loadingBar.setTag(null)
        refreshButton.setTag(null)
        rootLayout.setTag(null)
        shareButton.setTag(null)
        saveButton.setTag(null)
        countText.setTag(null)
        badgeImage.setTag(null)
        footerText.setTag(null)
        zigzagView.setTag(null)
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root)
        // The adapters are created after every view is assigned. All of them get this instance as
        // their callback, so every click lands in onItemClick or onBooleanChanged.
        clickCallback = ClickAdapter(this, 10)
        pause = ClickAdapter(this, 11)
        leave = ClickAdapter(this, 4)
        skip = ClickAdapter(this, 8)
        nextClick = ClickAdapter(this, 5)
        leaveClick = ClickAdapter(this, 9)
        backClick = ClickAdapter(this, 2)
        speedClick = ClickAdapter(this, 6)
        moreClick = ClickAdapter(this, 3)
        seekChanges = BooleanValueAdapter(this, 7)
        closeButton = ClickAdapter(this, 12)
        exitLeave = ClickAdapter(this, 1)
        // Runs last so the first executeBindings sees bit 28, which passes every mask below and
        // wires the listeners.
        invalidateAll()
    }

    /**
     * Forwards the slider position and the finished flag unchanged. With no view model the event
     * is dropped, and the adapter id is not checked.
     */
    override fun onBooleanChanged(progress: Int, isFinished: Boolean) {
        mViewModel?.onSeekChanged(progress, isFinished)
    }

    /**
     * Each LiveData block tests a mask made of its own bit plus bits 27 and 28. For example,
     * 0x18000001 is bit 0, the new-view-model bit and the full-rebind bit. A change to LiveData 0
     * alone therefore re-reads only the progress drawable, while setModel or invalidateAll
     * re-reads everything.
     */
    override fun executeBindings() {
        // Takes the flags and clears them in one locked step. A change that arrives while this
        // pass runs sets fresh bits for a later pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // The view model is read once, so every block in this pass sees the same instance even if
        // setModel runs concurrently.
        val viewModel = mViewModel
        var noticeText: CharSequence? = null
        var titleText: CharSequence? = null
        var summary: CharSequence? = null
        // These defaults are what the views receive when the view model is null. Null texts and
        // drawables, false flags and 0 numbers apply because safeUnbox turns a null Boolean into
        // false and a null Integer into 0.
        var forwardBackwardLayoutVisibility = 0
        var lastPage = false
        var nextButtonVisible = false
        var noticeActionText: CharSequence? = null
        var titleVisibility = 0
        var diffEntries: List<*>? = null
        var edgeReachedListener: OnEdgeReachedListener? = null
        var leftArrowButtonVisibility = 0
        var noticeVisibility = 0
        var moreButtonVisibility = 0
        var rightDrawable: Drawable? = null
        var leftDrawable: Drawable? = null
        var message: CharSequence? = null
        var seekDrawable: Drawable? = null
        var forwardButtonVisibility = 0
        var contentText: CharSequence? = null
        var rightArrowButtonVisible = false
        var progressText: CharSequence? = null
        var minValue = 0
        var progressDrawable: Drawable? = null
        var zigVisibility = 0
        var speedMessageVisibility = 0
        var second = 0
        var currentTime = 0
        var maxValue = 0
        var progressBarVisibility = 0

        // 0x1fffffff covers bits 0 through 28, which are every LiveData bit, the view-model bit
        // and the full-rebind bit.
        if ((dirtyFlags and 0x1fffffffL) != 0L) {
            if ((dirtyFlags and 0x18000001L) != 0L) {
                val data = viewModel?.getProgressDrawable()
                // Moves the observer for slot 0 to the current LiveData. With a null view model,
                // data is null and the slot ends up observing nothing.
                updateLiveDataRegistration(0, data)
                progressDrawable = data?.value
            }

            val noticeVisibilityDirty = dirtyFlags and 0x18000002L
            if (noticeVisibilityDirty != 0L) {
                val data = viewModel?.getNoticeVisibility()
                updateLiveDataRegistration(1, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (noticeVisibilityDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 274877906944L else 137438953472L)
                }
                // A null or false value hides the notice view with GONE, so it takes no layout
                // space.
                noticeVisibility = if (!visible) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x18000004L) != 0L) {
                val data = viewModel?.getProgressText()
                updateLiveDataRegistration(2, data)
                progressText = data?.value
            }

            val moreButtonDirty = dirtyFlags and 0x18000008L
            if (moreButtonDirty != 0L) {
                val data = viewModel?.getMoreButtonVisibility()
                updateLiveDataRegistration(3, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (moreButtonDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 4402341478400L else 2201170739200L)
                }
                // One flag drives two views in opposite ways. True shows rootLayout and removes
                // forwardBackwardLayout, and false does the reverse. The update step below sets
                // both views in the same block.
                moreButtonVisibility = if (visible) View.VISIBLE else View.GONE
                forwardBackwardLayoutVisibility = if (visible) View.GONE else View.VISIBLE
            }

            val forwardButtonDirty = dirtyFlags and 0x18000010L
            if (forwardButtonDirty != 0L) {
                val data = viewModel?.getForwardButtonVisibility()
                updateLiveDataRegistration(4, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (forwardButtonDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 17592186044416L else 8796093022208L)
                }
                forwardButtonVisibility = if (!visible) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x18000020L) != 0L) {
                val data = viewModel?.getNoticeActionText()
                updateLiveDataRegistration(5, data)
                noticeActionText = data?.value
            }

            if ((dirtyFlags and 0x18000040L) != 0L) {
                val data = viewModel?.getContentText()
                updateLiveDataRegistration(6, data)
                contentText = data?.value
            }

            if ((dirtyFlags and 0x18000080L) != 0L) {
                val data = viewModel?.getCurrentTime()
                updateLiveDataRegistration(7, data)
                currentTime = ViewDataBinding.safeUnbox(data?.value)
            }

            if ((dirtyFlags and 0x18000100L) != 0L) {
                val data = viewModel?.getMin()
                updateLiveDataRegistration(8, data)
                minValue = ViewDataBinding.safeUnbox(data?.value)
            }

            val speedMessageDirty = dirtyFlags and 0x18000200L
            if (speedMessageDirty != 0L) {
                val data = viewModel?.getSpeedMessageVisibility()
                updateLiveDataRegistration(9, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (speedMessageDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 68719476736L else 34359738368L)
                }
                // INVISIBLE, unlike GONE, keeps the button's space in the layout when it is
                // hidden.
                speedMessageVisibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }

            val leftArrowDirty = dirtyFlags and 0x18000400L
            if (leftArrowDirty != 0L) {
                val data = viewModel?.getLeftArrowButtonVisibility()
                updateLiveDataRegistration(10, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (leftArrowDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 17179869184L else 8589934592L)
                }
                leftArrowButtonVisibility = if (!visible) View.GONE else View.VISIBLE
            }

            if ((dirtyFlags and 0x18000800L) != 0L) {
                val data = viewModel?.getDiffEntries()
                updateLiveDataRegistration(11, data)
                diffEntries = data?.value
            }

            if ((dirtyFlags and 0x18001000L) != 0L) {
                val data = viewModel?.getSecond()
                updateLiveDataRegistration(12, data)
                second = ViewDataBinding.safeUnbox(data?.value)
            }

            val zigDirty = dirtyFlags and 0x18002000L
            if (zigDirty != 0L) {
                val data = viewModel?.getZigVisibility()
                updateLiveDataRegistration(13, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (zigDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 70368744177664L else 35184372088832L)
                }
                zigVisibility = if (!visible) View.INVISIBLE else View.VISIBLE
            }

            // This mask holds only bits 27 and 28, so the listener is refreshed only for a new
            // view model or a full rebind. A null view model leaves edgeReachedListener null for
            // this pass.
            if ((dirtyFlags and 0x18000000L) != 0L && viewModel != null) {
                var listener = mEdgeReachedListener
                if (listener == null) {
                    listener = OnEdgeReachedListener()
                    mEdgeReachedListener = listener
                }
                // The stored listener is retargeted to the new view model, so the instance already
                // registered on the list forwards to the right object.
                listener.value = viewModel
                edgeReachedListener = listener
            }

            if ((dirtyFlags and 0x18004000L) != 0L) {
                val data = viewModel?.getNextButtonVisibility()
                updateLiveDataRegistration(14, data)
                nextButtonVisible = ViewDataBinding.safeUnbox(data?.value)
            }

            if ((dirtyFlags and 0x18008000L) != 0L) {
                val data = viewModel?.getSeekDrawable()
                updateLiveDataRegistration(15, data)
                seekDrawable = data?.value
            }

            if ((dirtyFlags and 0x18010000L) != 0L) {
                val data = viewModel?.getMessage()
                updateLiveDataRegistration(16, data)
                message = data?.value
            }

            if ((dirtyFlags and 0x18020000L) != 0L) {
                val data = viewModel?.getLeftDrawable()
                updateLiveDataRegistration(17, data)
                leftDrawable = data?.value
            }

            if ((dirtyFlags and 0x18040000L) != 0L) {
                val data = viewModel?.getSummary()
                updateLiveDataRegistration(18, data)
                summary = data?.value
            }

            if ((dirtyFlags and 0x18080000L) != 0L) {
                val data = viewModel?.getMax()
                updateLiveDataRegistration(19, data)
                maxValue = ViewDataBinding.safeUnbox(data?.value)
            }

            if ((dirtyFlags and 0x18100000L) != 0L) {
                val data = viewModel?.getTitleText()
                updateLiveDataRegistration(20, data)
                titleText = data?.value
            }

            if ((dirtyFlags and 0x18200000L) != 0L) {
                val data = viewModel?.getRightDrawable()
                updateLiveDataRegistration(21, data)
                rightDrawable = data?.value
            }

            val progressBarDirty = dirtyFlags and 0x18400000L
            if (progressBarDirty != 0L) {
                val data = viewModel?.getProgressBarVisibility()
                updateLiveDataRegistration(22, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (progressBarDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 1099511627776L else 549755813888L)
                }
                // The loading bar becomes INVISIBLE when false, so its layout space stays
                // reserved.
                progressBarVisibility = if (visible) View.VISIBLE else View.INVISIBLE
            }

            if ((dirtyFlags and 0x18800000L) != 0L) {
                val data = viewModel?.getRightArrowButtonVisibility()
                updateLiveDataRegistration(23, data)
                rightArrowButtonVisible = ViewDataBinding.safeUnbox(data?.value)
            }

            // Title visibility uses bit 24, so its mask is 0x19000000 and not 0x18000000 plus a
            // low bit.
            val titleDirty = dirtyFlags and 0x19000000L
            if (titleDirty != 0L) {
                val data = viewModel?.getTitleVisibility()
                updateLiveDataRegistration(24, data)
                val visible = ViewDataBinding.safeUnbox(data?.value)
                if (titleDirty != 0L) {
                    dirtyFlags = dirtyFlags or (if (visible) 1073741824L else 536870912L)
                }
                titleVisibility = if (visible) View.VISIBLE else View.GONE
            }

            // isLastPage uses bit 25, giving the mask 0x1a000000. The noticeText block below uses
            // bit 26, giving 0x1c000000.
            if ((dirtyFlags and 0x1a000000L) != 0L) {
                val data = viewModel?.isLastPage()
                updateLiveDataRegistration(25, data)
                lastPage = ViewDataBinding.safeUnbox(data?.value)
            }

            if ((dirtyFlags and 0x1c000000L) != 0L) {
                val data = viewModel?.getNoticeText()
                updateLiveDataRegistration(26, data)
                noticeText = data?.value
            }
        }

        // The list is updated before the edge callback and the scroll, so scrollToLastItem acts on
        // the entries submitted in this same pass.
        if ((dirtyFlags and 0x18000800L) != 0L) {
            resultList.submitListSafely(diffEntries)
        }
        if ((dirtyFlags and 0x18000000L) != 0L) {
            resultList.addEdgeReachedCallback(edgeReachedListener)
        }
        if ((dirtyFlags and 0x1a000000L) != 0L) {
            resultList.scrollToLastItem(lastPage)
        }
        // Only a full rebind, bit 28, sets bit 0x10000000. Click listeners and layout transitions
        // are wired once per invalidateAll and are not redone for a new view model; the handlers
        // read mViewModel when clicked, so they still reach the current one.
        if ((dirtyFlags and 0x10000000L) != 0L) {
            backButton.setOnClickListener(exitLeave)
            confirmButton.setOnClickListener(leaveClick)
            cancelButton.setOnClickListener(clickCallback)
            applyButton.setOnClickListener(closeButton)
            // layoutTransition is dereferenced directly, so leaveMessageLayout must already carry
            // a LayoutTransition when a full rebind runs.
            val group: ViewGroup = leaveMessageLayout
            group.layoutTransition.enableTransitionType(2)
            LayoutTransitions.disableAppearingTransition(leaveMessageLayout)
            val group1: ViewGroup = leaveMessageLayout
            group1.layoutTransition.disableTransitionType(1)
            LayoutTransitions.disableChangeDisappearingTransition(leaveMessageLayout)
            LayoutTransitions.enableChangingTransition(leaveMessageLayout)
            leaveButton.setOnClickListener(leave)
            noticeView.setOnMoreClickListener(moreClick)
            firstIconButton.setOnClickListener(speedClick)
            secondIconButton.setOnClickListener(nextClick)
            // RangeSeekBar is used as a SeekBar here. seekChanges is passed in the
            // progress-changed slot, and the start, stop and attribute-changed slots get null.
            val seekBar: SeekBar = rangeSeekBar
            if (seekChanges == null) {
                seekBar.setOnSeekBarChangeListener(null)
            } else {
                SeekBarBindingAdapter.setOnSeekBarChangeListener(seekBar, null, null, seekChanges, null)
            }
            refreshButton.setOnClickListener(pause)
            shareButton.setOnClickListener(backClick)
            saveButton.setOnClickListener(skip)
        }
        // The local titleText, a CharSequence, shadows the view property, so this.titleText is
        // needed to reach the TextView.
        if ((dirtyFlags and 0x18100000L) != 0L) {
            TextBindingAdapter.setText(this.titleText, titleText)
        }
        if ((dirtyFlags and 0x19000000L) != 0L) {
            this.titleText.setVisibility(titleVisibility)
        }
        // cancelButton shows based on nextButtonVisible, using bit 14, and gets its click from
        // clickCallback.
        if ((dirtyFlags and 0x18004000L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(cancelButton, nextButtonVisible)
        }
        if ((dirtyFlags and 0x18040000L) != 0L) {
            TextBindingAdapter.setText(summaryText, summary)
        }
        // skipButton displays the noticeText value, which uses bit 26.
        if ((dirtyFlags and 0x1c000000L) != 0L) {
            TextBindingAdapter.setText(skipButton, noticeText)
        }
        // Both views depend on the same bit 3 value, so they are always updated together and stay
        // opposite.
        if ((dirtyFlags and 0x18000008L) != 0L) {
            forwardBackwardLayout.setVisibility(forwardBackwardLayoutVisibility)
            rootLayout.setVisibility(moreButtonVisibility)
        }
        if ((dirtyFlags and 0x18000400L) != 0L) {
            leaveButton.setVisibility(leftArrowButtonVisibility)
        }
        if ((dirtyFlags and 0x18000002L) != 0L) {
            noticeView.setVisibility(noticeVisibility)
        }
        if ((dirtyFlags and 0x18000020L) != 0L) {
            noticeView.setNotice(noticeActionText)
        }
        if ((dirtyFlags and 0x18002000L) != 0L) {
            firstIconButton.setVisibility(zigVisibility)
        }
        if ((dirtyFlags and 0x18000200L) != 0L) {
            secondIconButton.setVisibility(speedMessageVisibility)
        }
        // The maximum is applied before the progress in the same pass. ProgressBar.setProgress
        // clamps to the current max, so a new time is not cut off by a stale, smaller max.
        if ((dirtyFlags and 0x18001000L) != 0L) {
            rangeSeekBar.setMax(second)
        }
        if ((dirtyFlags and 0x18000080L) != 0L) {
            val progressBar: ProgressBar = rangeSeekBar
            // The setter is skipped when the progress already matches, so an unchanged time causes
            // no redundant update.
            if (currentTime != progressBar.getProgress()) {
                progressBar.setProgress(currentTime)
            }
        }
        if ((dirtyFlags and 0x18000001L) != 0L) {
            rangeSeekBar.setProgressDrawable(progressDrawable)
        }
        // Order matters when both range blocks run. The max block runs first and the min block
        // after it, so isMinSelected ends up true.
        if ((dirtyFlags and 0x18080000L) != 0L) {
            val rangeSeekBar = rangeSeekBar
            rangeSeekBar.isMinSelected = false
            rangeSeekBar.maxRange = maxValue
            rangeSeekBar.invalidate()
        }
        if ((dirtyFlags and 0x18000100L) != 0L) {
            val rangeSeekBar = rangeSeekBar
            rangeSeekBar.isMinSelected = true
            rangeSeekBar.minRange = minValue
            rangeSeekBar.invalidate()
        }
        if ((dirtyFlags and 0x18000004L) != 0L) {
            TextBindingAdapter.setText(rangeText, progressText)
        }
        if ((dirtyFlags and 0x18400000L) != 0L) {
            loadingBar.setVisibility(progressBarVisibility)
        }
        if ((dirtyFlags and 0x18800000L) != 0L) {
            ViewBindingAdapter.setVisibleFlag(shareButton, rightArrowButtonVisible)
        }
        if ((dirtyFlags and 0x18000040L) != 0L) {
            TextBindingAdapter.setText(countText, contentText)
        }
        // countText gets its text from bit 6 and its visibility from bit 4. Either one can change
        // without the other.
        if ((dirtyFlags and 0x18000010L) != 0L) {
            countText.setVisibility(forwardButtonVisibility)
        }
        if ((dirtyFlags and 0x18008000L) != 0L) {
            badgeImage.setImageDrawable(seekDrawable)
        }
        if ((dirtyFlags and 0x18010000L) != 0L) {
            TextBindingAdapter.setText(footerText, message)
        }
        if ((dirtyFlags and 0x18020000L) != 0L) {
            val animationView = zigzagView
            // Each non-null drawable is appended to leftParticles and is never replaced, so every
            // change adds one more floating item. A null value leaves the view untouched.
            if (leftDrawable != null) {
                animationView.leftParticles.add(animationView.ZigzagParticle(leftDrawable, true))
                animationView.postInvalidateOnAnimation()
            }
        }
        // This mirrors the left side: each non-null drawable is appended to rightParticles with
        // the flag false.
        if ((dirtyFlags and 0x18200000L) != 0L) {
            val animationView = zigzagView
            if (rightDrawable != null) {
                animationView.rightParticles.add(animationView.ZigzagParticle(rightDrawable, false))
                animationView.postInvalidateOnAnimation()
            }
        }
    }

    /**
     * Returns true while any bit is set, including the -1L start value before init's invalidateAll
     * runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Assigns the flags instead of OR-ing them. Bits already pending are not lost, because bit 28
     * is in every mask and makes the next pass redo every block.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10000000L
        }
        requestRebind()
    }

    /**
     * Maps local field n, from 0 to 26, to the bit 1 shl n. For example, field 12 gives 0x1000,
     * which re-reads getSecond and calls setMax. Ids outside that range return false and mark
     * nothing.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 0x1L
            1 -> 0x2L
            2 -> 0x4L
            3 -> 0x8L
            4 -> 0x10L
            5 -> 0x20L
            6 -> 0x40L
            7 -> 0x80L
            8 -> 0x100L
            9 -> 0x200L
            10 -> 0x400L
            11 -> 0x800L
            12 -> 0x1000L
            13 -> 0x2000L
            14 -> 0x4000L
            15 -> 0x8000L
            16 -> 0x10000L
            17 -> 0x20000L
            18 -> 0x40000L
            19 -> 0x80000L
            20 -> 0x100000L
            21 -> 0x200000L
            22 -> 0x400000L
            23 -> 0x800000L
            24 -> 0x1000000L
            25 -> 0x2000000L
            26 -> 0x4000000L
            else -> return false
        }
        // Only notifications for the whole value, BR._all, mark the field dirty. Any other fieldId
        // returns false even for a known local field.
        if (fieldId != BR._all) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or flag
        }
        return true
    }

    /**
     * variableId is ignored, and any value is treated as the view model. A non-null value of
     * another type throws ClassCastException.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        setModel(value as ImageToolContract?)
        return true
    }

    /**
     * Bit 27 re-runs every LiveData block so the observers move to the new view model's LiveData.
     * It does not include bit 28, so the click listeners wired earlier stay as they are.
     */
    override fun setModel(viewModel: ImageToolContract?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000000L
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    /**
     * These indices match the ids given to each ClickAdapter in init. Id 7 is the slider, which is
     * handled in onBooleanChanged. Unknown ids and a null view model do nothing.
     */
    override fun onItemClick(index: Int, view: View) {
        when (index) {
            1 -> mViewModel?.onCloseButtonClick()
            2 -> mViewModel?.onBackClick()
            3 -> mViewModel?.onMoreClick()
            4 -> mViewModel?.onRewindClick()
            5 -> mViewModel?.onNextClick()
            6 -> mViewModel?.onSpeedClick()
            8 -> mViewModel?.onForwardClick()
            9 -> mViewModel?.onLeaveClick()
            10 -> mViewModel?.onPlayClick()
            11 -> mViewModel?.onPauseClick()
            12 -> mViewModel?.onRetryClick()
        }
    }

    /**
     * Bridges the list's edge callback to the view model. The single instance is kept in
     * mEdgeReachedListener and is retargeted instead of being recreated.
     */
    class OnEdgeReachedListener : EdgeReachedCallback {
        /**
         * It is set in executeBindings before the listener is handed to the list. A call before
         * that throws UninitializedPropertyAccessException.
         */
        lateinit var value: ImageToolContract

        override fun onEdgeReached(scrollIdle: Boolean, reachedEnd: Boolean) {
            value.onEdgeReached(scrollIdle, reachedEnd)
        }
    }

    /**
     * Shared by all instances and filled once when the class loads.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Each entry pairs a view id with the bindings slot where mapBindings stores that
            // view. Slots 25, 26 and 27 are the three layouts that init casts and then discards.
            sViewsWithIds.put(2131364673, 25)
            sViewsWithIds.put(2131363716, 26)
            sViewsWithIds.put(2131364556, 27)
        }
    }
}

/*
 * Binds one ItemViewState to a row of text, image and label views, colors them by the state's
 * comment theme, and sends clicks back to the state. setViewModel or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads every state field at once and writes texts, colors, background, visibility flags and
 * the image. The three ClickAdapter instances all lead into onItemClick. No field inside the state
 * is observed, so edits to it appear only after setViewModel or invalidateAll runs again.
 */
package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.listeners.ClickAdapter
import app.model4.ItemViewState
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.ExpandableTextView
import comment.list.CommentColorScheme

/**
 * Slots 0, 8 and 9 of the mapped array stay in this class as rootLayout, timeLabel and countLabel;
 * slots 1 to 7 go to the superclass's views.
 */
class PostItemBinding internal constructor(
    c: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ExpandableTextBinding(c, view,
    os[6] as ExpandableTextView,
    os[5] as TextView,
    os[7] as ImageButton,
    os[1] as ConstraintLayout,
    os[3] as ImageView,
    os[2] as ImageView,
    os[4] as TextView), ClickAdapter.Callback {

    /**
     * All bits start set, so the item is dirty until invalidateAll() sets the initial-bind bit.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout

    /**
     * Each adapter carries a source id for onItemClick: mCallback17 is id 1 on rootLayout,
     * mCallback18 id 2 on expandableText, and mCallback19 id 3 on container.
     */
    val mCallback19: ClickAdapter
    val mCallback17: ClickAdapter
    val mCallback18: ClickAdapter

    val timeLabel: TextView
    val countLabel: TextView

    constructor(c: DataBindingComponent?, view: View) : this(c, view, ViewDataBinding.mapBindings(c, view, 11, null, sViewsWithIds))

    /**
     * The adapters must exist before invalidateAll at the end of this block, because the first
     * binding pass attaches them as listeners.
     */
    init {
        this.expandableText.setTag(null)
        this.titleText.setTag(null)
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.timeLabel = os[8] as TextView
        this.timeLabel.setTag(null)
        this.countLabel = os[9] as TextView
        this.countLabel.setTag(null)
        this.container.setTag(null)
        this.iconView.setTag(null)
        this.arrowView.setTag(null)
        this.subtitleText.setTag(null)
        setRootTag(view)
        this.mCallback19 = ClickAdapter(this, 3)
        this.mCallback17 = ClickAdapter(this, 1)
        this.mCallback18 = ClickAdapter(this, 2)

        invalidateAll()
    }

    /**
     * Bit 1 (new viewModel) and bit 2 (invalidateAll) each refresh all content, but only bit 2
     * reattaches the click listeners.
     */
    override fun executeBindings() {
        var flag = 0L
        // Copying and zeroing under the lock means a setViewModel that arrives during this pass
        // marks bits for the next pass and is not lost.
        synchronized(this) {
            flag = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val viewModel = this.viewModel
        val l2 = flag and 3L

        var text: CharSequence? = null
        var colorScheme: Any? = null
        var isPunished = false
        var key: String? = null
        var isEnabled = false
        var imageUrl: String? = null
        var isVisible = false
        var isDeleted = false
        var title: CharSequence? = null
        var backgroundColor = 0
        var titleTextColor = 0
        var keyTextColor = 0
        var expandableTextColor = 0
        var timeLabelColor = 0
        var countLabelColor = 0

        // With a null viewModel the defaults stand: null texts and image URL, false for all four
        // visibility flags, background color 0, and a null colorScheme, which selects the
        // non-white colors.
        if (l2 != 0L) {

            if (viewModel != null) {
                isPunished = viewModel.isPunished
                key = viewModel.userName
                isEnabled = viewModel.isEnabled
                text = viewModel.content
                imageUrl = viewModel.value
                isVisible = viewModel.isActionable
                isDeleted = viewModel.isDeleted
                title = viewModel.timeText
                backgroundColor = viewModel.backgroundColor
                colorScheme = viewModel.commentTheme
            }
            // Example: commentTheme WHITE makes isWhite true, so every color below takes its first
            // resource; any other theme, null included, takes the second.
            val isWhite = colorScheme == CommentColorScheme.WHITE
            if (l2 != 0L) {
                flag = flag or if (isWhite) 2728L else 1364L
            }
            // Colors are resolved from each view's resources on every pass; subtitleText and
            // expandableText share one resource pair, and timeLabel and countLabel share another.
            titleTextColor = ViewDataBinding.getColorFromResource(this.titleText, if (isWhite) 2131099711 else 2131099700)
            keyTextColor = if (isWhite) ViewDataBinding.getColorFromResource(this.subtitleText, 2131100449) else ViewDataBinding.getColorFromResource(this.subtitleText, 2131100430)
            expandableTextColor = if (isWhite) ViewDataBinding.getColorFromResource(this.expandableText, 2131100449) else ViewDataBinding.getColorFromResource(this.expandableText, 2131100430)
            timeLabelColor = if (isWhite) ViewDataBinding.getColorFromResource(this.timeLabel, 2131100348) else ViewDataBinding.getColorFromResource(this.timeLabel, 2131100440)
            countLabelColor = if (isWhite) ViewDataBinding.getColorFromResource(this.countLabel, 2131100348) else ViewDataBinding.getColorFromResource(this.countLabel, 2131100440)
        }

        // The adapters read this.viewModel at click time, so listeners attached once still reach
        // whatever state is bound later.
        if ((flag and 2L) != 0L) {
            expandableText.setOnClickListener(mCallback18)
            rootLayout.setOnClickListener(mCallback17)
            container.setOnClickListener(mCallback19)
        }
        if ((flag and 3L) != 0L){
            expandableText.setText(text)
            expandableText.setTextColor(expandableTextColor)
            TextBindingAdapter.setText(titleText, title)
            titleText.setTextColor(titleTextColor)
            rootLayout.background = ColorDrawable(backgroundColor)


            timeLabel.setTextColor(timeLabelColor)
            // Each visibility flag comes from a differently named field: isPunished for timeLabel,
            // isDeleted for countLabel, isActionable for iconView and isEnabled for arrowView.
            ViewBindingAdapter.setVisibleFlag(timeLabel, isPunished)

            countLabel.setTextColor(countLabelColor)
            ViewBindingAdapter.setVisibleFlag(countLabel, isDeleted)


            ViewBindingAdapter.setVisibleFlag(iconView, isVisible)

            ViewBindingAdapter.setVisibleFlag(arrowView, isEnabled)


            ImageViewBindings.loadImage(iconView, imageUrl, ImageType.F_W50_H50, false, false)

            TextBindingAdapter.setText(subtitleText, key)
            subtitleText.setTextColor(keyTextColor)


    }
    }

override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (this.mDirtyFlags != 0L) {

            return true
        }
        return false
    }
}

/**
 * This overwrites the flags instead of OR-ing into them, which drops a pending bit 1; no content
 * is lost, because bit 2 on its own rebinds everything.
 */
override fun invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 2
    }

    requestRebind()
}

override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
}

/**
 * variableId is not checked: every variable is cast to ItemViewState and passed to setViewModel.
 */
override fun setVariable(variableId: Int, variable: Any?): Boolean {
    setViewModel(variable as ItemViewState?)

    return true
}

/**
 * The state is stored before bit 1 is set, so the rebind requested below reads the new state.
 */
override fun setViewModel(viewModel: ItemViewState?) {
    this.viewModel = viewModel
    synchronized(this) {
        this.mDirtyFlags = this.mDirtyFlags or 1
    }
    notifyPropertyChanged(7)
    super.requestRebind()
}

/**
 * All three source ids do the same thing: they pass the clicked view to the current state's
 * onClick, so the state has to tell the views apart. When no state is bound, a click does nothing.
 */
override fun onItemClick(sourceId: Int, callbackArg: View) {
    var source: ItemViewState?
    when (sourceId) {
        1 -> {
            source = this.viewModel
            if (source != null) {


                source.onClick(callbackArg)
            }
            return
        }
        2 -> {


            source = this.viewModel
            if (source != null) {


                source.onClick(callbackArg)
            }
            return
        }
        3 -> {


            source = this.viewModel
            if (source != null) {


                source.onClick(callbackArg)
            }
        }
    }

}

companion object {
    val sViewsWithIds: SparseIntArray

    init {
        sViewsWithIds = SparseIntArray()
        sViewsWithIds.put(2131364328, 10)
    }
}
}

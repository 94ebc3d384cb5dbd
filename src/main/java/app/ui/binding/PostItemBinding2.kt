package app.ui.binding

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.listeners.ClickAdapter
import app.model4.ItemViewStateB
import app.binding6.ImageViewBindings
import app.binding6.ViewBindingAdapter
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.ExpandableTextView
import comment.list.CommentColorScheme

/**
 * Binding for a reply row (comment_item_view_reply): the reply counterpart of [PostItemBinding],
 * with the same white/default colour schemes. The four icons are the profile image (shown while the
 * reply is actionable), the owner badge, and the punished and deleted marks.
 */
class PostItemBinding2 internal constructor(
    c: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : ExpandableDescriptionBinding(c, view,
    os[6] as ExpandableTextView,
    os[5] as TextView,
    os[7] as ImageButton,
    os[1] as ConstraintLayout,
    os[3] as ImageView,
    os[2] as ImageView,
    os[8] as ImageView,
    os[9] as ImageView,
    os[4] as TextView), ClickAdapter.Callback {

    /**
     * All bits start set, so the item is dirty until invalidateAll() sets the initial-bind bit.
     */
    var mDirtyFlags: Long = -1

    val rootLayout: ConstraintLayout

    val mCallback1: ClickAdapter
    val mCallback2: ClickAdapter
    val mCallback3: ClickAdapter

    constructor(c: DataBindingComponent?, view: View) : this(c, view, ViewDataBinding.mapBindings(c, view, 10, null, null))

    init {
        this.rootLayout = os[0] as ConstraintLayout
        this.rootLayout.setTag(null)
        this.container.setTag(null)
        this.iconSecond.setTag(null)
        this.iconFirst.setTag(null)
        this.subtitle.setTag(null)
        this.title.setTag(null)
        this.description.setTag(null)
        this.iconThird.setTag(null)
        this.iconFourth.setTag(null)
        setRootTag(view)
        this.mCallback1 = ClickAdapter(this, 1)
        this.mCallback2 = ClickAdapter(this, 2)
        this.mCallback3 = ClickAdapter(this, 3)

        invalidateAll()
    }

    /**
     * Bit 1 is the model and bit 2 is the initial bind; 3 covers both.
     */
    override fun executeBindings() {
        var flag = 0L
        synchronized(this) {
            flag = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }

        val model = this.model
        var text: CharSequence? = null
        var colorScheme: Any? = null
        var isPunished = false
        var userName: String? = null
        var isEnabled = false
        var imageUrl: String? = null
        var isVisible = false
        var isDeleted = false
        var timeText: CharSequence? = null
        var backgroundColor = 0
        var titleColor = 0
        var subtitleColor = 0
        var descriptionColor = 0

        if ((flag and 3L) != 0L) {
            // Without a model, every field keeps its default: null text, false flags and colour 0.
            if (model != null) {
                isPunished = model.isPunished
                userName = model.userName
                isEnabled = model.isEnabled
                text = model.content
                imageUrl = model.value
                isVisible = model.isActionable
                isDeleted = model.isDeleted
                timeText = model.timeText
                backgroundColor = model.backgroundColor
                colorScheme = model.commentTheme
            }
            // A null scheme falls back to the non-white palette, as in PostItemBinding.
            val isWhite = colorScheme == CommentColorScheme.WHITE
            titleColor = ViewDataBinding.getColorFromResource(this.title, if (isWhite) 2131099711 else 2131099700)
            subtitleColor = ViewDataBinding.getColorFromResource(this.subtitle, if (isWhite) 2131100449 else 2131100430)
            descriptionColor = ViewDataBinding.getColorFromResource(this.description, if (isWhite) 2131100449 else 2131100430)
        }

        // Listeners are set once on the initial bind; the callbacks look up the model when clicked.
        if ((flag and 2L) != 0L) {
            rootLayout.setOnClickListener(mCallback1)
            description.setOnClickListener(mCallback2)
            container.setOnClickListener(mCallback3)
        }
        if ((flag and 3L) != 0L) {
            description.setText(text)
            description.setTextColor(descriptionColor)
            TextBindingAdapter.setText(title, timeText)
            title.setTextColor(titleColor)
            // A missing model gives colour 0, which makes the background transparent.
            rootLayout.background = ColorDrawable(backgroundColor)
            ViewBindingAdapter.setVisibleFlag(iconThird, isPunished)
            ViewBindingAdapter.setVisibleFlag(iconFourth, isDeleted)
            ViewBindingAdapter.setVisibleFlag(iconFirst, isVisible)
            ViewBindingAdapter.setVisibleFlag(iconSecond, isEnabled)
            ImageViewBindings.loadImage(iconFirst, imageUrl, ImageType.F_W50_H50, false, false)
            TextBindingAdapter.setText(subtitle, userName)
            subtitle.setTextColor(subtitleColor)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    /**
     * Assigning 2 replaces the all-ones starting value, so the first pass attaches listeners and
     * binds all data.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so outside notifications never dirty this binding.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        setDescription(variable as ItemViewStateB?)
        return true
    }

    override fun setDescription(model: ItemViewStateB?) {
        this.model = model
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    /**
     * All three click sources forward to the model's onClick. A null model ignores the click.
     */
    override fun onItemClick(sourceId: Int, callbackArg: View) {
        this.model?.onClick()
    }
}

/*
 * Binds a language-settings view model to a card layout. Nine observed LiveData fields drive text,
 * image loading, the visibility of several views and a slide animation of a content panel, and two
 * click listeners send events back. setViewModel and the per-field change handlers only OR bits
 * into dirtyFlags and request a rebind. executeBindings snapshots and clears those bits, reads the
 * matching values while re-registering their observers, then writes the affected views. Boolean
 * fields map to VISIBLE or GONE, with a missing value counted as false, and the click listeners
 * are attached only on a full invalidate, which init triggers once.
 */
package app.ui.binding

import show.grip.R
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import app.binding6.HideOnAnimationEndListener
import app.binding6.ImageViewBindings
import app.common2.onNextPreDraw
import app.lifecycle3.ActionDispatcher
import app.listeners.ClickAdapter
import app.ui.contract.LanguageSettings
import co.dalleno.common.ui.model.ImageType
import co.dalleno.common.ui.widget.CircleFrameLayout
import co.dalleno.common.ui.widget.RoundedConstraintLayout

class ItemCardBinding4 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : ProfileCardBinding4(component, view, os[2] as ImageView?, os[0] as ConstraintLayout?, os[3] as RoundedConstraintLayout?, os[11] as TextView?, os[5] as TextView?, os[9] as TextView?, os[8] as CircleFrameLayout?, os[1] as ConstraintLayout?, os[10] as TextView?), ClickAdapter.Callback {
    /**
     * Bits 0x1 to 0x100 mark the nine LiveData fields in the order used by onFieldChange, 0x200
     * marks a new view model and 0x400 a full invalidate. The field is accessed under this
     * object's lock.
     */
    var dirtyFlags: Long = -1L

    val thumbnail: ImageView

    val title: TextView

    val badge: ImageView

    val callbackTwo: ClickAdapter

    val callbackOne: ClickAdapter

    init {
        this.imageView.tag = null
        this.cardLayout.tag = null
        this.roundedLayout.tag = null
        // thumbnail, title and badge come from slots 4, 6 and 7, which the superclass constructor
        // does not take.
        this.thumbnail = os[4] as ImageView
        this.thumbnail.tag = null
        this.title = os[6] as TextView
        this.title.tag = null
        this.badge = os[7] as ImageView
        this.badge.tag = null
        this.titleText.tag = null
        this.subtitleText.tag = null
        this.detailText.tag = null
        this.avatarView.tag = null
        this.contentLayout.tag = null
        this.badgeText.tag = null
        setRootTag(view)
        // The id given to each ClickAdapter comes back as where in onItemClick: 1 for badgeText
        // and 2 for titleText.
        this.callbackTwo = ClickAdapter(this, 2)
        this.callbackOne = ClickAdapter(this, 1)
        invalidateAll()
    }

    /**
     * mapBindings fills a 17-slot array; slots 0 to 11 hold the views read here, and sViewsWithIds
     * places five more views at slots 12 to 16.
     */
    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 17, null, sViewsWithIds) as Array<Any?>)

    override fun invalidateAll() {
        synchronized(this) {
            // Only 0x400 is set, but every field mask contains 0x400, so the first pass reads
            // every field, writes every view and attaches the listeners.
            dirtyFlags = 0x400
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Every variable id is treated as the view model, and true is returned.
        setViewModel(variable as LanguageSettings?)
        return true
    }

    /**
     * Stores the view model, marks bit 0x200 and notifies property 7 before a rebind is requested.
     */
    override fun setViewModel(viewModel: LanguageSettings?) {
        this.viewModel = viewModel
        synchronized(this) {
            // 0x200 is in every field mask but not in the listener mask, so a new view model
            // refreshes all views without attaching the listeners again.
            dirtyFlags = dirtyFlags or 0x200
        }
        notifyPropertyChanged(7)
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        // Local field ids match the slots used with updateLiveDataRegistration: 0 status, 1
        // region, 2 search, 3 hint, 4 default, 5 code, 6 flag, 7 options and 8 name. An unknown id
        // returns false.
        when (localFieldId) {
            0 -> {
                return onChangeViewModelLanguageStatus(observable as LiveData<*>, fieldId)
            }

            1 -> {
                return onChangeViewModelLanguageRegion(observable as LiveData<*>, fieldId)
            }

            2 -> {
                return onChangeViewModelLanguageSearch(observable as LiveData<*>, fieldId)
            }

            3 -> {
                return onChangeViewModelLanguageHint(observable as LiveData<*>, fieldId)
            }

            4 -> {
                return onChangeViewModelLanguageDefault(observable as LiveData<*>, fieldId)
            }

            5 -> {
                return onChangeViewModelLanguageCode(observable as LiveData<*>, fieldId)
            }

            6 -> {
                return onChangeViewModelLanguageFlag(observable as LiveData<*>, fieldId)
            }

            7 -> {
                return onChangeViewModelLanguageOptions(observable as LiveData<*>, fieldId)
            }

            8 -> {
                return onChangeViewModelLanguageName(observable as LiveData<*>, fieldId)
            }
        }
        return false
    }

    /**
     * The view model's fields are cast to typed LiveData without a check, so the warning is
     * suppressed for this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun executeBindings() {
        var dirtyFlags: Long
        var viewModelLanguageStatusValue: String? = null
        var viewModelLanguageRegionVisibility = 0
        var viewModelLanguageSearchVisibility = 0
        var viewModelLanguageHintValue: String? = null
        var viewModelLanguageDefaultValue: String? = null
        var viewModelLanguageCodeVisibility = 0
        var viewModelLanguageFlagVisibility = 0
        var viewModelLanguageOptionsValue: Boolean? = null
        var viewModelLanguageNameValue: CharSequence? = null
        // The copy is taken and cleared under the lock, so changes that arrive during the pass set
        // new bits and lead to another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: LanguageSettings? = this.viewModel
        // Each block below tests its own field bit together with 0x600, so it runs when that field
        // changed, when a new view model arrives or on a full invalidate. Example: a region change
        // sets 0x2, which overlaps 0x602 but not 0x601, so only the region value is read.
        if (dirtyFlags and 0x7FF != 0L) {
            if (dirtyFlags and 0x601 != 0L) {
                // Re-registering on slot 0 moves the observer to the current view model's
                // LiveData, and passes null when there is no view model.
                val viewModelLanguageStatus: LiveData<String>? = viewModel?.languageStatus as LiveData<String>?
                updateLiveDataRegistration(0, viewModelLanguageStatus)
                viewModelLanguageStatusValue = viewModelLanguageStatus?.value
            }
            if (dirtyFlags and 0x602 != 0L) {
                val viewModelLanguageRegion: LiveData<Boolean>? = viewModel?.languageRegion as LiveData<Boolean>?
                updateLiveDataRegistration(1, viewModelLanguageRegion)
                // safeUnbox turns a missing value into false, so a null region hides the view.
                val viewModelLanguageRegionValue = ViewDataBinding.safeUnbox(viewModelLanguageRegion?.value)
                if (dirtyFlags and 0x602 != 0L) {
                    if (viewModelLanguageRegionValue) {
                        dirtyFlags = dirtyFlags or 0x10000
                    } else {
                        dirtyFlags = dirtyFlags or 0x8000
                    }
                }
                // Example: true gives VISIBLE, while false or null gives GONE, which also removes
                // imageView from the layout.
                viewModelLanguageRegionVisibility = if (viewModelLanguageRegionValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x604 != 0L) {
                val viewModelLanguageSearch: LiveData<Boolean>? = viewModel?.languageSearch as LiveData<Boolean>?
                updateLiveDataRegistration(2, viewModelLanguageSearch)
                val viewModelLanguageSearchValue = ViewDataBinding.safeUnbox(viewModelLanguageSearch?.value)
                if (dirtyFlags and 0x604 != 0L) {
                    if (viewModelLanguageSearchValue) {
                        dirtyFlags = dirtyFlags or 0x4000
                    } else {
                        dirtyFlags = dirtyFlags or 0x2000
                    }
                }
                viewModelLanguageSearchVisibility = if (viewModelLanguageSearchValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x608 != 0L) {
                val viewModelLanguageHint: LiveData<String>? = viewModel?.languageHint as LiveData<String>?
                updateLiveDataRegistration(3, viewModelLanguageHint)
                viewModelLanguageHintValue = viewModelLanguageHint?.value
            }
            if (dirtyFlags and 0x610 != 0L) {
                val viewModelLanguageDefault: LiveData<String>? = viewModel?.languageDefault as LiveData<String>?
                updateLiveDataRegistration(4, viewModelLanguageDefault)
                viewModelLanguageDefaultValue = viewModelLanguageDefault?.value
            }
            if (dirtyFlags and 0x620 != 0L) {
                val viewModelLanguageCode: LiveData<Boolean>? = viewModel?.languageCode as LiveData<Boolean>?
                updateLiveDataRegistration(5, viewModelLanguageCode)
                val viewModelLanguageCodeValue = ViewDataBinding.safeUnbox(viewModelLanguageCode?.value)
                if (dirtyFlags and 0x620 != 0L) {
                    if (viewModelLanguageCodeValue) {
                        dirtyFlags = dirtyFlags or 0x40000
                    } else {
                        dirtyFlags = dirtyFlags or 0x20000
                    }
                }
                viewModelLanguageCodeVisibility = if (viewModelLanguageCodeValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x640 != 0L) {
                val viewModelLanguageFlag: LiveData<Boolean>? = viewModel?.languageFlag as LiveData<Boolean>?
                updateLiveDataRegistration(6, viewModelLanguageFlag)
                val viewModelLanguageFlagValue = ViewDataBinding.safeUnbox(viewModelLanguageFlag?.value)
                if (dirtyFlags and 0x640 != 0L) {
                    if (viewModelLanguageFlagValue) {
                        dirtyFlags = dirtyFlags or 0x1000
                    } else {
                        dirtyFlags = dirtyFlags or 0x800
                    }
                }
                viewModelLanguageFlagVisibility = if (viewModelLanguageFlagValue) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x680 != 0L) {
                val viewModelLanguageOptions: LiveData<Boolean>? = viewModel?.languageOptions as LiveData<Boolean>?
                updateLiveDataRegistration(7, viewModelLanguageOptions)
                // This value is not unboxed, so a null keeps the panel in its current state; only
                // true or false starts an animation below.
                viewModelLanguageOptionsValue = viewModelLanguageOptions?.value
            }
            if (dirtyFlags and 0x700 != 0L) {
                val viewModelLanguageName = viewModel?.languageName
                updateLiveDataRegistration(8, viewModelLanguageName)
                // The safe cast leaves the text null when the value is not a CharSequence.
                viewModelLanguageNameValue = viewModelLanguageName?.value as? CharSequence
            }
        }
        // Each view write uses the same mask as the read above, so a view is touched only when its
        // value was recomputed in this pass.
        if (dirtyFlags and 0x602 != 0L) {
            imageView.visibility = viewModelLanguageRegionVisibility
        }
        if (dirtyFlags and 0x604 != 0L) {
            cardLayout.visibility = viewModelLanguageSearchVisibility
        }
        if (dirtyFlags and 0x620 != 0L) {
            // The code field sets the visibility of these three views together.
            roundedLayout.visibility = viewModelLanguageCodeVisibility
            badge.visibility = viewModelLanguageCodeVisibility
            this.avatarView.visibility = viewModelLanguageCodeVisibility
        }
        if (dirtyFlags and 0x608 != 0L) {
            // The hint value is loaded into the thumbnail at the 250 by 250 image type.
            ImageViewBindings.loadImage(this.thumbnail, viewModelLanguageHintValue, ImageType.F_W250_H250, false, false)
        }
        if (dirtyFlags and 0x601 != 0L) {
            TextBindingAdapter.setText(this.title, viewModelLanguageStatusValue)
        }
        // Listeners are attached only on a full invalidate, so setViewModel alone never sets them
        // again.
        if (dirtyFlags and 0x400 != 0L) {
            this.titleText.setOnClickListener(this.callbackTwo)
            this.badgeText.setOnClickListener(this.callbackOne)
        }
        if (dirtyFlags and 0x610 != 0L) {
            // The default value goes to subtitleText and the name value to detailText below, each
            // behind its own mask.
            TextBindingAdapter.setText(this.subtitleText, viewModelLanguageDefaultValue)
        }
        if (dirtyFlags and 0x700 != 0L) {
            TextBindingAdapter.setText(this.detailText, viewModelLanguageNameValue)
        }
        if (dirtyFlags and 0x640 != 0L) {
            // The flag field shows or hides detailText and badgeText together, separately from the
            // text set on detailText above.
            this.detailText.visibility = viewModelLanguageFlagVisibility
            this.badgeText.visibility = viewModelLanguageFlagVisibility
        }
        if (dirtyFlags and 0x680 != 0L) {
            val contentLayout: ConstraintLayout = this.contentLayout
            // Slides the content panel in from below, or slides it out and hides it.
            if (viewModelLanguageOptionsValue != null) {
                // When showing, the panel becomes visible but is first pushed down by its own
                // height, then animated back to 0 over 200 ms. Example: with a measured height of
                // 300 px it starts at translationY 300 and slides to 0.
                if (viewModelLanguageOptionsValue) {
                    contentLayout.visibility = View.VISIBLE
                    contentLayout.translationY = contentLayout.measuredHeight.toFloat()
                    // The animation starts from onNextPreDraw and reads measuredHeight again
                    // there, rather than reusing the value used for the offset above.
                    contentLayout.onNextPreDraw {
                        ObjectAnimator.ofPropertyValuesHolder(
                            contentLayout,
                            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, contentLayout.measuredHeight.toFloat(), 0.0f)
                        ).apply { duration = 200L }.start()
                    }
                } else {
                    // When hiding, the panel slides from 0 down by its own height over 200 ms, and
                    // HideOnAnimationEndListener is attached to act when the animation ends.
                    // Visibility is not changed at this point.
                    val animator = ObjectAnimator.ofPropertyValuesHolder(
                        contentLayout,
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, contentLayout.measuredHeight.toFloat())
                    )
                    animator.duration = 200L
                    animator.addListener(HideOnAnimationEndListener(contentLayout))
                    animator.start()
                }
            }
        }
    }

    /**
     * where 1 dispatches languageLocale and where 2 dispatches languageSelector. Nothing is
     * dispatched while no view model is set, and other ids are ignored.
     */
    override fun onItemClick(where: Int, source: View?) {
        when (where) {
            1 -> {
                val viewModel: LanguageSettings? = this.viewModel
                if (viewModel != null) {
                    ActionDispatcher.dispatchSingleEvent(viewModel.languageLocale)
                    return
                }
            }

            2 -> {
                val viewModel: LanguageSettings? = this.viewModel
                if (viewModel != null) {
                    ActionDispatcher.dispatchSingleEvent(viewModel.languageSelector)
                }
            }
        }
    }

    private fun `onChangeViewModelLanguageStatus`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        // Only a whole-object change marks the field dirty and returns true; other field ids leave
        // the flags alone. The eight handlers below do the same for bits 0x2 through 0x100.
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageRegion`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageSearch`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageHint`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageDefault`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageCode`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageFlag`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageOptions`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80
            }
            return true
        }
        return false
    }

    private fun `onChangeViewModelLanguageName`(localFieldId: LiveData<*>, variableId: Int): Boolean {
        if (variableId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x100
            }
            return true
        }
        return false
    }

    companion object {
        /**
         * Places five more view ids at slots 12 to 16 of the array that mapBindings fills.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply{
            put(R.id.layoutMedia, 12)
            put(R.id.logoFrame, 13)
            put(R.id.languageContent, 14)
            put(R.id.scrollView, 15)
            put(R.id.languageSearchWrapper, 16)
        }
    }
}

/*
 * Turns one Filter into a list item that shows its icon and chosen label and carries selected and
 * active flags; taps on the item go to the click consumer that the parent list supplies.
 */
package show.grip.presentation.filtercontrol

import android.app.Application
import androidx.core.content.ContextCompat
import app.model4.DrawableBinder
import io.reactivex.rxjava3.functions.Consumer
import com.jakewharton.rxrelay3.PublishRelay

internal data class FilterItemViewModel(

    override val itemViewType : BaseInjector.ViewType,
    val context: Application,
    private val filter : Filter,
    private val selected : Boolean,
    private val activated : Boolean,
    private val isGripLiveService : Boolean,
    private val onClick: Consumer<Unit>

) : BaseInjector.Item<DrawableBinder> {

    /**
     * The id is the hash of firstValue and secondValue joined by a space, so two filters equal in
     * both values share an id.
     */
    override val itemId = filter.firstValue.toString().plus(" ").plus(filter.secondValue).hashCode().toLong()

    override val viewState = FilterItemState()

    inner class FilterItemState : DrawableBinder {

        private val iconDrawable by lazy {
            // The drawable is firstValue; secondValue and thirdValue are the label texts (index).
            // This throws if the drawable resource cannot be resolved. The lookup runs on first
            // access only.
            ContextCompat.getDrawable(context, filter.firstValue)!!
        }

        // Uses thirdValue as the label when isGripLiveService is set, otherwise secondValue.
        private val labelId = when (isGripLiveService) {
            true -> filter.thirdValue
            else -> filter.secondValue
        }

        override fun isSelected() = selected

        override fun isEnabledFlag() = activated

        // Subscribed once at construction, so every emission calls onClick, which in the parent
        // logs the tap and updates the selection.
        private val clicks = PublishRelay.create<Unit>().apply { subscribe(onClick) }
        override fun getEvents() = clicks
        override fun getIcon() = iconDrawable
        override fun getIndex() = labelId

    }
}

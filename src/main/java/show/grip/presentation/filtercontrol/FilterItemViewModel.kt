package show.grip.presentation.filtercontrol

import android.app.Application
import androidx.core.content.ContextCompat
import app.model4.DrawableBinder
import io.reactivex.functions.Consumer

data class FilterItemViewModel(

    override val itemViewType : BaseInjector.ViewType,
    val context: Application,
    private val filter : Filter,
    private val selected : Boolean,
    private val activated : Boolean,
    private val isGripLiveService : Boolean,
    private val onClick: Consumer<Unit>

) : BaseInjector.Item<DrawableBinder> {

    /**
     * The id comes from firstValue and secondValue joined by a space, so two filters sharing both
     * values get the same id.
     */
    override val itemId = filter.firstValue.plus(" ").plus(filter.secondValue).hashCode().toLong()

    override val viewState = FilterItemState()

    inner class FilterItemState : DrawableBinder {

        override val icon by lazy {
            // Live service items take their drawable from thirdValue, and other items take it from
            // secondValue. The same choice feeds index.
            val icon = when (isGripLiveService) {
                true -> filter.thirdValue
                else -> filter.secondValue
            }
            // This throws if the drawable resource cannot be resolved. The lookup runs on first
            // access only.
            ContextCompat.getDrawable(context, icon)!!
        }

        override val index = when (isGripLiveService) {
            true -> filter.thirdValue
            else -> filter.secondValue
        }

        override val isSelected = selected

        override val isEnabledFlag = activated

        override val events : Consumer<Unit> = onClick

    }
}

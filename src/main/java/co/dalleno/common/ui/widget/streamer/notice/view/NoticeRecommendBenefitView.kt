/*
 * Shows a scrollable list of selectable benefit options, with an empty option always at position 0
 * and a single selected position kept in selectedIndex. setBenefitModel builds the list and
 * selection from a BenefitModel. A tap calls selectItem, which moves the selection and notifies
 * the registered listener. getBenefitModel turns the current list back into a model without the
 * empty option.
 */
package co.dalleno.common.ui.widget.streamer.notice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import benefitadapter.BenefitAdapter
import benefititem.BenefitItem
import benefitmodel.BenefitModel
import databinding.PartialNoticeRecommendBenefitBinding

class NoticeRecommendBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(
    context, attrs, 0
) {
    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Copies the list, clears the flag at the old selectedIndex, sets it at the tapped position
     * and resubmits. selectedIndex must be a valid position in the current list, or the indexing
     * throws. The listener fires on every tap, even when the same position is tapped again.
     */
    private fun selectItem(position: Int) {
        val newList = benefitAdapter.currentList.toMutableList().let {
            it[selectedIndex] = it[selectedIndex].copy(selected = false)
            it[position] = it[position].copy(selected = true)

            it.toList()
        }

        benefitAdapter.submitList(newList)
        selectedIndex = position
        onItemChangedListener?.invoke()
    }

    private val benefitAdapter by lazy {
        BenefitAdapter(onClick = ::selectItem)
    }

    private var selectedIndex = DEFAULT_POSITION

    private var onItemChangedListener: (() -> Unit)? = null

    private lateinit var binding: PartialNoticeRecommendBenefitBinding

    init {
        binding = PartialNoticeRecommendBenefitBinding.inflate(LayoutInflater.from(context), this, true)

        binding.rvBenefit.adapter = benefitAdapter
        // With no item animator, resubmitting the list on each tap updates the rows without change
        // animations.
        binding.rvBenefit.itemAnimator = null
    }

    fun getBenefitModel(): BenefitModel {
        return BenefitModel(
            selectedIndex = selectedIndex,
            options = benefitAdapter.currentList.drop(1).map {
                // Skips the empty first option, so the returned options match the options passed
                // to setBenefitModel.
                it.text
            }
        )
    }

    /**
     * Because the empty option takes position 0, each option's id equals its adapter position. For
     * example, options ["A", "B"] with selectedIndex 2 selects "B". This path does not notify the
     * listener.
     */
    fun setBenefitModel(benefitModel: BenefitModel) {
        // The first entry is an empty option; real options start at id 1
        val empty = listOf(
            BenefitItem(
                id = DEFAULT_POSITION,
                text = "",
                selected = benefitModel.selectedIndex == DEFAULT_POSITION,
            )
        )

        val newList = empty + benefitModel.options.mapIndexed { index, text ->
            val id = index + 1

            BenefitItem(
                id = id,
                text = text,
                selected = benefitModel.selectedIndex == id,
            )
        }

        benefitAdapter.submitList(newList)
        // Stored without a range check, so the next selectItem relies on the model's index being
        // within the list.
        selectedIndex = benefitModel.selectedIndex
        binding.rvBenefit.scrollToPosition(benefitModel.selectedIndex)
    }

    fun setOnItemChangedListener(onItemChangedListener: () -> Unit) {
        this.onItemChangedListener = onItemChangedListener
    }
}

/*
 * A view flipper that cycles three data-bound item views showing notice entries. At construction
 * it inflates three bindings, stores each in a map under its index and tags each root view with
 * that same index. bindView reads the tag back to find the binding, sets the item and flushes the
 * binding at once. Flipping pauses while the view is hidden and resumes on becoming visible only
 * if it was running when hidden.
 */
package co.dalleno.common.flipper.peltevik

import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import co.dalleno.common.R
import app.peltevik.binding.PelteVikItemBinding
import flipper.FlipperBindingAdapters

class PelteVikFlipper(context: Context, attrs: AttributeSet?) : FlipperBindingAdapters<PelteVikFlipper.PelteVik>(context, attrs) {
    /**
     * Starts false, so becoming visible does not start flipping until flipping has been running
     * and was paused by hiding.
     */
    private var resumeFlipping: Boolean = false
    /**
     * Keyed by the index also stored as the root view's tag, which is how bindView gets from a
     * view back to its binding.
     */
    private val bindings: MutableMap<Int, ViewDataBinding> = mutableMapOf()

    private var itemClickListener: OnItemClickListener? = null

    init {
        // Three children with indices 0, 1 and 2; createItemView must run for each before bindView
        // can find a binding.
        addView(createItemView(FIRST_INDEX))
        addView(createItemView(FIRST_INDEX + 1))
        addView(createItemView(FIRST_INDEX + 2))
    }

    override fun bindView(view: View, item: PelteVik) {
        view.setOnClickListener {
            itemClickListener?.run {
                // OnItemClickListener declares no callbacks, so nothing is dispatched here.
            }
        }

        // A view not made by createItemView has no tag here, so the cast or the !! lookup below
        // would throw.
        val index = view.getTag(R.id.tag_noti_board_holder) as Int
        val binding = bindings[index]!! as PelteVikItemBinding
        binding.setItem(item)
        // Flushed now rather than on the next frame, so the view shows the new item before it
        // flips in.
        binding.executePendingBindings()
    }

    override fun onViewRecycled(index: Int, view: View) {
    }

    @Suppress("SameParameterValue")
    private fun createItemView(index: Int): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding: PelteVikItemBinding = PelteVikItemBinding.inflate(inflater, this, false)
        bindings[index] = binding
        val root = binding.root
        root.setTag(R.id.tag_noti_board_holder, index)
        return root
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)

        if (isVisible) {
            if (resumeFlipping) {
                startFlipping()
            }
        } else {
            // Read before stopFlipping, so the state from before hiding is what gets restored.
            resumeFlipping = isFlipping
            stopFlipping()
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    interface OnItemClickListener {

    }

    /**
     * NotiType tells a plain notice apart from a QnA entry, which also carries its seq.
     */
    data class PelteVik(
            val notiType: NotiType,
            val headerMarkDrawable: Drawable,
            val headerText: String,
            @ColorInt val headerTextColor: Int,
            val content: String,
    ) {
        sealed class NotiType {
            data object Notice : NotiType()
            data class QnA(val seq: Long) : NotiType()
        }
    }

    companion object {
        const val FIRST_INDEX = 0
    }
}

/*
 * Holds four notice text inputs and a benefit picker under a header that folds open and shut.
 * Tapping the root layout flips isExpanded and then refreshes, in order, the inputs' visibility,
 * the preset line, the usage guide and the divider. The preset line is the first non-empty input,
 * shown only while folded. The guide shows only while folded with no preset, and the divider is
 * re-anchored below whichever of preset or icon is visible. setStreamingNoticeInput pushes a
 * NoticeForm into the widgets, and setOnNoticeInputsChanged reports the whole form back after each
 * edit.
 */
package co.dalleno.common.ui.widget.streamer.notice.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import co.dalleno.common.R
import databinding.NoticeBinding
import notice.NoticeForm
import app.common2.dpToPx

class NoticeInputContainerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Starts folded; the update methods read it, so it must be set before they run.
     */
    var isExpanded = false
    lateinit var binding: NoticeBinding

    private val noticePresetText: String
        get() {
            // Checks inputs 1 to 4 in order. For example, with input1 empty and input2 "A", the
            // preset is "A"; if all are empty it is "", which hides the preset.
            return if (binding.input1.inputText.isNotEmpty()) {
                binding.input1.inputText
            } else if (binding.input2.inputText.isNotEmpty()) {
                binding.input2.inputText
            } else if (binding.input3.inputText.isNotEmpty()) {
                binding.input3.inputText
            } else if (binding.input4.inputText.isNotEmpty()) {
                binding.input4.inputText
            } else {
                ""
            }
        }

    /**
     * Rebuilt from the widgets on every read, so it always reflects their current contents.
     */
    private val streamingNoticeInput: NoticeForm
        get() {
            return NoticeForm(
                binding.input1.inputText,
                binding.input2.inputText,
                binding.input3.inputText,
                binding.input4.inputText,
                binding.recommendBenefit.getBenefitModel()
            )
        }

    fun setStreamingNoticeInput(streamingNoticeInput: NoticeForm) {
        // Writing an input with new text fires that input's change listener, so a listener from
        // setOnNoticeInputsChanged sees the form after each single write.
        if (this.streamingNoticeInput != streamingNoticeInput) {
            binding.input1.inputText = streamingNoticeInput.liveIntroduction
            binding.input2.inputText = streamingNoticeInput.benefit
            binding.input3.inputText = streamingNoticeInput.delivery
            binding.input4.inputText = streamingNoticeInput.size
            binding.recommendBenefit.setBenefitModel(streamingNoticeInput.benefitModel)

            // This order matters: the guide reads the preset text set here, and the divider reads
            // the preset visibility.
            updatePresetText()
            updateNoticeGuide()
            updateDivider()
        }
    }

    init {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.NoticeInputContainerView
        )
        // Read from position 0 of the styleable array, defaulting to true; it decides whether the
        // benefit picker is shown.
        val imageRes = attributes.getBoolean(0, true)
        attributes.recycle()

        val rootView = LayoutInflater.from(context).inflate(R.layout.notice, this, false)
        addView(rootView)
        binding = NoticeBinding.bind(rootView)
        binding.recommendBenefit.visibility = if (imageRes) {
            VISIBLE
        } else {
            GONE
        }
        // Each tap toggles between folded and open and redraws every dependent part in the same
        // order as above.
        binding.rootLayout.setOnClickListener { _ ->
            isExpanded = !isExpanded
            updateNoticeInputs()
            updatePresetText()
            updateNoticeGuide()
            updateDivider()
        }
    }

    fun updateDivider() {
        // divider 구분선 위치 조정
        val preset = binding.noticePreset
        val divider = binding.bottomDividerView
        // With the preset showing, the divider sits 21dp below it; otherwise it sits 12dp below
        // the icon.
        if (preset.visibility == VISIBLE) {
            setDividerConstraint(divider, preset, 21f)
        } else {
            val icon = binding.noticeIcon
            setDividerConstraint(divider, icon, 12f)
        }
    }

    fun updateNoticeGuide() {
        // 알림 사용 가이드 visibility 설정
        val guide = binding.noticeGuide
        // The guide needs both conditions: folded and no preset text, which updatePresetText must
        // already have set.
        guide.visibility =
            if (!isExpanded && binding.noticePreset.text.isEmpty()) VISIBLE else GONE
    }

    fun updateNoticeInputs() {
        // 알림 상세 input 목록 펼치기
        binding.noticeInputs.visibility = if (isExpanded) VISIBLE else GONE
    }

    fun updatePresetText() {
        val noticePresetText = noticePresetText

        // 알림 프리셋 텍스트
        val preset = binding.noticePreset
        preset.text = noticePresetText
        preset.visibility = if (!isExpanded && noticePresetText.isNotEmpty()) VISIBLE else GONE
    }

    /**
     * Clones the root layout's current constraints, ties view1's top to view2's bottom, and
     * applies the result back. Both views must be children of rootLayout that have ids.
     */
    fun setDividerConstraint(view1: View, view2: View, marginDp: Float) {
        val set = ConstraintSet()
        set.clone(binding.rootLayout)

        // 알림 구분선과 기준 뷰 사이 마진 설정
        val id1 = view1.id
        val id2 = view2.id
        val constraint = set.getConstraint(id1)
        // If view1 has no entry in the set, the anchors are left unchanged and only the margin
        // below is set.
        if (constraint != null) {
            val params = constraint.layout
            params.topToBottom = id2
            // -1 clears the other vertical anchors, so only the top-to-bottom link to view2
            // remains.
            params.topToTop = -1
            params.bottomToTop = -1
            params.bottomToBottom = -1
            params.baselineToBaseline = -1
        }

        // marginDp is converted with dpToPx before being set as the top margin.
        set.setMargin(id1, ConstraintSet.TOP, dpToPx(marginDp))
        set.applyTo(binding.rootLayout)
    }

    /**
     * Each input and the benefit picker report the full current NoticeForm on every change.
     */
    fun setOnNoticeInputsChanged(onNoticeInputChanged: (NoticeForm) -> Unit) {
        // All five sources share this one lambda. Calling the method again replaces the earlier
        // listener on each text input.
        val streamingNoticeChangeListener: () -> Unit = {
            onNoticeInputChanged.invoke(this.streamingNoticeInput)
        }
        binding.input1.setOnChangedListener(streamingNoticeChangeListener)
        binding.input2.setOnChangedListener(streamingNoticeChangeListener)
        binding.input3.setOnChangedListener(streamingNoticeChangeListener)
        binding.input4.setOnChangedListener(streamingNoticeChangeListener)
        binding.recommendBenefit.setOnItemChangedListener(streamingNoticeChangeListener)
    }
}

package co.dalleno.game.talvinia.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.dalleno.common.type.GameTalviNia
import dagger.hilt.android.AndroidEntryPoint
import show.grip.touch.CategorySelectionThemedDialog
import app.presentation.points.TalviNiaAdapter
import app.presentation.points.TalviNiaItem
import databinding.DrawConditionBottomDialogBinding as TalviNiaSelectionDialogBinding
import gameinfo.GameInfoSourceViewModel as TalviNiaViewModel
import show.grip.R
import talvinia.ui.TalviNiaDialogArgs as TalviNiaStateHolder

@AndroidEntryPoint
class TalviNiaBottomDialogFragment() : Hilt_TalviNiaBottomDialogFragment() {

    private var binding: TalviNiaSelectionDialogBinding? = null

    private val requiredBinding: TalviNiaSelectionDialogBinding
        get() = requireNotNull(binding)

    /**
     * Scoped to the activity, so the selection state outlives this dialog and is shared with the
     * screen that opened it.
     */
    private val viewModel: TalviNiaViewModel by activityViewModels()
    /**
     * Lazy because the binding only exists after onCreateView; the holder reads it through a
     * property reference at call time instead of capturing it. The preselected condition comes
     * from the "SELECTED_CONDITION_ID" argument, All's code when there are no arguments.
     */
    private val stateHolder by lazy {
        TalviNiaStateHolder(
            ::requiredBinding,
            viewModel,
            arguments?.getInt("SELECTED_CONDITION_ID") ?: GameTalviNia.All.getConditionCode(),
            ::dismiss
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built in onCreateDialog, to take
        // effect.
        setStyle(STYLE_NO_FRAME, R.style.ThemeOverlay_Gripcore_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val itemBinding = TalviNiaSelectionDialogBinding.inflate(inflater, container, false)
        binding = itemBinding

        return itemBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        stateHolder.getBinding().list.let {
            // Animations are turned off so rows change without animation when the selection is
            // redrawn.
            it.itemAnimator = null
            val adapter = TalviNiaAdapter(stateHolder::onClicked)
            // One row per GameTalviNia value, each tagged with the holder's current position.
            adapter.submitList(GameTalviNia.entries.map { c -> TalviNiaItem(stateHolder.position, c) })
            it.adapter = adapter
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CategorySelectionThemedDialog(requireContext(), theme)
}

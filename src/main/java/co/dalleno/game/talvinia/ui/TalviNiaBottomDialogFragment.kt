package co.dalleno.game.talvinia.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.callbacks.ReceiverFunctionAdapter
import co.dalleno.common.type.GameTalviNia
import dagger.hilt.android.AndroidEntryPoint
import show.grip.touch.CategorySelectionThemedDialog
import app.presentation.points.TalviNiaAdapter
import app.presentation.points.TalviNiaItem
import drawconditionbinding.TalviNiaSelectionDialogBinding
import drawconditionstate.TalviNiaStateHolder
import drawconditionviewmodel.TalviNiaViewModel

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
     * property reference at call time instead of capturing it.
     */
    private val stateHolder by lazy {
        TalviNiaStateHolder(::requiredBinding, viewModel, ::dismiss)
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

        stateHolder.binding().list.let {
            // Animations are turned off so rows change without animation when the selection is
            // redrawn.
            it.itemAnimator = null
            val adapter = TalviNiaAdapter(ReceiverFunctionAdapter(stateHolder))
            // One row per GameTalviNia value, each tagged with the holder's current position.
            adapter.submitList(GameTalviNia.entries.map { c -> TalviNiaItem(stateHolder.position, c) })
            it.adapter = adapter
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CategorySelectionThemedDialog(requireContext(), theme)
}

/*
 * Shows a non-cancelable walkthrough dialog whose artwork and text depend on the game type passed
 * in navigation arguments. A lazily built WalkThroughBinder gets a getter for the view binding,
 * the view model and those arguments. Once the view exists, the view model's state is collected
 * while the view is at least STARTED, and each unhandled event is passed to the binder. The views
 * are then set up for the game type, and clicks are wired to the binder.
 */
package co.dalleno.walk.through.ui.view.fragment

import app.walkthrough.binder.WalkThroughBinder
import co.dalleno.common.type.GameType
import co.dalleno.walk.through.R
import co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel
import databinding.WalkThroughDialogBinding
import app.common2.setOnClick
import walkthrough.args.WalkThroughArgs as WalkThroughDialogFragmentArgs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class WalkThroughDialogFragment : Hilt_WalkThroughDialogFragment() {

    /**
     * Scoped to this fragment, so it lives as long as the fragment does, not just its view.
     */
    val viewModel: WalkThroughDialogViewModel by viewModels()
    /**
     * Lazy, so the arguments and view model are read on first use in onViewCreated. The property
     * reference lets the binder read the binding each time it needs it, not once when built.
     */
    val presenter: WalkThroughBinder by lazy {
        WalkThroughBinder(::requiredBinding, viewModel, navArgs<WalkThroughDialogFragmentArgs>().value)
    }

    /**
     * Set in onCreateView.
     */
    var binding : WalkThroughDialogBinding ?= null

    /**
     * Throws IllegalArgumentException if read while binding is null, such as before onCreateView.
     */
    private val requiredBinding: WalkThroughDialogBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AlertDialogTheme)
        // Back presses and taps outside the dialog do not dismiss it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WalkThroughDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection stops when the view drops below STARTED and restarts when it returns. Only
        // non-null results of getContentIfNotHandled reach handleEvent.
        viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { viewState ->
                viewState.getContentIfNotHandled()?.let(presenter::handleEvent)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Inside run, args, binding(), showSubText and onConfirmBtnClicked resolve on the binder.
        presenter.run {
            // Any other game type keeps the layout's own image and text but still gets the click
            // handlers below.
            when(args.gameType){
                GameType.PIKA -> {
                    with(binding()) {
                        pikaImage.setImageResource(R.drawable.ic_grab_item_selected)
                        title.setText(R.string.walkthrough_maximum_select_title)
                        sampleButton.setBackgroundResource(R.drawable.general_round_btn_bg_dodger_blue_radius_8)
                        sampleButton.setText(R.string.common_got_it)
                        messageTxt.setText(R.string.walkthrough_maximum_select_message)
                    }
                    // The sub text is shown only when the arguments say the game is not a gripper.
                    if (!args.isGripper) {
                        showSubText(R.string.walkthrough_pika_rule_message_in_cabinet2)
                    }
                }

                GameType.ZPON_MARBLE -> {
                    with(binding()) {
                        pikaImage.setImageResource(R.drawable.ic_grab_zpon_selected)
                        title.setText(R.string.walkthrough_zpon_limit_title)
                        sampleButton.setBackgroundResource(R.drawable.general_round_btn_bg_gray_202938_radius_150)
                        sampleButton.setText(R.string.common_confirm)
                        messageTxt.setText(R.string.walkthrough_zpon_limit)
                    }
                    if (!args.isGripper) {
                        showSubText(R.string.walkthrough_zpon_limit_sub)
                    }
                }

                GameType.CLAW -> {
                    with(binding()) {
                        pikaImage.setImageResource(R.drawable.ic_grab_claw_selected)
                        title.setText(R.string.walkthrough_maximum_select_title)
                        sampleButton.setBackgroundResource(R.drawable.general_round_btn_bg_blue_79acce_radius_150)
                        sampleButton.setText(R.string.walkthrough_got_it)
                        messageTxt.setText(R.string.walkthrough_maximum_select_message)
                    }
                    if (!args.isGripper) {
                        showSubText(R.string.walkthrough_maximum_select_sub_message)
                    }
                }

                else -> {}
            }
            // Each tap flips the view's selected state, so two taps return it to where it started.
            binding().showAgainImage.setOnClick { it.isSelected = !it.isSelected }
            binding().confirmButton.setOnClick { onConfirmBtnClicked() }
        }
    }
}

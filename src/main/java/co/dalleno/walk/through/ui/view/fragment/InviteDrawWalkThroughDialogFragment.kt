/*
 * Shows a frameless invite-draw walkthrough dialog with an HTML title and a confirm button chosen
 * by a draw-condition code. The fragment reads its arguments into an InviteDrawBinder, built on
 * first use. That binder receives a binding provider, the activity-scoped shared view model and
 * the dismiss callback. onViewCreated fills the views through the binder and wires the close and
 * confirm clicks to its actions.
 */
package co.dalleno.walk.through.ui.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.dalleno.common.type.GameTalviNia
import co.dalleno.walk.through.R
import co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel
import androidx.core.text.HtmlCompat
import dagger.hilt.android.AndroidEntryPoint
import databinding.InviteDrawWalkThroughBinding
import app.common2.addSystemUiFlags
import app.common2.setOnClick
import app.walkthrough.binder.InviteDrawBinder as InviteDrawWalkThroughUIState

@AndroidEntryPoint
class InviteDrawWalkThroughDialogFragment :
    Hilt_InviteDrawWalkThroughDialogFragment<InviteDrawWalkThroughBinding>() {

    /**
     * Inflates without attaching to the container, because the dialog fragment adds the root view
     * itself.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): InviteDrawWalkThroughBinding {
        return InviteDrawWalkThroughBinding.inflate(inflater, container, false)
    }

    // The base holds the binding between onCreateView and onDestroyView.
    private val binding: InviteDrawWalkThroughBinding get() = requireBinding()

    /** Activity scope */
    private val viewModel: InviteDrawWalkThroughSharedViewModel by activityViewModels()

    /**
     * Built lazily on first access in onViewCreated, so arguments and the activity view model are
     * available by then. The first build fixes the argument values.
     */
    private val uiState: InviteDrawWalkThroughUIState by lazy {
        // Passing ::binding instead of the binding defers each lookup, so the binder never holds a
        // view past onDestroyView. With arguments present, a missing gameCondition reads as 0 from
        // getInt; only absent arguments give null.
        InviteDrawWalkThroughUIState(::binding, arguments?.getString("titleHtmlMessage"), arguments?.getInt("gameCondition"), viewModel, ::dismiss)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the default dialog frame and applies the module's DialogStyle; this must run
        // before the dialog is created.
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requests dark navigation-bar icons so they stay visible over a light dialog background.
        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        uiState.apply {
            // A null message renders as empty text. Flag 0 uses legacy HTML parsing.
            bindingProvider().tvMessage.text = HtmlCompat.fromHtml(message.orEmpty(), 0)

            bindingProvider().apply {
                closeButton.setOnClick { onClose() }
            }

            // The stored code selects the draw condition, which decides the confirm button's label and action
            messageResId?.let { messageResId ->
                GameTalviNia.fromCode(messageResId).apply {
                    // The condition code picks the label and click action: buyers and followers
                    // each get their own, and every other code falls back to the default pair.
                    when (this) {
                        GameTalviNia.BUYER -> {
                            val confirmResId = bindingProvider().root.context.getString(R.string.invite_draw_norification_confirm_buyer)
                            bindingProvider().apply {
                                confirmButton.text = confirmResId
                                confirmButton.setOnClick { buyerAction() }
                            }
                        }
                        GameTalviNia.FOLLOWERS -> {
                            val confirmResId = bindingProvider().root.context.getString(R.string.invite_draw_norification_confirm_followers)
                            bindingProvider().apply {
                                confirmButton.text = confirmResId
                                confirmButton.setOnClick { followersAction() }
                            }
                        }
                        else -> {
                            val confirmResId = bindingProvider().root.context.getString(R.string.invite_draw_norification_confirm)
                            bindingProvider().apply {
                                confirmButton.text = confirmResId
                                confirmButton.setOnClick { defaultAction() }
                            }
                        }
                    }
                }
            }

        }
    }

}

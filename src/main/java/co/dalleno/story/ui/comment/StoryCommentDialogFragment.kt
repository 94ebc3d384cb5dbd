/*
 * Shows the story comment list in a bottom sheet dialog, with a message panel that follows the
 * sheet between a collapsed height ratio and an expanded one. The fragment owns a nullable view
 * binding that exists only from onCreateView to onDestroyView. The lazily built delegate and the
 * state and event observers read that binding through a provider or a function reference, so they
 * must only be used while a view exists. onViewCreated starts collecting the view model's UI state
 * and events, then wires the sheet, the list, and the input and jump buttons, and each of these
 * sends user actions back through the delegate's event receiver.
 */
package co.dalleno.story.ui.comment

import adapter.CommentListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.databinding.adapters.ListenerUtil
import androidx.navigation.fragment.findNavController
import app.dialog4.DialogFragmentHolder
import app.ui.binding2.NumberInputBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.convert.DecimalNumber
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import comment.UiEventObserver
import item.CommentItemHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import observer.UiStateObserver
import recyclerbinding.ItemHolder
import recyclerbinding.addItemScrollCallback
import storycomment.CommentItemActionListener
import storycomment.CommentItemSecondaryActionListener
import storycomment.CommentKeyboardHandler
import storycomment.CommentTextWatcher
import storycomment.StoryCommentDialogDelegate
import presenter.EditTextTouchListener
import presenter.MessageLayoutTouchListener
import sheet.BottomSheetRatioHelper
import sheet.RatioSheetCallback
import co.dalleno.story.ui.shared.StorySharedViewModel
import ui.widget.KeyboardUtils
import app.common2.DensityUtils
import app.common2.setOnClick
import java.math.BigDecimal
import javax.inject.Provider

@AndroidEntryPoint
class StoryCommentDialogFragment : Hilt_StoryCommentDialogFragment() {

    /**
     * The shared UI and toast view models are scoped to the hosting activity, so other screens see
     * the same instances; the comment view model lives only as long as this fragment.
     */
    val uiViewModel by activityViewModels<StorySharedViewModel>()
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    val commentViewModel by viewModels<StoryCommentViewModel>()

    /**
     * These holders build nothing until their first value access; eventHandler calls
     * requireContext, so it must not be read before the fragment is attached, and onViewCreated is
     * the first place that reads it.
     */
    val sheetHelper = lazy { DialogFragmentHolder(this) }
    /**
     * The Provider reads requiredBinding on each get instead of capturing it, so the delegate
     * always sees the current view; a get after onDestroyView throws.
     */
    val presenter = lazy { StoryCommentDialogDelegate(this, Provider { requiredBinding }, commentViewModel) }
    val uiStateObserver = lazy { UiStateObserver(::binding) }
    val eventHandler = lazy {
        UiEventObserver(
            context = requireContext(),
            binding = ::binding,
            commentViewModel = commentViewModel,
            parentFragmentManager = ::getParentFragmentManager,
            sheetHelper = sheetHelper.value,
            navController = ::findNavController,
            toastViewModel = toastViewModel,
        )
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not hold a destroyed
     * view hierarchy.
     */
    var binding: NumberInputBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when no view exists.
     */
    val requiredBinding: NumberInputBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is in onCreate and not
        // in a later callback.
        setStyle(STYLE_NO_FRAME, 2132082706)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NumberInputBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // With ADJUST_NOTHING the activity window neither resizes nor pans when the keyboard
        // opens; it is set again on every resume.
        requireActivity().window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // flowWithLifecycle stops collecting below STARTED and resumes on restart; the view
        // lifecycle scope cancels both collectors when the view is destroyed.
        commentViewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(uiStateObserver.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        commentViewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(eventHandler.value::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val commentPresenter = presenter.value
        // The reference calls the provider each time it is invoked, so each invoke below returns
        // the binding as it is at that moment.
        val bindingProvider = commentPresenter.getBinding::get
        val commentBinding = bindingProvider.invoke()
        val root = commentBinding.root
        val ratioHelper = commentPresenter.dialogHelper
        // Attaches the ratio helper to the sheet root, collapsed, with ratios 0.7 and 0.9; the
        // ratio check below requires the first to stay below the second.
        ratioHelper.attach(root, BottomSheetBehavior.STATE_COLLAPSED, 0.7f, 0.9f)

        val messageLayout: View = bindingProvider.invoke().panel
        // The floats go through their strings so that the comparison is exact: 0.7f becomes 0.7,
        // not its binary expansion. With 0.7 and 0.9 the check passes; equal ratios or a reversed
        // pair throw.
        val collapsedRatio = DecimalNumber(BigDecimal(ratioHelper.collapsedRatio.toString()))
        if (collapsedRatio >= DecimalNumber(BigDecimal(ratioHelper.expandedRatio.toString()))) {
            throw IllegalStateException("Please check collapsed ratio and expanded ratio")
        }
        // Shift the message layout to match a sheet that starts collapsed
        if (ratioHelper.state == BottomSheetBehavior.STATE_COLLAPSED) {
            // The panel's translationY is the negated collapsed offset scaled by the helper's
            // shared factor, so the panel already sits at the collapsed position before any drag.
            val offset = -ratioHelper.collapsedOffset()
            messageLayout.translationY = BottomSheetRatioHelper.translationScale.factor.toFloat() * offset
        }
        // When no behavior is found, no callback is added and the panel does not follow later
        // sheet movement.
        val behavior: BottomSheetBehavior<*>? = ratioHelper.findBehavior()
        behavior?.addBottomSheetCallback(RatioSheetCallback(messageLayout, ratioHelper))

        // requireDialog throws if there is no dialog, and the non-null assertion throws if the
        // dialog has no view with this id.
        val bottomSheet = commentPresenter.bottomSheetFragment.requireDialog().findViewById<View>(2131365222)!!
        bottomSheet.setOnClick { KeyboardUtils.hide(commentBinding.input) }
        val closeButton = commentBinding.icon
        closeButton.setOnClick { commentPresenter.bottomSheetFragment.dismiss() }
        commentPresenter.lazyHolder.value.addListener(CommentKeyboardHandler(commentBinding, commentPresenter))

        val itemAnimator = DefaultItemAnimator()
        // Without change animations, updated rows rebind in place instead of cross-fading; adds
        // and removes take 50 ms and moves take 200 ms.
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.addDuration = 50L
        itemAnimator.moveDuration = 200L
        itemAnimator.removeDuration = 50L
        val recyclerView = commentBinding.list
        recyclerView.itemAnimator = itemAnimator

        // The cast throws ClassCastException if the delegate's receiver is not a
        // StoryCommentViewModel.
        val commentItemHandler = CommentItemHandler(commentPresenter.viewEventReceiver as StoryCommentViewModel)
        val commentAdapter = CommentListAdapter(commentItemHandler)
        val pagingCallback = CommentItemActionListener(commentPresenter, commentAdapter)
        val scrollListener = ItemHolder(pagingCallback)
        // The tag holds the listener added last time; swap it for the new one
        val previousListener = ListenerUtil.trackListener(recyclerView, scrollListener, 2131364995)
        if (previousListener != null) {
            recyclerView.removeOnScrollListener(previousListener)
        }
        recyclerView.addOnScrollListener(scrollListener)
        recyclerView.addItemScrollCallback(CommentItemSecondaryActionListener(commentPresenter, commentAdapter))
        recyclerView.adapter = commentAdapter

        val spaceLookup = GridSpaceLookup()
        val noSpacing = SpacingItemDecoration.defaultSpaceInfo
        // The two mixed pairs get the default space info. dpToPx(0) gives 0 px, so the custom
        // entry for the (-101, -101) pair adds no pixel gap of its own.
        spaceLookup.putSpaceInfo(-1, -101, noSpacing)
        spaceLookup.putSpaceInfo(-101, -1, noSpacing)
        val spacing = DensityUtils.dpToPx(0)
        spaceLookup.putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(spacing, 2131232491, 4))
        recyclerView.addItemDecoration(SpacingItemDecoration<LinearLayoutManager>(spaceLookup, true))

        val sendBinding = bindingProvider.invoke()
        sendBinding.emptyText.setOnClick {
            // Posts the typed text, then clears the input and hides the keyboard.
            val editText = sendBinding.input
            // The text is read before the field is cleared, so the receiver gets what was typed;
            // an empty field is sent as well.
            commentPresenter.viewEventReceiver.onWritingComment(editText.text.toString())
            editText.text?.clear()
            KeyboardUtils.hide(editText)
        }

        val inputBinding = bindingProvider.invoke()
        // The watcher gets the whole binding so it can update other views as the text changes.
        inputBinding.input.addTextChangedListener(CommentTextWatcher(inputBinding))

        val touchBinding = bindingProvider.invoke()
        // The input and the panel each get their own touch listener, and both listeners share the
        // same binding and delegate.
        touchBinding.input.setOnTouchListener(EditTextTouchListener(touchBinding, commentPresenter))
        val layoutTouchListener = MessageLayoutTouchListener(touchBinding, commentPresenter)
        touchBinding.panel.setOnTouchListener(layoutTouchListener)

        val buttonBinding = bindingProvider.invoke()
        // Each jump button hides itself and shows the other one: to the newest comments, or back to
        // the first page.
        buttonBinding.clearButton.setOnClick { view ->
            view.visibility = View.GONE
            buttonBinding.checkIcon.visibility = View.VISIBLE
            commentPresenter.viewEventReceiver.onFinalComment()
        }
        buttonBinding.checkIcon.setOnClick { view ->
            view.visibility = View.GONE
            buttonBinding.clearButton.visibility = View.VISIBLE
            commentPresenter.viewEventReceiver.onInitialComment()
        }
    }

    /**
     * onCreateDialog passes the same theme id that getTheme returns, so the BottomSheetDialog uses
     * the theme that the fragment reports.
     */
    override fun getTheme(): Int = 2132083191

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), 2132083191)
}

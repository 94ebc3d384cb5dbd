package co.dalleno.story.ui.comment

import app.dispatch8.ActionFunction
import adapter.StoryCommentRecyclerAdapter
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
import app.ui.binding2.NumberInputBinding
import clicks.IndexedAction
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import app.convert.DecimalNumber
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import app.functional.DispatchFunction
import factory.LazyFactory
import item.CommentItemHandler
import ui.widget.KeyboardDetector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.rx.MixedLambda
import app.ui.compose.ClickListener
import app.ui.compose.ConfirmListener
import observer.StoryCommentEventHandler
import observer.UiStateObserver
import presenter.CommentListCallback
import presenter.CommentPagingCallback
import storycomment.CommentTextWatcher
import presenter.EditTextTouchListener
import presenter.KeyboardStateListener
import presenter.MessageLayoutTouchListener
import presenter.StoryCommentPresenter
import fragment.value.factory.FragmentValueProvider
import scroll.PagingScrollListener
import scroll.ScrollUtils
import sheet.BottomSheetRatioHelper
import sheet.RatioSheetCallback
import co.dalleno.story.ui.shared.StorySharedViewModel
import tags.ViewTags
import di.BlockUser
import app.common2.DensityUtils
import app.common2.setOnClick
import java.math.BigDecimal

@AndroidEntryPoint
class StoryCommentDialogFragment : Hilt_StoryCommentDialogFragment() {

    val uiViewModel by activityViewModels<StorySharedViewModel>()
    val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()
    val commentViewModel by viewModels<StoryCommentViewModel>()

    val sheetHelper = lazy(FragmentValueProvider(this, 8))
    val presenter = lazy(ConfirmListener(this, 10))
    val uiStateObserver = lazy(ClickListener(this, 13))
    val eventHandler = lazy(LazyFactory(this, 15))

    var binding: NumberInputBinding? = null

    val requiredBinding: NumberInputBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 2132082706)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NumberInputBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    /**
     * The binding is cleared once the view is destroyed, so requiredBinding throws if it is used
     * after that point.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Stops the activity window from resizing or panning for the keyboard; the keyboard
        // detector listener handles the layout instead.
        requireActivity().window
            .setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection runs only while the view is at least STARTED and is cancelled with the view's
        // lifecycle scope, so no state reaches a destroyed binding.
        commentViewModel.uiStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach((uiStateObserver.value as UiStateObserver)::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        commentViewModel.eventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach((eventHandler.value as StoryCommentEventHandler)::onChanged)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        val commentPresenter = presenter.value as StoryCommentPresenter
        val bindingProvider = commentPresenter.bindingProvider
        val commentBinding = bindingProvider.invoke()
        val root = commentBinding.root
        val ratioHelper = commentPresenter.ratioHelper
        // Attaches the ratio helper to the sheet root with state 4 and ratios 0.7 and 0.9; the
        // ratio check below requires the first to stay below the second.
        ratioHelper.attach(root, 4, 0.7f, 0.9f)

        val messageLayout: View = bindingProvider.invoke().commentMessageLayout
        val collapsedRatio = DecimalNumber(BigDecimal(ratioHelper.collapsedRatio.toString()))
        // Converting each Float through its toString() before BigDecimal compares the decimal
        // values as printed, so 0.7f and 0.9f compare as 0.7 and 0.9 rather than as their binary
        // expansions. A collapsed ratio equal to or above the expanded one fails fast here, before
        // any translation is computed from the pair.
        if (collapsedRatio >= DecimalNumber(BigDecimal(ratioHelper.expandedRatio.toString()))) {
            throw IllegalStateException("Please check collapsed ratio and expanded ratio")
        }
        // Shift the message layout to match a sheet that starts collapsed
        if (ratioHelper.state == 4) {
            // Negated so that the message layout moves opposite to the collapsed offset, keeping
            // it in view while the sheet is partly shown.
            val offset = -ratioHelper.collapsedOffset()
            messageLayout.translationY = BottomSheetRatioHelper.translationScale.factor.toFloat() * offset
        }
        val behavior: BottomSheetBehavior<*>? = ratioHelper.findBehavior()
        // The callback keeps the message layout's translation in step with later sheet moves; with
        // no behavior found, only the initial shift above applies.
        behavior?.addBottomSheetCallback(RatioSheetCallback(messageLayout, ratioHelper))

        // The non-null assertion throws if the dialog has no view with this id, so this must run
        // after the dialog's content exists.
        val bottomSheet = commentPresenter.fragment.requireDialog().findViewById<View>(2131365222)!!
        bottomSheet.setOnClick(BlockUser(commentPresenter, 26))
        val closeButton = commentBinding.closeButton
        closeButton.setOnClick(IndexedAction(commentPresenter, 24))
        commentPresenter.keyboardDetector.value.setListener(KeyboardStateListener(commentBinding, commentPresenter))

        val itemAnimator = DefaultItemAnimator()
        // Change animations are off so an item updated in place is redrawn directly instead of
        // cross-fading between two copies.
        itemAnimator.supportsChangeAnimations = false
        itemAnimator.addDuration = 50L
        itemAnimator.moveDuration = 200L
        itemAnimator.removeDuration = 50L
        val recyclerView = commentBinding.recyclerView
        recyclerView.itemAnimator = itemAnimator

        val commentItemHandler = CommentItemHandler(commentPresenter.viewModel as StoryCommentViewModel)
        val commentAdapter = StoryCommentRecyclerAdapter(commentItemHandler)
        val pagingCallback = CommentPagingCallback(commentPresenter, commentAdapter)
        val scrollListener = PagingScrollListener(pagingCallback)
        // The tag holds the listener added last time; swap it for the new one
        val previousListener = ViewTags.replaceTag(recyclerView, 2131364995, scrollListener) as PagingScrollListener?
        if (previousListener != null) {
            // Without removing the old listener, a recreated view would leave a second paging
            // listener on the same RecyclerView and paging callbacks could fire twice per scroll.
            recyclerView.removeOnScrollListener(previousListener)
        }
        recyclerView.addOnScrollListener(scrollListener)
        ScrollUtils.addPositionListener(recyclerView, CommentListCallback(commentPresenter, commentAdapter))
        recyclerView.adapter = commentAdapter

        val spaceLookup = GridSpaceLookup()
        val noSpacing = SpacingItemDecoration.NONE
        // The two mixed pairs of view types get no spacing; only pairs of the -101 type get the
        // spacing set below.
        spaceLookup.put(-1, -101, noSpacing)
        spaceLookup.put(-101, -1, noSpacing)
        // Converting 0 dp gives a 0 px gap, so the Spacing entry adds no space of its own.
        val spacing = DensityUtils.dpToPx(0)
        spaceLookup.put(-101, -101, SpacingItemDecoration.Spacing(spacing, 2131232491, 4, 0))
        recyclerView.addItemDecoration(SpacingItemDecoration(spaceLookup, true))

        val sendBinding = bindingProvider.invoke()
        sendBinding.sendButton.setOnClick(DispatchFunction(11, sendBinding, commentPresenter))

        val inputBinding = bindingProvider.invoke()
        inputBinding.commentEditText.addTextChangedListener(CommentTextWatcher(inputBinding))

        val touchBinding = bindingProvider.invoke()
        touchBinding.commentEditText.setOnTouchListener(EditTextTouchListener(touchBinding, commentPresenter))
        val layoutTouchListener = MessageLayoutTouchListener(touchBinding, commentPresenter)
        touchBinding.commentMessageLayout.setOnTouchListener(layoutTouchListener)

        val buttonBinding = bindingProvider.invoke()
        buttonBinding.finalCommentButton.setOnClick(MixedLambda(2, buttonBinding, commentPresenter))
        buttonBinding.initialCommentButton.setOnClick(ActionFunction(6, buttonBinding, commentPresenter))
    }

    override fun getTheme(): Int = 2132083191

    /**
     * Uses the same style id that getTheme returns, so the sheet dialog and the fragment share one
     * theme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), 2132083191)
}

/*
 * Shows a content's questions with their answers as a list and sends the answer actions back to
 * ContentQnAViewModel. createBinding builds an outer adapter whose rows are questions, each with
 * its own nested adapter for answers, and binds the list to the view model's answerLiveData.
 * onViewCreated observes three streams from the view model. An answer pair opens the edit/delete
 * selector, input-dialog arguments open QnAInputDialogFragment, and an error text becomes a top
 * toast through the activity-scoped toast view model. The edit and delete choices call back into
 * the same view model, which closes the loop.
 */
package show.grip.presentation.contentnoticewithqna.qna

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.RecyclerListBindingVariant
import show.grip.presentation.inputtext.inputqna.QnAInputDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.recycler.grid.GridSpaceLookup
import app.recycler.grid.SpacingItemDecoration
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import app.ui.binding.ListFooterBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import adapter.BindingModelListAdapter
import app.model4.ContentTextListModel
import app.common2.DensityUtils
import android.view.ViewGroup as RowParent
import androidx.databinding.DataBindingUtil
import app.adapter.DialogFactory
import app.common2.hideOnUserStayPauseFragmentManager
import app.ui.binding.ItemActionBinding
import app.ui.contract.InputFieldState
import dialog.commonConfirmDialog
import show.grip.R
import show.grip.domain.model.ContentQnA

// ContentQnA + Answer 리스트를 감싼 UI를 그려주는 뷰 파트
@AndroidEntryPoint
class ContentQnAFragment : Hilt_ContentQnAFragment<RecyclerListBindingVariant>() {

    /**
     * Shared with the host activity through activityViewModels, so it outlives this fragment's
     * view.
     */
    private val commonToastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    /**
     * Scoped to this fragment; its SavedStateHandle is seeded from the fragment's arguments, which
     * must carry the three ids the view model reads with requireNotNull.
     */
    private val contentQnAViewModel: ContentQnAViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerListBindingVariant {
        return RecyclerListBindingVariant.inflate(inflater, container, false).apply {
            // Outer adapter: every ContentTextListModel item is drawn by questionRow.
            recyclerView.adapter = BindingModelListAdapter().apply {
                registerBindingModel(ContentTextListModel::class.java, ::questionRow)
            }

            recyclerView.addItemDecoration(
                SpacingItemDecoration<androidx.recyclerview.widget.LinearLayoutManager>(
                    GridSpaceLookup().apply {
                        // Three spacing entries keyed by number pairs; only the -101/-101 entry
                        // differs from the default, with a 1dp size converted to pixels by
                        // DensityUtils.
                        putSpaceInfo(-1, -101, SpacingItemDecoration.defaultSpaceInfo)
                        putSpaceInfo(-101, -101, SpacingItemDecoration.SpaceInfo(DensityUtils.dpToPx(1), 2131231347))
                        putSpaceInfo(-101, -1, SpacingItemDecoration.defaultSpaceInfo)
                    }, false)
            )

            // With no item animator, list updates redraw rows without change animations.
            recyclerView.itemAnimator = null
            // Data binding needs a lifecycle owner to observe the LiveData behind model; the
            // view's owner ends that observation when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            model = contentQnAViewModel.answerLiveData
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each question/answer pair posted by a QuestionItem callback opens the answer actions.
        contentQnAViewModel.qnaResults.observe(viewLifecycleOwner, Observer(::showAnswerActions))

        // Each set of input-dialog arguments from modifyAnswer opens a new Q&A input dialog.
        contentQnAViewModel.messages.observe(viewLifecycleOwner, Observer { QnAInputDialogFragment.create(it).show(hideOnUserStayPauseFragmentManager(), null) })

        // Error texts are collected only while the view is at least STARTED, and collection stops
        // with the view's lifecycle scope; eventFlow has no replay, so a text emitted while
        // nothing collects is lost.
        contentQnAViewModel.eventFlow
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach(commonToastViewModel::showTopPrimaryToast)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /** A question row (content_qn_a_item_view): its writer, text and time, and its answers' rows below it. */
    private fun questionRow(parent: RowParent): ListFooterBinding {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because the RecyclerView adds the row view itself.
        val binding = DataBindingUtil.inflate<ListFooterBinding>(inflater, R.layout.content_qn_a_item_view, parent, false)
        // Each question row gets its own nested adapter, which draws InputFieldState items with
        // the answer layout.
        binding.recyclerView.adapter = BindingModelListAdapter().apply {
            registerBindingModel(InputFieldState::class.java) { answerParent ->
                DataBindingUtil.inflate<ItemActionBinding>(
                    LayoutInflater.from(answerParent.context), R.layout.content_qn_a_answer_item_view, answerParent, false
                )
            }
        }
        return binding
    }

    /** An answer's more button: edit the answer (the Q&A input dialog) or delete it after a confirm. */
    private fun showAnswerActions(qna: Pair<ContentQnA, ContentQnA.Answer>) {
        val (question, answer) = qna
        // Offers two actions for the tapped answer: edit and delete.
        val selector = DialogFactory.create(SelectorDialogFragment.Companion)
        selector.addItem(getString(R.string.content_qna_answer_edit)) { contentQnAViewModel.modifyAnswer(question, answer) }
        selector.addItem(getString(R.string.content_qna_answer_delete)) {
            // removeAnswer is wired only to this dialog's onConfirm, so the delete runs only after
            // the user confirms.
            commonConfirmDialog(childFragmentManager, null) {
                it.message { getString(R.string.content_qna_answer_delete_confirm) }
                it.onConfirm { contentQnAViewModel.removeAnswer(question, answer) }
            }
        }
        // Both dialogs go through childFragmentManager, so they belong to this fragment.
        selector.show(childFragmentManager, null)
    }
}

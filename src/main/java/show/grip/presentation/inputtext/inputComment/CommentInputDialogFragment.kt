/*
 * A dialog for typing a comment. Its view model is built from the fragment's arguments by an
 * injected factory, and it gets two more view models: one shared with the parent fragment and one
 * shared with the activity. The binding talks to the view model's inputState. The fragment watches
 * dismissEvents and actionEvents to close itself, submit text, or pass a time tag request to the
 * activity-wide view model. newInstance puts the four arguments into a Bundle.
 */
package show.grip.presentation.inputtext.inputComment

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.common2.addSystemUiFlags
import app.common2.dismissSafely
import app.dispatch3.FocusSelectAllListener
import app.main.navigation.InputFilterHolder
import app.ui.binding.EditTextBindingBase
import app.viewmodel2.ViewModelFactoryProducer
import comment.list.CommentColorScheme
import dagger.hilt.android.AndroidEntryPoint
import show.grip.R
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import show.grip.touch.CategorySelectionThemedDialog
import ui.widget.KeyboardUtils
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class CommentInputDialogFragment : Hilt_CommentInputDialogFragment<EditTextBindingBase>() {
    @Inject
    lateinit var viewModelFactory: CommentInputDialogViewModel.Factory

    /**
     * This view model is scoped to the parent fragment, so the dialog must be shown as a child
     * fragment, or requireParentFragment throws.
     */
    private val sharedViewModel by viewModels<CommentInputSharedViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * This view model is scoped to the activity, so it is the same instance that other screens in
     * that activity use for time tags.
     */
    private val timeTagViewModel by activityViewModels<CommentTimeTagSharedViewModel>()

    // The view model is built by the injected factory from this fragment's arguments.
    private val viewModel by viewModels<CommentInputDialogViewModel>(
        factoryProducer = ViewModelFactoryProducer {
            // The arguments are read lazily, the first time viewModel is used. If arguments were
            // never set, for example when newInstance was bypassed, this throws.
            val args = CommentInputDialogFragmentArgs.fromBundle(
                arguments ?: throw IllegalStateException("Fragment $this has null arguments")
            )
            viewModelFactory.create(
                sharedViewModel, timeTagViewModel, args.commentTheme, args.inputType, args.isEnableTimeTag, args.defaultText
            )
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here because onCreateDialog runs later and reads the resulting
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EditTextDialogTheme)
    }

    override fun onPause() {
        super.onPause()

        // The dialog closes every time the fragment pauses, such as when the app goes to the
        // background, so it is never restored as an open input.
        dismissSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR)

        // A tap on the outer layout does not close the dialog directly. The view model decides,
        // and the close arrives through dismissEvents.
        requireDialog().findViewById<View>(R.id.comment_input_layout).setOnClickListener {
            viewModel.onDismissRequested()
        }

        (requireBinding() as EditTextBindingBase).inputField.onFocusChangeListener =
            FocusSelectAllListener()
        // The keyboard opens as soon as the view exists. The field's focus listener is already
        // set, and the input filters are applied right after.
        KeyboardUtils.showKeyboard((requireBinding() as EditTextBindingBase).inputField)
        (requireBinding() as EditTextBindingBase)
            .inputField.filters = InputFilterHolder.inputFilters

        // Events are observed with viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.dismissEvents.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.actionEvents.observe(viewLifecycleOwner, Observer { action ->
            when (action) {
                is CommentInputDialogViewModel.InputAction.OnSubmit -> {
                    // Submitted text is passed back into inputState, not handled by the fragment.
                    viewModel.inputState.submitText(action.text)
                }
                is CommentInputDialogViewModel.InputAction.OnTimeTagClick -> {
                    // Asks for the time tag at click time, as the time tag icon does.
                    timeTagViewModel.stateEvents.accept(Unit)
                }
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme passed here is the one set by setStyle in onCreate.
        return CategorySelectionThemedDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditTextBindingBase {
        return EditTextBindingBase.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // The layout binds to inputState, not to the whole view model. A lifecycleOwner must
            // be set first so bound LiveData values update.
            viewModel = this@CommentInputDialogFragment.viewModel.inputState
        }
    }

    interface CommentInputListener

    companion object {
        fun newInstance(
            defaultText: String?,
            inputType: CommentInputDialogViewModel.InputType,
            commentTheme: CommentColorScheme,
            isEnableTimeTag: Boolean
        ) =
            CommentInputDialogFragment().apply {
                arguments = Bundle().apply {
                    // The type is checked at runtime so the value can be stored as either
                    // Parcelable or Serializable. An enum passes the Serializable check, because
                    // Java enums implement Serializable. Any other type throws
                    // UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(CommentColorScheme::class.java)) {
                        putParcelable("commentTheme", commentTheme as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(CommentColorScheme::class.java)) {
                            throw UnsupportedOperationException(
                                CommentColorScheme::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        putSerializable("commentTheme", commentTheme as Serializable)
                    }
                    if (Parcelable::class.java.isAssignableFrom(CommentInputDialogViewModel.InputType::class.java)) {
                        putParcelable("inputType", inputType as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(CommentInputDialogViewModel.InputType::class.java)) {
                            throw UnsupportedOperationException(
                                CommentInputDialogViewModel.InputType::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        putSerializable("inputType", inputType as Serializable)
                    }
                    // defaultText may be null and is stored as null.
                    putString("defaultText", defaultText)
                    putBoolean("isEnableTimeTag", isEnableTimeTag)
                }
            }
    }
}

/*
 * Abstract data-binding class for the text report form. It holds the form's views as final
 * references: cancel and confirm buttons, the input field, hint text, a container and a two-option
 * radio group. It also holds the view model that a concrete subclass receives through
 * setViewModel. The static inflate builds the layout and returns the concrete
 * TextReportDialogViewBindingImpl, so callers work only through this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.KeyPreImeEditText;
import app.shopping.scroll.ReportViewModelExtended;
import binding.TextReportDialogViewBindingImpl;
import show.grip.R;

public abstract class CaptureEditBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;

    public ReportViewModelExtended viewModel;

    @NonNull
    public final KeyPreImeEditText inputEdit;

    @NonNull
    public final TextView hintView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final RadioButton optionOne;

    @NonNull
    public final RadioButton optionTwo;

    public static final int DEFAULT_ID = 0;

    public CaptureEditBinding(Object bindingComponent, View root, Button cancelButton, KeyPreImeEditText inputEdit, TextView hintView, FrameLayout container, Button confirmButton, RadioGroup optionGroup, RadioButton optionOne, RadioButton optionTwo) {
        // The third argument is the number of observable local field slots the binding base class
        // reserves for change tracking, here six.
        super(bindingComponent, root, 6);
        this.cancelButton = cancelButton;
        this.inputEdit = inputEdit;
        this.hintView = hintView;
        this.container = container;
        this.confirmButton = confirmButton;
        this.optionGroup = optionGroup;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
    }

    public abstract void setViewModel(ReportViewModelExtended viewModel);

    /**
     * Inflates the text report form's layout (text_report_dialog_view) and binds it.
     */
    @NonNull
    public static CaptureEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is inflated unattached and added to root by hand only when asked. The
        // returned view is therefore the form's own root rather than the parent, which is what the
        // binding constructor receives.
        View view = inflater.inflate(R.layout.text_report_dialog_view, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        // No custom binding component is supplied; the concrete binding gets null.
        return new TextReportDialogViewBindingImpl(null, view);
    }
}

/*
 * Binds layout report_dialog from the report module's resources. inflate builds the layout without
 * attaching it, adds it to the parent when asked, and hands the root to bind. bind looks up twelve
 * child views, checks them all at once, and passes them by position to the private constructor.
 * The root is kept as a plain View, so no cast is made on it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import co.dalleno.report.R;

/**
 * Views of layout report_dialog (ReportDialogFragment): the reason choices, the free-text reason
 * with its counter, and the cancel/confirm buttons.
 */
public final class ReportDialogBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Exposed as a public final field and also returned by getRoot.
     */
    @NonNull
    public final View root;
    @NonNull
    public final RadioGroup reportDialogRadioGroup;
    @NonNull
    public final AppCompatRadioButton obsceneMaterialReportButton;
    @NonNull
    public final AppCompatRadioButton swearWordReportButton;
    @NonNull
    public final AppCompatRadioButton violenceReportButton;
    @NonNull
    public final AppCompatRadioButton badProductReportButton;
    @NonNull
    public final AppCompatRadioButton propertyReportButton;
    @NonNull
    public final AppCompatRadioButton spamReportButton;
    @NonNull
    public final AppCompatRadioButton etcReportButton;
    @NonNull
    public final AppCompatEditText etcReportEditTextView;
    @NonNull
    public final AppCompatTextView etcReportTextCount;
    @NonNull
    public final AppCompatTextView reportDialogCancel;
    @NonNull
    public final AppCompatTextView reportDialogConfirm;

    /**
     * Arguments match by position only. Seven parameters share AppCompatRadioButton and three
     * share AppCompatTextView, so two swapped arguments of the same type still compile but leave a
     * field pointing at the wrong view.
     */
    private ReportDialogBinding(@NonNull View root, @NonNull RadioGroup reportDialogRadioGroup,
            @NonNull AppCompatRadioButton obsceneMaterialReportButton, @NonNull AppCompatRadioButton swearWordReportButton,
            @NonNull AppCompatRadioButton violenceReportButton, @NonNull AppCompatRadioButton badProductReportButton,
            @NonNull AppCompatRadioButton propertyReportButton, @NonNull AppCompatRadioButton spamReportButton,
            @NonNull AppCompatRadioButton etcReportButton, @NonNull AppCompatEditText etcReportEditTextView,
            @NonNull AppCompatTextView etcReportTextCount, @NonNull AppCompatTextView reportDialogCancel,
            @NonNull AppCompatTextView reportDialogConfirm) {
        this.root = root;
        this.reportDialogRadioGroup = reportDialogRadioGroup;
        this.obsceneMaterialReportButton = obsceneMaterialReportButton;
        this.swearWordReportButton = swearWordReportButton;
        this.violenceReportButton = violenceReportButton;
        this.badProductReportButton = badProductReportButton;
        this.propertyReportButton = propertyReportButton;
        this.spamReportButton = spamReportButton;
        this.etcReportButton = etcReportButton;
        this.etcReportEditTextView = etcReportEditTextView;
        this.etcReportTextCount = etcReportTextCount;
        this.reportDialogCancel = reportDialogCancel;
        this.reportDialogConfirm = reportDialogConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the layout's own root is returned. With
        // attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.report_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDialogBinding bind(@NonNull View rootView) {
        // View.findViewById searches the view itself as well as its descendants. Each result is
        // cast to its local's type without a check, so a view of another class throws
        // ClassCastException on its own line.
        RadioGroup radioGroup = rootView.findViewById(R.id.report_dialog_radio_group);
        AppCompatRadioButton obscene = rootView.findViewById(R.id.obscene_material_report_button);
        AppCompatRadioButton swear = rootView.findViewById(R.id.swear_word_report_button);
        AppCompatRadioButton violence = rootView.findViewById(R.id.violence_report_button);
        AppCompatRadioButton badProduct = rootView.findViewById(R.id.bad_product_report_button);
        AppCompatRadioButton property = rootView.findViewById(R.id.property_report_button);
        AppCompatRadioButton spam = rootView.findViewById(R.id.spam_report_button);
        AppCompatRadioButton etc = rootView.findViewById(R.id.etc_report_button);
        AppCompatEditText editText = rootView.findViewById(R.id.etc_report_edit_text_view);
        AppCompatTextView count = rootView.findViewById(R.id.etc_report_text_count);
        AppCompatTextView cancel = rootView.findViewById(R.id.report_dialog_cancel);
        AppCompatTextView confirm = rootView.findViewById(R.id.report_dialog_confirm);
        // All twelve lookups run before this single check, and the message does not say which view
        // is missing. A layout without etc_report_text_count fails with the same text as one
        // without the radio group.
        if (radioGroup == null || obscene == null || swear == null || violence == null || badProduct == null
                || property == null || spam == null || etc == null || editText == null || count == null
                || cancel == null || confirm == null) {
            throw new NullPointerException("Missing required view in report_dialog");
        }
        // A new required view needs a lookup, a term in the null check, a constructor parameter
        // and a field, all kept in the same order.
        return new ReportDialogBinding(rootView, radioGroup, obscene, swear, violence, badProduct, property, spam,
                etc, editText, count, cancel, confirm);
    }
}

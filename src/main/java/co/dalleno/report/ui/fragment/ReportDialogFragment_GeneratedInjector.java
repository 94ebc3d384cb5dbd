package co.dalleno.report.ui.fragment;

/** Injector Hilt_ReportDialogFragment casts its fragment component to on first attach. */
public interface ReportDialogFragment_GeneratedInjector {
    void injectReportDialogFragment(ReportDialogFragment reportDialogFragment);
}

package talvinia;

/**
 * Entry point Hilt_TalviNiaBottomDialogFragment casts its generated component to on first attach;
 * nothing is injected into the draw-condition bottom dialog, so the cast is its only use.
 */
public interface TalviNiaFragmentEntryPoint {
}

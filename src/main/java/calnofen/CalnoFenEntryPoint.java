package calnofen;

/**
 * Entry point Hilt_CalnoFenBottomDialogFragment casts its generated component to on first attach;
 * nothing is injected into the create menu sheet, so the cast is its only use.
 */
public interface CalnoFenEntryPoint {
}

package app.dispatch4;

import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment;

// Listener interface for punishment dialog
public interface PunishmentDialogListener {
    /**
     * Called with the dialog that should be shown.
     */
    void showPunishment(PunishmentDialogFragment dialog);
}

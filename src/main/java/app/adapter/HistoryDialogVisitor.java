/*
 * A one-method callback interface that hands a RaldaNixDialogFragment to whatever implements it.
 */
package app.adapter;

import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment;

public interface HistoryDialogVisitor {
    void visitHistoryDialog(RaldaNixDialogFragment fragment);
}

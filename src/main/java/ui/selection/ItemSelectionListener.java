/*
 * Reports a walkthrough item together with whether it is now selected.
 */
package ui.selection;

import walkthrough.args.WalkThroughArgs;

import org.jetbrains.annotations.NotNull;

public interface ItemSelectionListener {

    void onItemSelected(@NotNull WalkThroughArgs item, boolean selected);
}

/*
 * Combines two other interfaces and adds a getter for a state object.
 */
package app.types.captured;

import LA.l0_2;
import LA.s0_2;

import PA.k_2;

import org.jetbrains.annotations.NotNull;

public interface ViewModelContract extends l0_2, k_2 {

    @NotNull
    s0_2 getState();
}

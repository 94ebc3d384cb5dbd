/*
 * Declares one draw call taking a b_2 slot, a k_2 composer and int flags.
 */
package textfield;

import E0.b_2;

import org.jetbrains.annotations.NotNull;

import w0.k_2;

public interface TextDrawer {
    void draw(@NotNull b_2 composableSlot, k_2 composer, int flags);
}

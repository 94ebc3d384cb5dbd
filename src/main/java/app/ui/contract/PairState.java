package app.ui.contract;

import androidx.lifecycle.O_2;
import androidx.lifecycle.U_2;

import org.jetbrains.annotations.NotNull;

/**
 * Holds two values that are exposed through different observable types.
 */
public interface PairState {
   @NotNull
   O_2 getFirst();

   @NotNull
   U_2 getSecond();
}

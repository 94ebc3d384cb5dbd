package shorts.ui;

import app.shorts.model.ShortsButtonsState;

import kotlin.jvm.functions.Function1;

/**
 * Copies the given state with its first flag replaced by {@link #value}.
 */
public final class ShortsMapper implements Function1 {
    public final boolean value;

  @Override
    public final Object invoke(Object obj) {
      ShortsButtonsState buttonsState = (ShortsButtonsState) obj;
      // Passes 62 with placeholder values for the other fields, so only the first flag is taken
      // from value.
      return ShortsButtonsState.copy(buttonsState, this.value, false, 0L, 0L, 0L, false, 62);
    }

    public ShortsMapper(boolean value) {
        this.value = value;
    }
}

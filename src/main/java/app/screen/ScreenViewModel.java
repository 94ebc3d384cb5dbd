package app.screen;

import androidx.lifecycle.i0_2;

/**
 * A view model with no state or behavior of its own.
 */
public final class ScreenViewModel extends i0_2 {
}

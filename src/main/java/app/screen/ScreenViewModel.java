/*
 * ViewModel subclass that adds no state or behavior to its base class.
 */
package app.screen;

import androidx.lifecycle.ViewModel;

public final class ScreenViewModel extends ViewModel {
}

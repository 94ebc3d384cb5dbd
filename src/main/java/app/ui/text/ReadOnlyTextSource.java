/*
 * Exposes a count and a LiveData text; unlike TextSource, it has no refresh.
 */
package app.ui.text;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface ReadOnlyTextSource {
    int getCount();

    @NotNull
    MutableLiveData getText();
}

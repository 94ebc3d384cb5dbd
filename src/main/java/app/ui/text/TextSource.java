/*
 * Text provider exposing a count, a LiveData text and a refresh call.
 */
package app.ui.text;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface TextSource {
    int getCount();

    void refresh();

    @NotNull
    MutableLiveData getText();
}

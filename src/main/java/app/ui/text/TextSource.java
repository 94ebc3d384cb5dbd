package app.ui.text;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

/**
 * Same count and text as ReadOnlyTextSource, plus refresh. Neither extends the other.
 */
public interface TextSource {
    int getCount();

    void refresh();

    @NotNull
    O_2 getText();
}

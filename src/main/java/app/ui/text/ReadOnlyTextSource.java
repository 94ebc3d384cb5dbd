package app.ui.text;

import androidx.lifecycle.O_2;

import org.jetbrains.annotations.NotNull;

/**
 * Same as TextSource without refresh, and not related by inheritance.
 */
public interface ReadOnlyTextSource {
    int getCount();

    @NotNull
    O_2 getText();
}

/*
 * Five callbacks a text input UI invokes: name submitted, tag selected, dismissed, text changed,
 * and content Uri picked.
 */
package app.adapter2;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface TextInputCallbacks {
    void onNameSubmitted(@NotNull String name);
    void onTagSelected(@NotNull String tag);
    void onDismissed();
    void onTextChanged(@NotNull CharSequence s);
    void onUriPicked(@NotNull Uri uri);
}

/*
 * Callback told the id, key-with-cover and shared key when a content key changes.
 */
package app.category.contents;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.ContentKeyWithCover;

public interface ContentListener {
    void onContentKeyChanged(long nid, @NotNull ContentKeyWithCover contentKeyWithCover, String sharedKey);
}

/*
 * Declares a single method that is handed a TagContentsFragment to bind.
 */
package app.content;

import show.grip.presentation.tagcontents.TagContentsFragment;

public interface TagContentsBinder {
    void bindTagContents(TagContentsFragment fragment);
}

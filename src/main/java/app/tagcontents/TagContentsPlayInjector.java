/*
 * Declares one method, inject, which takes a TagContentsPlayNavDestFragment.
 */
package app.tagcontents;

import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment;

public interface TagContentsPlayInjector {
   void inject(TagContentsPlayNavDestFragment fragment);
}

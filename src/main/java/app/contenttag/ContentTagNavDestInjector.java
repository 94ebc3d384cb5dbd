/*
 * Declares one method that takes a ContentTagNavDestFragment so an implementation can fill in its
 * dependencies.
 */
package app.contenttag;

import show.grip.presentation.contenttag.ContentTagNavDestFragment;

public interface ContentTagNavDestInjector {
    void inject(ContentTagNavDestFragment fragment);
}

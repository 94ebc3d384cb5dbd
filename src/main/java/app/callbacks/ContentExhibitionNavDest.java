/*
 * Contract with one method that injects into a ContentExhibitionNavDestFragment.
 */
package app.callbacks;

import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment;

public interface ContentExhibitionNavDest {
  void inject(ContentExhibitionNavDestFragment fragment);
}

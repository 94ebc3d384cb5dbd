/*
 * Declares one method that injects dependencies into the media content play fragment.
 */
package media.injection;

import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment;

public interface MediaContentPlayInjector {
    abstract void inject(MediaContentPlayNavDestFragment fragment);
}

/*
 * Listener with three callbacks, each receiving one value of a type from the image.filter package.
 */
package app.player.listener;

import image.filter.Brightness;
import image.filter.Lut;
import image.filter.Smooth;

public interface PlayerEventListener {
  void onPlayerEvent(Brightness brightness);

  void onSeekEvent(Lut value);

  void onStateChanged(Smooth state);
}

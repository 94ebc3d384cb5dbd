package mapinject;

import show.grip.presentation.map.MapNavDestFragment;

/**
 * Hilt injector of MapNavDestFragment: Hilt_MapNavDestFragment hands itself over on its first attach.
 */
public interface DiscoverItemModel {
    void inject(MapNavDestFragment fragment);
}

/*
 * A callback that receives a statistics fragment to show.
 */
package app.galnoto;

import show.grip.presentation.livecaststatistics.GalnoToStatisticsFragment;

public interface GalnoToStatisticsCallback {
    void showStatistics(GalnoToStatisticsFragment fragment);
}

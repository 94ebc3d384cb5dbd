/*
 * Single-method callback that receives a GripperRankingTabDetailNavDestFragment instance for
 * ranking detail navigation.
 */
package app.dispatch9;

import show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailNavDestFragment;

public interface RankingDetailListener {
    void onRankingDetailNavigate(GripperRankingTabDetailNavDestFragment dialog);
}

/*
 * Wraps a ranking entry item as a tab state and copies its title, live-ranking flag and selection
 * into final fields when it is built. Later changes to the source's selection are therefore not
 * seen by the getters. Invoking the action reports the click back through the source's tab-click
 * callback, with the source's index and ranking entry.
 */
package app.discover.ranking;

import app.ranking2.RankingTab;

import show.grip.domain.model.DiscoverRankingType;

import tab.LottieState;

public final class RankingItem implements LottieState {
    public final boolean enabled;
    public final boolean liveRanking;
    public final RankingEntryItem source;
    public final String title;

    public RankingItem(RankingEntryItem source) {
        this.source = source;
        RankingTab rankingTab = source.getRankingEntry();
        this.title = rankingTab.getTagName();
        // Only the LIVE_RANKING content type counts as live, and any other type gives false.
        this.liveRanking = rankingTab.getContentType() == DiscoverRankingType.LIVE_RANKING;
        this.enabled = source.getSelected();
    }

    @Override // tab.LottieState
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override // tab.LottieState
    public String getTitle() {
        return this.title;
    }

    @Override // tab.LottieState
    public boolean isLiveRanking() {
        return this.liveRanking;
    }

    @Override // tab.LottieState
    public void invokeAction() {
        RankingEntryItem rankingEntryItem = this.source;
        rankingEntryItem.getOnTabClicked().invoke(rankingEntryItem.getIndex(), this.source.getRankingEntry());
    }
}

/*
 * Picks among five click actions by kind. Kind 0 forwards to the settings activity handler and 1
 * to the story list's action handler. Kinds 2 and 3 pass target and view to static methods on the
 * media error card and settings header. Any other kind calls the story list dependencies' back
 * handler.
 */
package app.clicklisteners;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;

import feed.presenter.StoryListDependencies;

import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;

import story.feed.callbacks.StoryListBindingHolder;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to its kind's type on each click.
     */
    public final Object target;

    public SettingsClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).eventHandler.eventReceiver.onActivityClicked();
            case 1 -> ((StoryListBindingHolder) target).eventReceiver.onActionClicked();
            case 2 -> LoungeMediaErrorCardView.d((LoungeMediaErrorCardView) target, view);
            case 3 -> SettingsHeaderView.b((SettingsHeaderView) target, view);
            default -> ((StoryListDependencies) target).eventReceiver.onBackClicked();
        }
    }
}

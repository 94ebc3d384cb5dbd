/*
 * Maps a click to one of five actions by kind. Kind 0 forwards to the settings live handler and 1
 * to a story list back handler. Kinds 2 and 3 pass target and view to static methods on the video
 * player and media error card. Any other kind goes to ChatsScreenView.e.
 */
package app.clicklisteners;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.lounge.view.lounge_media.LoungeMediaErrorCardView;
import com.dordavel.channel.plugin.android.view.video_player.AttachmentVideoPlayerView;

import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenView;

import story.feed.callbacks.StoryListBindingHolder;

public final class LoungeClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be an instance of the type its kind's case casts to; otherwise the click throws
     * ClassCastException.
     */
    public final Object target;

    public LoungeClickListener(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0 -> ((NotificationSettingsComponent) target).eventHandler.eventReceiver.onLiveClicked();
            case 1 -> ((StoryListBindingHolder) target).eventReceiver.onBackClicked();
            case 2 -> AttachmentVideoPlayerView.f((AttachmentVideoPlayerView) target, view);
            case 3 -> LoungeMediaErrorCardView.a((LoungeMediaErrorCardView) target, view);
            default -> ChatsScreenView.e((ChatsScreenView) target, view);
        }
    }
}

/*
 * Click callback that sends a content item's title, cover key, position, selection flag and the
 * item itself to the view model's content-click handler.
 */
package app.live.ui;

import app.profile.actions.ProfileLiveTabActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import profile.live.LiveTabItem;

public final class ContentClickAction implements Function0 {
    public final ProfileLiveTabActions viewModel;
    public final String title;
    public final LiveTabItem item;
    public final int index;
    public final boolean isSelected;

    public ContentClickAction(ProfileLiveTabActions profileLiveTabActions, String str, LiveTabItem.LiveTabContent liveTabContent, int i, boolean z) {
        this.viewModel = profileLiveTabActions;
        this.title = str;
        // Kept under the wider LiveTabItem type, but the constructor only accepts LiveTabContent,
        // so the cast in invoke cannot fail.
        this.item = liveTabContent;
        this.index = i;
        this.isSelected = z;
    }

    @Override
    public final Object invoke() {
        // The handler receives five arguments in this order: title, cover key, boxed index, boxed
        // selection flag and the item.
        this.viewModel.onClickContent.invoke(this.title, ((LiveTabItem.LiveTabContent) this.item).content.keyWithCover, Integer.valueOf(this.index), Boolean.valueOf(this.isSelected), this.item);
        return Unit.INSTANCE;
    }
}

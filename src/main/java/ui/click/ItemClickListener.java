/*
 * On each click, passes the item's sequence, cast to long, to the click handler held by the given
 * view model. The clicked view itself is ignored.
 */
package ui.click;

import android.view.View;

import app.category3.CategoryLiveItem;

public final class ItemClickListener implements View.OnClickListener {
    public final Device viewModel;
    public final CategoryLiveItem clickAction;

    public ItemClickListener(Device viewModel, CategoryLiveItem clickAction) {
        this.viewModel = viewModel;
        this.clickAction = clickAction;
    }

    @Override
    public final void onClick(View view) {
        // The cast value is boxed to Long because the handler is invoked as an object-taking
        // function.
        viewModel.clickHandler.invoke((long) clickAction.sequence);
    }
}

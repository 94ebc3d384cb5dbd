/*
 * Serves two callback interfaces with one object, reading both fields differently in each. accept
 * treats receiver as a TagItem and argument as a ProductTagEntry, and fires the tag click. call
 * treats them as a Binder7 and an Action7, and forwards its value to Binder7.a.
 */
package app.searchhome;

import app.model7.ProductTagEntry;

import com.dordavel.channel.plugin.android.store.binder.Binder7;
import io.reactivex.rxjava3.functions.Consumer;
import rx.functions.Action1;
import rx.functions.Action7;

import show.grip.presentation.search.home.TagItem;

public final class SearchCallbackAction implements Consumer, Action1 {
    public final Object receiver;
    public final Object argument;

    public SearchCallbackAction(Object receiver, Object argument) {
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public void accept(Object obj) {
        // The value passed to accept is ignored, and a mismatched receiver type throws
        // ClassCastException.
        TagItem tagItem = (TagItem) receiver;
        tagItem.getOnTagClick().invoke((ProductTagEntry) argument);
    }

    @Override
    public void call(Object obj) {
        Binder7 binder = (Binder7) receiver;
        Action7 action7 = (Action7) argument;
        Binder7.a(binder, action7, obj);
    }
}

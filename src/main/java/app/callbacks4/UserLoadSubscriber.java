/*
 * Adapts two held objects to two callback interfaces, and their meaning depends on which interface
 * is called. As a Consumer2 it reads them as a product-wish view model and its screen state, and
 * on a unit signal it hands the view model's disposable and a new ProductWishCallback to
 * disposeAndRun. As an Action1 it reads them as a list and an action, and passes both with the
 * received user to the settings selector.
 */
package app.callbacks4;

import app.convert.DisposableExtensionsKt;

import com.dordavel.channel.plugin.android.model.rest.User;
import rx.functions.Action1;

import io.channel.plugin.android.selector.SettingsScreenSelector;

import java.util.List;

import lang.UnitValue;

import reactive.Consumer2;

import show.grip.presentation.productwish.ProductWishViewModel;

public final class UserLoadSubscriber implements Consumer2, Action1 {
    public final Object callback;
    public final Object items;

    public UserLoadSubscriber(Object obj, Object obj2) {
        // The first argument becomes items and the second becomes callback, the reverse of the
        // field declaration order.
        this.items = obj;
        this.callback = obj2;
    }

    @Override // reactive.Consumer2
    public void accept(Object obj) {
        UnitValue unit = (UnitValue) obj;
        ProductWishViewModel productWishViewModel = (ProductWishViewModel) this.items;
        ProductWishCallback task = new ProductWishCallback(0, productWishViewModel, (ProductWishViewModel.ProductWishScreenState) this.callback);
        DisposableExtensionsKt.disposeAndRun(productWishViewModel.disposable, task);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        SettingsScreenSelector.a((List) this.items, (Action1) this.callback, (User) obj);
    }
}

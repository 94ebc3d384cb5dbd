/*
 * Packs an integer selector and two untyped references into one object that can act as several
 * callback interfaces. Each callback method casts target and payload to the types it needs, so the
 * creator must pass objects that match the interface the instance will be used as. provideSurface
 * gives a surface to a request holder and completes the adapter's completer when the holder
 * answers. accept branches on kind. The two call overloads pass the stored pair, with what they
 * receive, to static helpers.
 */
package listener.adapters;

import app.common2.EventUtils;
import app.main.navigation.ReviewActionViewModel;
import app.model7.DiscoverTextWithTipEntry;

import android.view.Surface;

import com.dordavel.channel.plugin.android.activity.chat.model.ChatMessageItem;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.network.RetrofitException;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import rx.functions.Action1;
import rx.functions.Action2;

import io.channel.plugin.android.feature.chat.ChatPresenter;

import common.Signal;
import concurrent.CallbackAdapter;
import core.ContentTagHolder;
import core.Logger;
import executors.CallbackExecutor;
import executors.ExecutorProvider;
import kotlin.jvm.functions.Function1;
import functions.Provider;
import reactive.Consumer2;
import util.Consumer;

public final class ClickAction implements CallbackAdapter.Resolver, Consumer2, ApiCaller.ErrorFunction, Action1 {
    /**
     * Read only by accept: 1 selects the function branch, and any other value selects the boolean
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public String provideSurface(CallbackAdapter.Completer completer) {
        androidx.camera.view.e_2 view = (androidx.camera.view.e_2) this.target;
        Logger.debug("TextureViewImpl", "Surface set on Preview.");
        ContentTagHolder contentTagHolder = view.h;
        CallbackExecutor executor = ExecutorProvider.defaultExecutor();
        // The completer is finished when the holder delivers a result for this surface, not when
        // provideSurface returns.
        Consumer consumer = (Consumer<ContentTagHolder.Result>) result -> completer.complete(result);
        Surface surface = (Surface) this.payload;
        contentTagHolder.attachSurface(surface, executor, consumer);
        // The returned string only describes the request and surface, built from their string
        // forms.
        return "provideSurface[request=" + view.h + " surface=" + surface + "]";
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 1:
                Signal signal = (Signal) obj;
                DiscoverTextWithTipEntry discoverTextWithTipEntry = (DiscoverTextWithTipEntry) this.payload;
                ((Function1) this.target).invoke(discoverTextWithTipEntry);
                return;
            default:
                // obj must be a non-null Boolean, or unboxing throws; true runs the provider, and
                // false posts a null value to the view model's messageEvent.
                if ((Boolean) obj) {
                    ((Provider) this.target).invoke();
                } else {
                    EventUtils.postNullValue(((ReviewActionViewModel) this.payload).messageEvent);
                }
                return;
        }
    }

    @Override
    public void call(Object obj) {
        Binder2 binder2 = (Binder2) this.target;
        Action2 action2 = (Action2) this.payload;
        // Hands the received value to Binder2's static helper together with the stored binder and
        // action.
        Binder2.a(binder2, action2, obj);
    }

    @Override
    public void call(RetrofitException retrofitException) {
        ChatPresenter chatPresenter = (ChatPresenter) this.target;
        ChatMessageItem chatMessageItem = (ChatMessageItem) this.payload;
        // Passes the failed request's message item, the presenter and the exception to the
        // presenter's static handler.
        ChatPresenter.t(chatMessageItem, chatPresenter, retrofitException);
    }
}

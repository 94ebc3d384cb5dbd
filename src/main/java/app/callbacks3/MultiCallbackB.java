/*
 * Adapts one target object to several callback interfaces. accept chooses its action by kind,
 * while onRefresh and call ignore kind and cast target to one fixed type. The caller must pair
 * kind with a target of the matching type; a wrong pairing surfaces as ClassCastException only
 * when the callback fires.
 */
package app.callbacks3;

import android.text.SpannableStringBuilder;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.convert.DisposableExtensionsKt;

import app.dispatch4.CallbackInvoker;

import app.story.refs.RefreshHost;

import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity;
import com.dordavel.channel.plugin.android.view.layout.message.TextMessageView;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;

import show.grip.presentation.contents.UserProfileViewModel;
import show.grip.presentation.editprofle.EditProfileViewModel;
import show.grip.presentation.gameresult.handsup.HandsUpViewModel;
import show.grip.presentation.search.result.content.SearchContentViewModel;

// Shared callback whose behavior is chosen by kind.
public final class MultiCallbackB implements Py.g_2, SwipeRefreshLayout.OnRefreshListener, Action1, Consumer {
    public final int kind;
    public final Object target;

    public MultiCallbackB(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onRefresh() {
        ((RefreshHost) this.target).refreshReceiver.q();
    }

    @Override
    public void accept(Object obj) {
        // Only kind 5 reads obj; every other branch ignores the value passed in.
        switch (this.kind) {
            case 0:
                EditProfileViewModel.observeProfile((EditProfileViewModel) this.target);
                break;
            case 2:
                SearchContentViewModel searchContentViewModel = (SearchContentViewModel) this.target;
                DisposableExtensionsKt.disposeAndRun(searchContentViewModel.disposable, new CallbackInvoker(searchContentViewModel, 4));
                break;
            case 4:
                ((HandsUpViewModel.HandsUpActionState) this.target).selectionState.postValue(Boolean.FALSE);
                break;
            case 5:
                TextMessageView.a((TextMessageView) this.target, (SpannableStringBuilder) obj);
                break;
            // Kinds 1 and 3, and any value not listed above, fall here and treat target as a
            // UserProfileViewModel.
            default:
                ((UserProfileViewModel) this.target).navigator.c();
                break;
        }
    }

    /**
     * Ignores kind; the emitted value must be a Boolean and target a PhotoPickerActivity.
     */
    @Override
    public void call(Object obj) {
        PhotoPickerActivity.n((PhotoPickerActivity) this.target, (Boolean) obj);
    }
}

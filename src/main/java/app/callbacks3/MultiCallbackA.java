/*
 * Adapts one target object to several callback interfaces, casting target to whatever type each
 * entry point needs. accept and then branch on kind, while onRefresh, call and onComplete ignore
 * it. Each instance must therefore be built with a kind and target that match the interface it
 * will be handed to, or it fails with ClassCastException when it fires. In then, kind 5 copies a
 * finished task's outcome into a TaskCompletionSource. Any other kind resets state under two
 * locks, deletes a stored file, forwards the result's JSON array and returns whether the task
 * succeeded.
 */
package app.callbacks3;

import android.app.Activity;
import android.os.Parcelable;
import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks4.SwitchSupplier;

import app.convert.DisposableExtensionsKt;
import app.convert.OptionalExtensionsKt;

import app.itemclick.HorizontalBannersCardItem;

import app.search2.SearchQueryItem;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.dordavel.channel.plugin.android.model.repo.MessageRepo;
import com.dordavel.channel.plugin.android.network.ApiCaller;
import com.dordavel.channel.plugin.android.open.callback.BootCallback;
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus;
import com.dordavel.channel.plugin.android.open.model.User;
import com.dordavel.channel.plugin.android.push.ChannelPushClient;

import feed.presenter.StoryListDependencies;

import io.channel.plugin.android.feature.chat.ChatPresenter;

import org.json.JSONArray;
import org.json.JSONException;

import show.grip.presentation.editprofle.EditProfileViewModel;
import show.grip.presentation.productwish.ProductWishViewModel;

// Shared callback whose behavior is chosen by kind.
public final class MultiCallbackA implements Py.g_2, BootCallback, ApiCaller.SuccessFunction, Continuation, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in accept (0, 1, 2 or anything else) and in then (5 or anything else); it
     * never changes after construction.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first, kind second; nothing checks that kind matches the runtime type
     * of target.
     */
    public MultiCallbackA(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * kind is ignored here, so target must be a StoryListDependencies whenever this instance
     * serves as a refresh listener.
     */
    @Override
    public void onRefresh() {
        ((StoryListDependencies) this.target).viewEventReceiver.q();
    }

    @Override
    public void accept(Object obj) {
        Parcelable parcelable;
        switch (this.kind) {
            case 0:
                EditProfileViewModel.observeProfile((EditProfileViewModel) this.target);
                break;
            case 1:
                ProductWishViewModel productWishViewModel = (ProductWishViewModel) this.target;
                DisposableExtensionsKt.runIfDisposed(productWishViewModel.disposable, new SwitchSupplier(productWishViewModel, 0));
                break;
            case 2:
                SearchQueryItem searchQueryItem = (SearchQueryItem) this.target;
                // The incoming value is ignored; the item's own query is what reaches onClicked.
                searchQueryItem.onClicked.invoke_2(searchQueryItem.query);
                break;
            // Any kind other than 0, 1 or 2 lands here, 5 included, and expects obj to be a
            // Parcelable, which is wrapped by toOptional and stored under the "layoutState" key.
            default:
                parcelable = (Parcelable) obj;
                ((HorizontalBannersCardItem) this.target).payload.c("layoutState", OptionalExtensionsKt.toOptional(parcelable));
                break;
        }
    }

    /**
     * Ignores kind; the received value must be a MessageRepo and target a ChatPresenter.
     */
    @Override
    public void call(Object obj) {
        ChatPresenter.w((ChatPresenter) this.target, (MessageRepo) obj);
    }

    /**
     * Ignores kind and forwards the status and user together with target, which must be an
     * Activity.
     */
    @Override
    public void onComplete(BootStatus bootStatus, User user) {
        ChannelPushClient.a((Activity) this.target, bootStatus, user);
    }

    @Override
    public Object then(Task task) {
        boolean activated;
        switch (this.kind) {
            // A successful result is copied and a failure passes on its exception; a failure whose
            // getException() is null sets nothing. All three cases return null.
            case 5:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    if (task.getException() != null) {
                        taskCompletionSource.setException(task.getException());
                    }
                }
                return null;
            default:
                uv.e_2 remoteConfig = (uv.e_2) this.target;
                if (task.isSuccessful()) {
                    vv.d_2 activatedConfigs = remoteConfig.c;
                    // The replacement is made while holding the monitor of the object being
                    // written, the same lock other code synchronizing on it would take.
                    synchronized (activatedConfigs) {
                        activatedConfigs.c = Tasks.forResult(null);
                    }
                    vv.i_2 storage = activatedConfigs.b;
                    synchronized (storage) {
                        storage.a.deleteFile(storage.b);
                    }
                    // A null result is only logged; control still reaches the TRUE return below,
                    // because the task's success alone decides the return value.
                    if (task.getResult() == null) {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    } else {
                        JSONArray abtExperiments = ((com.google.firebase.remoteconfig.internal.b_2) task.getResult()).d;
                        au.c_2 abtClient = remoteConfig.a;
                        // With no client in field a, the experiment array is dropped and the
                        // method still returns TRUE.
                        if (abtClient != null) {
                            try {
                                // JSON failures are logged as errors and au.a_2 failures as
                                // warnings; neither propagates, so TRUE is still returned.
                                abtClient.b(uv.e_2.e(abtExperiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                            } catch (au.a_2 e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    }
                    activated = true;
                    return Boolean.valueOf(activated);
                }
                // An unsuccessful task returns FALSE without touching any state or file.
                activated = false;
                return Boolean.valueOf(activated);
        }
    }
}

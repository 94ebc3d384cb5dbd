/*
 * Adapts one target object to three callback interfaces, and each entry point casts the target to
 * its own type, so an instance works only with the entry point that matches what it was built
 * with. accept ignores its argument and pushes 0 into the target view model's selectedPosition.
 * apply_2 returns the target's p field. call passes a success result to a static presenter
 * handler.
 */
package filter.apply;

import com.dordavel.channel.plugin.android.activity.language_selector.LanguageSelectorPresenter;
import com.dordavel.channel.plugin.android.model.bundle.HomeBundle;
import com.dordavel.channel.plugin.android.model.repo.UserChatRepo;
import com.dordavel.channel.plugin.android.network.ApiCaller;

import io.channel.plugin.android.feature.chat.ChatPresenter;
import io.channel.plugin.android.feature.lounge.screens.home.HomeScreenPresenter;

import java.util.List;

import show.grip.presentation.filtercontrol.FilterControlViewModel;

public final class ActionRouter implements Py.g_2, ApiCaller.SuccessFunction, p.a_2 {
    public final int kind;
    public final Object target;

    public ActionRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // Py.g_2
    public void accept(Object obj) {
        ((FilterControlViewModel) this.target).selectedPosition.accept(0);
    }

    @Override // p.a_2
    public Object apply_2(Object obj) {
        return ((z.e0_2) this.target).p;
    }

    @Override // ApiCaller.SuccessFunction
    public void call(Object obj) {
        // Only call reads kind. 1 sends a List to the language selector and 2 sends a UserChatRepo
        // to the chat presenter. Any other value, such as 0 or 3, sends a HomeBundle to the home
        // screen presenter. A mismatched target or result throws ClassCastException.
        switch (this.kind) {
            case 1:
                LanguageSelectorPresenter.f((LanguageSelectorPresenter) this.target, (List) obj);
                break;
            case 2:
                ChatPresenter.o((ChatPresenter) this.target, (UserChatRepo) obj);
                break;
            default:
                HomeScreenPresenter.d((HomeScreenPresenter) this.target, (HomeBundle) obj);
                break;
        }
    }
}

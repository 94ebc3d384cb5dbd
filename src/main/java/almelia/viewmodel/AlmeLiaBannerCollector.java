/*
 * Turns each received LoginBanner into a sign-in screen state: its two background colours become a
 * top-to-bottom gradient, which is stored with the banner's image URL in the view model's uiState.
 * create binds the view model and the received banner to a new instance, and invoke runs that
 * instance. invokeSuspend finishes without suspending, repeating the store until it succeeds.
 */
package almelia.viewmodel;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.navigation9.UiState;

import fB.C0_2;

import kotlin.Unit;
import rz.u_2;

import show.grip.domain.model.LoginBanner;

@xz.f_2(c = "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaViewModel$observeBanner$3", f = "AlmeLiaViewModel.kt", l = {}, m = "invokeSuspend")
public final class AlmeLiaBannerCollector extends xz.j_2 implements kotlin.jvm.functions.Function2 {
    public final AlmeLiaViewModel viewModel;
    public Object banner;

    public AlmeLiaBannerCollector(AlmeLiaViewModel almeLiaViewModel, vz.d_2<? super AlmeLiaBannerCollector> continuation) {
        super(2, (vz.d_2) continuation);
        this.viewModel = almeLiaViewModel;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        AlmeLiaBannerCollector almeLiaBannerCollector = new AlmeLiaBannerCollector(this.viewModel, (vz.d_2) continuation);
        almeLiaBannerCollector.banner = obj;
        return (vz.d_2<Unit>) (vz.d_2) almeLiaBannerCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AlmeLiaBannerCollector) (Object) create((LoginBanner) obj, (vz.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wz.a_2 coroutineSingletons = wz.a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        LoginBanner loginBanner = (LoginBanner) this.banner;

        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
        int[] iArr = new int[2];
        // Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
        // a malformed bgColor1 or bgColor2 ends this call before uiState is touched.
        iArr[0] = Color.parseColor(loginBanner.getBgColor1());
        iArr[1] = Color.parseColor(loginBanner.getBgColor2());

        // The gradient is built once, outside the loop, so every retry stores the same drawable
        // object.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, iArr);
        C0_2 mutableStateFlow = this.viewModel.uiState;
        do {
            Object value = mutableStateFlow.getValue();
            UiState uiState = (UiState) value;
            String imageUrl = loginBanner.getImageUrl();
            // Each pass builds a fresh SignContent and keeps nothing from the value just read, so
            // the earlier state is replaced whatever kind it was. The loop ends only when g
            // returns true.
            if (mutableStateFlow.g(value, new UiState.SignContent(imageUrl, gradientDrawable, null, 4))) {
                return Unit.INSTANCE;
            }
        } while (true);
    }
}

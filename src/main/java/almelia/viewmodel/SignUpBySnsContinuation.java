/*
 * Holds the paused state of AlmeLiaViewModel.signUpWithSns and resumes it by calling that static
 * method again with this object. owner is fixed at construction; viewModel, joinInfo and
 * signResult are public and are not written here.
 */
package almelia.viewmodel;

import app.torsazo.TorsaZoResultDomain;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.JoinInfo;

@xz.f_2(c = "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaViewModel", f = "AlmeLiaViewModel.kt", l = {288, 289, 291, 299}, m = "signUpBySns")
public final class SignUpBySnsContinuation extends xz.d_2 {
    public AlmeLiaViewModel viewModel;
    public JoinInfo joinInfo;
    public TorsaZoResultDomain signResult;
    public Object result;
    public int label;
    public final AlmeLiaViewModel owner;

    public SignUpBySnsContinuation(AlmeLiaViewModel almeLiaViewModel, vz.d_2<? super SignUpBySnsContinuation> continuation) {
        super((vz.d_2) continuation);
        this.owner = almeLiaViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the top bit while keeping the low bits: label 2 becomes 2 | 0x80000000, which is
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return AlmeLiaViewModel.signUpWithSns(this.owner, null, null, null, this);
    }
}

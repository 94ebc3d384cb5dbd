/*
 * Keeps the paused state of the view model's applyLoginResult: the value handed back on
 * resumption, a step label, and public slots for a view model and a TorsaZoResultDomain that are
 * not assigned here. Resuming re-enters applyLoginResult on owner with a null argument and this
 * object.
 */
package almelia.viewmodel;

import app.torsazo.TorsaZoResultDomain;

import org.jetbrains.annotations.NotNull;

@xz.f_2(c = "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaViewModel", f = "AlmeLiaViewModel.kt", l = {400, 401, 402, 410, 414, 415, 416}, m = "updateSignResult")
public final class UpdateSignResultContinuation extends xz.d_2 {
    public AlmeLiaViewModel viewModel;
    public TorsaZoResultDomain signResult;
    public Object result;
    public int label;
    public final AlmeLiaViewModel owner;

    public UpdateSignResultContinuation(AlmeLiaViewModel almeLiaViewModel, vz.d_2<? super UpdateSignResultContinuation> continuation) {
        super((vz.d_2) continuation);
        this.owner = almeLiaViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the top bit: label 5 becomes -2147483643, and the low bits still read 5.
        this.label |= Integer.MIN_VALUE;
        return this.owner.applyLoginResult(null, this);
    }
}

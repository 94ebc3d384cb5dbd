/*
 * Each run starts in create, which makes a fresh instance bound to the same fragment and stores
 * the emitted value in L$0. Invoke then runs invokeSuspend on that new instance, so separate
 * emissions never share state. The body never suspends and returns Unit.
 */
package rallavex;

import kotlin.jvm.functions.Function2;
import co.dalleno.feed.ui.following.fragment.RallaVexListFragment;
import co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel;

import recommend.gripper.ValnoLioFollowModel;

import kotlin.Unit;
import rz.u_2;

import xz.f_2;
import xz.j_2;

import vz.d_2;
import wz.a_2;

/**
 * Coroutine body that forwards each emitted ValnoLioFollowModel to the list view model.
 */
@f_2(c = "co.dalleno.feed.ui.following.fragment.RallaVexListFragment$observeValnoLioData$3", f = "RallaVexListFragment.kt", l = {}, m = "invokeSuspend")
public final class RallaVexModelUpdater extends j_2 implements Function2 {
    public Object L$0;
    public final RallaVexListFragment this$0;

    public RallaVexModelUpdater(RallaVexListFragment rallaVexListFragment, d_2<? super RallaVexModelUpdater> continuation) {
        super(2, (d_2) continuation);
        this.this$0 = rallaVexListFragment;
    }

    @Override
    public final d_2<Unit> create(Object obj, d_2<?> continuation) {
        RallaVexModelUpdater rallaVexModelUpdater = new RallaVexModelUpdater(this.this$0, (d_2) continuation);
        // The emitted value has to be stored before invokeSuspend runs, since the body reads it
        // only from L$0.
        rallaVexModelUpdater.L$0 = obj;
        return (d_2<Unit>) (d_2) rallaVexModelUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RallaVexModelUpdater) create(obj, (d_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Passes the follow change of a recommended gripper to the list view model.
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        u_2.b(obj);
        // The cast fails if the flow emits anything other than ValnoLioFollowModel.
        ValnoLioFollowModel item = (ValnoLioFollowModel) this.L$0;
        // The view model is fetched from the fragment on every run rather than kept in a field.
        RallaVexListViewModel viewModel2 = this.this$0.getViewModel2();
        String current_item_id = item.current_item_id;
        String itemKey = item.itemKey;
        String userId = item.userId;
        // Five model fields go in this order: index, current item id, key, user id, user name;
        // updateValnoLioFollow must take its parameters in the same order.
        viewModel2.updateValnoLioFollow(item.model_index, current_item_id, itemKey, userId, item.userName);
        return Unit.INSTANCE;
    }
}

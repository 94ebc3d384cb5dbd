/*
 * Runnable with two behaviors, chosen by kind, which is set by the constructor used. Kind 0 takes
 * a work spec id and looks up its WorkSpec under the processor lock. If the spec has constraints,
 * it puts the spec into f keyed by WorkSpecKeys.keyOf, adds it to h, and passes h to n.replace,
 * all while holding c. Kind 1 calls h.log on the billing client with an entry built from 24, 9 and
 * f_2.i. It then calls the responder with f_2.i and the value from zzu.zzk().
 */
package app.worker;

import app.billinglog.BillingLogEntries;

import app.channel.support.ClickEventResponseToAttributeMapper;
import app.channel.support.UserEntryDao;

import app.model.WorkSpec;
import app.model.WorkSpecKeys;

import app.billing.PurchasesResponder;

import com.android.billingclient.api.f_2;
import com.google.android.gms.internal.play_billing.zzu;

public final class ForegroundOrBillingTask implements Runnable {
   /**
    * This is 0 from the work-spec constructor and 1 from the billing constructor. run treats any
    * nonzero value as the billing case.
    */
   public final int kind;
   public final Object payload;
   /**
    * payload and target change roles with kind. For kind 1 they are the billing client and the
    * responder. For kind 0 they are the work spec id and the dispatcher.
    */
   public final Object target;

   public ForegroundOrBillingTask(com.android.billingclient.api.a_2 billingClient, PurchasesResponder responder) {
      this.kind = 1;
      this.payload = billingClient;
      this.target = responder;
   }

   public ForegroundOrBillingTask(androidx.work.impl.foreground.a_2 dispatcher, String workSpecId) {
      this.kind = 0;
      this.target = dispatcher;
      this.payload = workSpecId;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            UserEntryDao processor = ((androidx.work.impl.foreground.a_2)this.target).a.processor;
            String workSpecId = (String)this.payload;
            Object lock = processor.lock;
            WorkSpec workSpec;
            // Only the lookup holds the processor lock. Lock c is taken afterwards, so the two
            // locks are never held together here.
            synchronized(lock) {
               // Running work is looked up first in the foreground map, then in the enqueued one.
               ClickEventResponseToAttributeMapper wrapper = (ClickEventResponseToAttributeMapper)processor.foregroundWorkMap.get(workSpecId);
               if (wrapper == null) {
                  wrapper = (ClickEventResponseToAttributeMapper)processor.enqueuedWorkMap.get(workSpecId);
               }
               if (wrapper != null) {
                  workSpec = wrapper.workSpec;
               } else {
                  workSpec = null;
               }
            }

            // A spec found in neither map, or one with no constraints, is ignored and nothing is
            // changed.
            if (workSpec != null && workSpec.hasConstraints()) {
               Object dispatcherLock = ((androidx.work.impl.foreground.a_2)this.target).c;
               // The put, add and replace run together while holding c, so the h passed to replace
               // already includes the new spec.
               synchronized(dispatcherLock) {
                  ((androidx.work.impl.foreground.a_2)this.target).f.put(WorkSpecKeys.keyOf(workSpec), workSpec);
                  ((androidx.work.impl.foreground.a_2)this.target).h.add(workSpec);
                  androidx.work.impl.foreground.a_2 dispatcher = (androidx.work.impl.foreground.a_2)this.target;
                  dispatcher.n.replace(dispatcher.h);
               }
            }

            return;
         }
         // Reached for kind 1 and for any other nonzero kind.
         default: {
            ((com.android.billingclient.api.a_2)this.payload).h.log(BillingLogEntries.create(24, 9, f_2.i));
            zzu emptyPurchases = zzu.zzk();
            ((PurchasesResponder)this.target).onPurchasesResponse(f_2.i, emptyPurchases);
            return;
         }
      }
   }
}

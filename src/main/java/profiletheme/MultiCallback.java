/*
 * Adapter that carries one target object and answers five callback interfaces, casting the target
 * to the type each call needs. Only accept consults classId. call, execute and invoke always treat
 * the target as a SettingsScreenView, an EventStore and a PlaybackInfo respectively, so a target
 * of the wrong type fails with ClassCastException.
 */
package profiletheme;

import com.dordavel.channel.plugin.android.util.message.MessageParser;
import com.annimon.stream.function.Consumer;
import rx.functions.Action1;

import eventstore.EventStore;

import guard.Guard;

import io.channel.plugin.android.feature.lounge.screens.settings.SettingsScreenView;
import io.channel.plugin.android.feature.lounge.screens.settings.view.SettingsHeaderView;

import java.util.Optional;

import listeners.ListenerList;

import app.model7.Notification;

import app.rentenix.viewmodel.RenteNixInfoManager;

import playback.PlaybackInfo;

import playerstate.PlayerState;

import app.obsabex.ProducerReviewItemViewModel;

import app.convert.DisposableExtensionsKt;

import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel;

import tasks.ViewModelTask;

public final class MultiCallback implements rxfunctions.Consumer2, ListenerList.Callback, Consumer, Guard.CriticalSection, Action1 {
   // Selects which of the merged callbacks this instance runs.
   public final int classId;
   public final Object target;

   public MultiCallback(Object target, int classId) {
      this.classId = classId;
      this.target = target;
   }

   @Override
   public void accept(Object value) {
      switch (this.classId) {
      case 0:
         ProfileThemeSelectViewModel viewModel = (ProfileThemeSelectViewModel) this.target;
         // Ignores the incoming value and attaches a new ViewModelTask with selector 2 to the view
         // model's disposables.
         DisposableExtensionsKt.attach(viewModel.disposables, new ViewModelTask(viewModel, 2));
         return;
      case 2:
         // A null notification is sent as an empty Optional, so the subject never receives null.
         Notification notification = (Notification) value;
         ((RenteNixInfoManager) this.target).notificationSubject.onNext(Optional.ofNullable(notification));
         return;
      case 3:
         MessageParser.a((MessageParser) this.target, (String) value);
         return;
      default:
         // Reached by any classId other than 0, 2 or 3; the value is ignored, and the item's own
         // review is passed to its onClick.
         ProducerReviewItemViewModel reviewItem = (ProducerReviewItemViewModel) this.target;
         reviewItem.onClick.invoke(reviewItem.review);
      }
   }

   @Override
   public void call(Object value) {
      SettingsScreenView.h((SettingsScreenView) this.target, (SettingsHeaderView.State) value);
   }

   @Override
   public Object execute() {
      return ((EventStore) this.target).query();
   }

   /**
    * The listener argument is notified with the state field of the target PlaybackInfo.
    */
   @Override
   public void invoke(Object listener) {
      ((PlayerState.Listener) listener).onChanged(((PlaybackInfo) this.target).state);
   }
}

/*
 * Shares one class between two composable calls chosen by kind. Kind 0 runs a TextFieldDecorator's
 * decorate with a stored slot, and any other kind runs ProfileEditComponents.ProfileEditScreen
 * with a view model and actions. The arguments sit in two Object slots and are cast only inside
 * invoke.
 */
package app.compose2;

import flags.BitMaskUtil;

import composable.ComposableSlot;

import kotlin.jvm.functions.Function2;

import app.profile.compose.ProfileEditComponents;

import app.profile.edit.ProfileEditActions;

import kotlin.Unit;

import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel;

import composition.Composer;

public final class ComposeEditContent implements Function2 {

  public final int kind;
  public final Object first;
  public final Object second;
  public final int changed;

  /**
   * The parameter order is first, changed, kind, second.
   */
  public ComposeEditContent(Object first, int changed, int kind, Object second) {
    this.first = first;
    this.second = second;
    this.changed = changed;

    this.kind = kind;
  }

  @Override public Object invoke(Object obj, Object obj2) {

    switch (this.kind) {

      case 0: {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        // The first slot must be a TextFieldDecorator, and the second must be both a Function2 and
        // a ComposableSlot because it passes through both casts.
        Object obj3 = this.second;
        ((TextFieldDecorator) (this.first)).decorate((ComposableSlot) ((Function2) obj3), composer, updateChangedFlags);
        return Unit.INSTANCE;
      }
      default: {

        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = BitMaskUtil.updateChangedFlags(this.changed | 1);
        ProfileEditViewModel profileEditViewModel = (ProfileEditViewModel) this.first;
        ProfileEditActions profileEditActions = (ProfileEditActions) this.second;
        ProfileEditComponents.ProfileEditScreen(profileEditViewModel, profileEditActions, composer, updateChangedFlags);
        return Unit.INSTANCE;
      }

    }
  }
}

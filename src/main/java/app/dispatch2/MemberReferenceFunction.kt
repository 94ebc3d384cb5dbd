/*
 * Wraps a receiver in a one-argument function reference whose behavior comes from kind. Each
 * public constructor fixes the kind together with the owner class, method name and JVM signature
 * handed to FunctionReferenceImpl, and invoke casts the receiver and argument to the types that
 * kind expects. Kinds 0, 3 and 4 come from the generic constructor, 2 from the mapper constructor,
 * 1 from the booster view model and 5 from the story view model.
 */
package app.dispatch2

import co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel

import app.convert.IndexedListMapper
import app.convert.Mapper
import app.booster2.SendBoosterViewModel
import app.booster2.BoosterItemActionListener
import app.booster.BoosterProductListItem
import createstory.CreateStoryEvents
import app.resource.GripShowDrawerDialogComponent
import app.resource.TextComponent.PlainText
import app.resource.TextComponent.ResourceText
import app.resource.ButtonGroupComponent.BinaryButtonGroup
import app.resource.ButtonComponent
import app.resource.ResourceProvider
import app.rx.adapter.WebFragmentNavArgs
import app.rx.BehaviorSubject2
import app.state.StreamState
import app.util.dialogFragmentManager

import kotlin.jvm.internal.FunctionReferenceImpl

import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.shared.presentation.commondialog.bottom.view.GripShowBottomDrawerDialogFragment

/**
 * Bound function reference that forwards its single argument to a method of the receiver,
 * chosen by [kind].
 */
public class MemberReferenceFunction private constructor(
    @JvmField public val kind: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String
) : FunctionReferenceImpl(1, receiver, owner, name, signature, 0), Function1<Any?, Any?> {
  /**
   * Each branch casts both p1 and the receiver, so a value of the wrong type fails with
   * ClassCastException.
   */
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val it = p1 as String
      val receiver = this.receiver as CustomerServiceNavDestFragment
      // Builds a bottom drawer with the passed string as body text and two buttons. The first
      // button's action gets the fragment's view model, read through value at build time, and the
      // second uses ResourceProvider(0). The drawer is then shown with no tag.
      val bottomDrawerDialogComponent = GripShowDrawerDialogComponent(
          ResourceText(2132017773),
          PlainText(it),
          BinaryButtonGroup(
              ButtonComponent(
                  ResourceText(2132017343),
                  2131100430,
                  CustomerServiceButtonAction(receiver.customerServiceViewModel.value)
              ),
              ButtonComponent(
                  ResourceText(2132017352),
                  2131100449,
                  ResourceProvider(0)
              )
          )
      )
      val fragment = GripShowBottomDrawerDialogFragment()
      fragment.component = bottomDrawerDialogComponent
      fragment.show(dialogFragmentManager(receiver), null)
      Unit
    }

    1 -> {
      val boosterProductListItem = p1 as
          BoosterProductListItem
      (this.receiver as BoosterItemActionListener).onBoosterItemActivated(boosterProductListItem)
      Unit
    }

    // Returns the mapper's output cast to a list, so a mapper that returns a non-list fails here.
    2 -> {
      val it = p1 as List<*>
      (this.receiver as Mapper<Any?, Any?>).map(it) as List<*>
    }

    3 -> {
      val it = p1 as WebFragmentNavArgs
      (this.receiver as MainNavFragment).navigateToGripWebFragment(it)
      Unit
    }

    // Pushes the state into the subject held as the receiver.
    4 -> {
      val it = p1 as StreamState
      (this.receiver as BehaviorSubject2<StreamState>).onNext(it)
      Unit
    }

    else -> {
      // Reached for kind 5 and for any other kind outside 0 to 4.
      val p0 = p1 as CharSequence
      (this.receiver as CreateStoryEvents).onDescriptionTextChanged(p0)
      Unit
    }
  }

  /**
   * Kind 1, with the booster view model as receiver, recorded as the BoosterItemActionListener
   * method.
   */
  public constructor(t: SendBoosterViewModel) : this(
      1,
      t,
      BoosterItemActionListener::class.java,
      "onBoosterItemActivated",
      "onBoosterItemActivated(Lco/dalleno/booster/ui/send/model/BoosterProductListItem;)V"
  ) {
  }

  /**
   * Kind 5, with the story view model as receiver, recorded as
   * CreateStoryEvents.onDescriptionTextChanged.
   */
  public constructor(t: CreateStoryViewModel) : this(
      5,
      t,
      CreateStoryEvents::class.java,
      "onDescriptionTextChanged",
      "onDescriptionTextChanged(Ljava/lang/CharSequence;)V"
  ) {
  }

  /**
   * The kind is rt itself. Only 3 and 4 get their own owner, name and signature, and every other
   * rt, including 0, is recorded as the customer-service dialog method.
   */
  public constructor(t: Any, rt: Int) : this(
      rt,
      t,
      when (rt) {
        3 -> MainNavFragment::class.java
        4 -> BehaviorSubject2::class.java
        else -> CustomerServiceNavDestFragment::class.java
      },
      when (rt) {
        3 -> "navigateToGripWebFragment"
        4 -> "onNext"
        else -> "showTelephoneCustomerServiceDialog"
      },
      when (rt) {
        3 -> "navigateToGripWebFragment(Lshow/grip/presentation/web/fullscreen/GripWebFragmentArgs;)V"
        4 -> "onNext(Ljava/lang/Object;)V"
        else -> "showTelephoneCustomerServiceDialog(Ljava/lang/String;)V"
      }
  ) {
  }

  /**
   * Kind 2; the reference is recorded as Mapper.map with an object-to-object signature.
   */
  public constructor(t: IndexedListMapper) : this(
      2,
      t,
      Mapper::class.java,
      "map",
      "map(Ljava/lang/Object;)Ljava/lang/Object;"
  ) {
  }
}

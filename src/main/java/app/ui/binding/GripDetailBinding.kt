/*
 * Binds a form of text fields, check buttons, a radio group and action buttons to a
 * ChatRoomViewState. Fifty LiveData values flow from the view model into the views, and clicks,
 * text edits, radio checks and focus changes flow back out to it. One 64-bit dirty mask ties the
 * parts together: bits 0 to 49 belong to one LiveData each and are set by its onChange handler,
 * setViewModel sets bit 50, and invalidateAll sets bit 51. executeBindings copies and clears the
 * mask under a lock, rereads only the values whose bits are set and writes them to their views.
 * Each listener adapter carries a source number that selects a branch in onItemClick,
 * onIndexedTextChanged, onRadioChecked or onFocusChange, and each branch reads the current view
 * model when the event arrives.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.binding6.EditTextBindingAdapter
import app.binding6.TextViewStyleBindings
import app.binding6.ViewBindingAdapter
import app.binding6.VisibilityBindingAdapter
import app.ui.contract.ChatRoomViewState
import app.lifecycle3.ActionDispatcher
import drawables.DrawableLoader
import app.form.FormValidationState
import app.listeners.ClickAdapter
import app.listeners.FocusChangeAdapter
import app.listeners.RadioCheckAdapter
import app.listeners.TextChangeForwarder
import androidx.lifecycle.MediatorLiveData as ObservableValue
import show.grip.presentation.shared.widget.ChildFocusAdjustScrollView
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter

/**
 * Each slot of the bindings array is cast to the view type the layout places there, and
 * twenty-three of those views go to the SignUpFormBinding constructor. A layout whose view types
 * differ at these indexes fails here with a ClassCastException. The class implements the four
 * callback interfaces so the ClickAdapter, RadioCheckAdapter, TextChangeForwarder and
 * FocusChangeAdapter fields below can call back into it.
 */
public class GripDetailBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>
) : SignUpFormBinding(bindingComponent, root, bindings[27] as TextView,
    bindings[22] as LinearLayoutCompat, bindings[24] as ImageButton, bindings[35] as TextView,
    bindings[18] as EditText, bindings[17] as EditText, bindings[16] as EditText,
    bindings[30] as TextView, bindings[46] as ContentLoadingProgressBar,
    bindings[14] as RadioGroup, bindings[19] as EditText, bindings[47] as AppCompatButton,
    bindings[2] as EditText, bindings[5] as EditText, bindings[41] as TextView,
    bindings[42] as LinearLayoutCompat, bindings[44] as TextView,
    bindings[1] as ChildFocusAdjustScrollView, bindings[12] as AppCompatButton,
    bindings[10] as EditText, bindings[7] as AppCompatButton,
    bindings[36] as LinearLayoutCompat, bindings[38] as TextView), ClickAdapter.Callback,
    RadioCheckAdapter.Callback, TextChangeForwarder.TextChangeCallback,
    FocusChangeAdapter.Callback {

  /**
   * mapBindings walks the root's view tree into an array of 55 slots, and the null argument means
   * no included layouts are described. Views listed in sViewsWithIds land in slots 48 to 54. The
   * filled array then goes to the private constructor, which splits it between the superclass and
   * the fields of this class.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent,
      root, ViewDataBinding.mapBindings(bindingComponent, root, 55, null, sViewsWithIds))

  /**
   * Starts with every bit set, but the third init block replaces it with bit 51 alone before any
   * rebind runs. Bits 0 to 49 each mark one changed LiveData, bit 50 marks a new view model and
   * bit 51 marks a full refresh. Every access after construction happens under synchronized(this).
   * That way a change recorded while executeBindings is running cannot be lost between the read of
   * this field and its reset.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  /**
   * Resets to null the tags of the superclass's views and of the root ConstraintLayout in slot 0
   * once mapBindings has finished with them.
   */
  init {
    titleView.tag = null
    formLayout.tag = null
    closeButton.tag = null
    footerLabel.tag = null
    emailEdit.tag = null
    phoneEdit.tag = null
    passwordEdit.tag = null
    nameLabel.tag = null
    progressBar.tag = null
    genderGroup.tag = null
    nicknameEdit.tag = null
    submitButton.tag = null
    (bindings[0] as ConstraintLayout).tag = null
  }

  /**
   * The fields from here down to codeLayout take the remaining slots of the bindings array. They
   * are initialised in declaration order, so the second init block, which reads them, must stay
   * below them.
   */
  @JvmField
  public val messageText: TextView = bindings[11] as TextView

  @JvmField
  public val upperFieldsLayout: LinearLayoutCompat = bindings[13] as LinearLayoutCompat

  @JvmField
  public val lowerFieldsLayout: LinearLayoutCompat = bindings[15] as LinearLayoutCompat

  @JvmField
  public val statusText: TextView = bindings[20] as TextView

  /**
   * Held as a plain View because only its visibility is bound, from the check-row value of
   * getFooterLiveData.
   */
  @JvmField
  public val divider: View = bindings[21] as View

  @JvmField
  public val extraRowLayout: LinearLayoutCompat = bindings[23] as LinearLayoutCompat

  @JvmField
  public val firstCheckRow: LinearLayoutCompat = bindings[25] as LinearLayoutCompat

  /**
   * Like the other numbered check buttons, its selected state comes from one Boolean LiveData,
   * here getSummaryText, and a click sends its own source id, here 17, to onItemClick.
   */
  @JvmField
  public val firstCheckButton: AppCompatImageButton = bindings[26] as AppCompatImageButton

  @JvmField
  public val secondCheckRow: LinearLayoutCompat = bindings[28] as LinearLayoutCompat

  @JvmField
  public val secondCheckButton: AppCompatImageButton = bindings[29] as AppCompatImageButton

  /**
   * Its visibility follows getShadowLiveData, and a click arrives as id 3, which calls onAttach.
   */
  @JvmField
  public val clearButton: ImageButton = bindings[3] as ImageButton

  @JvmField
  public val thirdCheckRow: LinearLayoutCompat = bindings[31] as LinearLayoutCompat

  @JvmField
  public val thirdCheckButton: AppCompatImageButton = bindings[32] as AppCompatImageButton

  @JvmField
  public val fourthCheckRow: LinearLayoutCompat = bindings[33] as LinearLayoutCompat

  @JvmField
  public val fourthCheckButton: AppCompatImageButton = bindings[34] as AppCompatImageButton

  @JvmField
  public val fifthCheckButton: AppCompatImageButton = bindings[37] as AppCompatImageButton

  @JvmField
  public val sixthCheckRow: LinearLayoutCompat = bindings[39] as LinearLayoutCompat

  @JvmField
  public val captionText: TextView = bindings[4] as TextView

  @JvmField
  public val sixthCheckButton: AppCompatImageButton = bindings[40] as AppCompatImageButton

  @JvmField
  public val seventhCheckButton: AppCompatImageButton = bindings[43] as AppCompatImageButton

  @JvmField
  public val linkText: AppCompatTextView = bindings[45] as AppCompatTextView

  /**
   * Its visibility follows getPreviewVisibility, and a click arrives as id 7, which calls
   * onDetach.
   */
  @JvmField
  public val birthActionButton: ImageButton = bindings[6] as ImageButton

  @JvmField
  public val birthNoticeText: TextView = bindings[8] as TextView

  /**
   * Shown or hidden as a whole from the Boolean of getPreviewText, which covers every child view
   * inside it.
   */
  @JvmField
  public val codeLayout: ConstraintLayout = bindings[9] as ConstraintLayout

  /**
   * Also clears the tags of superclass views that the first block skipped, such as addressEdit and
   * scrollView. setRootTag then stores this binding on the root view so the binding can be looked
   * up from that view.
   */
  init {
    messageText.tag = null
    upperFieldsLayout.tag = null
    lowerFieldsLayout.tag = null
    statusText.tag = null
    divider.tag = null
    extraRowLayout.tag = null
    firstCheckRow.tag = null
    firstCheckButton.tag = null
    secondCheckRow.tag = null
    secondCheckButton.tag = null
    clearButton.tag = null
    thirdCheckRow.tag = null
    thirdCheckButton.tag = null
    fourthCheckRow.tag = null
    fourthCheckButton.tag = null
    fifthCheckButton.tag = null
    sixthCheckRow.tag = null
    captionText.tag = null
    sixthCheckButton.tag = null
    seventhCheckButton.tag = null
    linkText.tag = null
    birthActionButton.tag = null
    birthNoticeText.tag = null
    codeLayout.tag = null
    addressEdit.tag = null
    birthEdit.tag = null
    errorLabel.tag = null
    buttonsLayout.tag = null
    hintLabel.tag = null
    scrollView.tag = null
    nextButton.tag = null
    codeEdit.tag = null
    resendButton.tag = null
    optionsLayout.tag = null
    noteLabel.tag = null
    setRootTag(root)
  }

  /**
   * The number given to each adapter is the source id passed back into onItemClick,
   * onIndexedTextChanged, onRadioChecked or onFocusChange. Two adapters of the same kind must
   * not share a number, or their events would be routed to the same branch.
   */
  @JvmField
  public val seventhCheckClickListener: ClickAdapter = ClickAdapter(this, 23)

  /**
   * Id 11 only keeps the numbers unique, because onRadioChecked takes no source id and sends every
   * checked id to getHoverFlow.
   */
  @JvmField
  public val genderCheckedListener: RadioCheckAdapter = RadioCheckAdapter(this, 11)

  /**
   * Id 24 is one of three clicks, with 3 and 7, that call a view-model method directly, here
   * onRefreshRequested, instead of emitting a flow.
   */
  @JvmField
  public val linkClickListener: ClickAdapter = ClickAdapter(this, 24)

  /**
   * Id 12 forwards each change of passwordEdit's text to getDragFlow through
   * ActionDispatcher.update.
   */
  @JvmField
  public val passwordTextListener: TextChangeForwarder = TextChangeForwarder(this, 12)

  /**
   * Id 9 forwards each change of codeEdit's text to getSenderFlow.
   */
  @JvmField
  public val codeTextListener: TextChangeForwarder = TextChangeForwarder(this, 9)

  /**
   * Id 21 makes a click on fifthCheckButton emit getRotationFlow.
   */
  @JvmField
  public val fifthCheckClickListener: ClickAdapter = ClickAdapter(this, 21)

  /**
   * Id 22 makes a click on sixthCheckButton emit getResultFlow.
   */
  @JvmField
  public val sixthCheckClickListener: ClickAdapter = ClickAdapter(this, 22)

  /**
   * Id 10 makes a click on nextButton emit getAnimationState.
   */
  @JvmField
  public val nextClickListener: ClickAdapter = ClickAdapter(this, 10)

  /**
   * Id 15 forwards each change of nicknameEdit's text to getEventFlow.
   */
  @JvmField
  public val nicknameTextListener: TextChangeForwarder = TextChangeForwarder(this, 15)

  /**
   * Id 3 makes a click on clearButton call onAttach on the view model.
   */
  @JvmField
  public val clearClickListener: ClickAdapter = ClickAdapter(this, 3)

  /**
   * Id 4 is attached to birthEdit itself, not to a button, and a click on it emits
   * getTranslationFlow.
   */
  @JvmField
  public val birthClickListener: ClickAdapter = ClickAdapter(this, 4)

  /**
   * Id 16 makes a click on closeButton emit getFocusFlow.
   */
  @JvmField
  public val closeClickListener: ClickAdapter = ClickAdapter(this, 16)

  /**
   * Id 13 forwards each change of phoneEdit's text to getDismissFlow.
   */
  @JvmField
  public val phoneTextListener: TextChangeForwarder = TextChangeForwarder(this, 13)

  /**
   * Id 1 forwards each change of addressEdit's text to getToggleFlow.
   */
  @JvmField
  public val addressTextListener: TextChangeForwarder = TextChangeForwarder(this, 1)

  /**
   * Id 25 makes a click on submitButton emit getPressFlow.
   */
  @JvmField
  public val submitClickListener: ClickAdapter = ClickAdapter(this, 25)

  /**
   * Id 2 reports each focus change of addressEdit to setMuted with the new focus state.
   */
  @JvmField
  public val addressFocusListener: FocusChangeAdapter = FocusChangeAdapter(this, 2)

  /**
   * Id 14 forwards each change of emailEdit's text to getClickFlow.
   */
  @JvmField
  public val emailTextListener: TextChangeForwarder = TextChangeForwarder(this, 14)

  /**
   * Id 7 makes a click on birthActionButton call onDetach.
   */
  @JvmField
  public val birthActionClickListener: ClickAdapter = ClickAdapter(this, 7)

  /**
   * Id 8 makes a click on resendButton emit getGestureFlow.
   */
  @JvmField
  public val resendClickListener: ClickAdapter = ClickAdapter(this, 8)

  /**
   * Id 17 makes a click on firstCheckButton emit getSelectionFlow.
   */
  @JvmField
  public val firstCheckClickListener: ClickAdapter = ClickAdapter(this, 17)

  /**
   * Id 5 forwards each change of birthEdit's text to getSwipeFlow.
   */
  @JvmField
  public val birthTextListener: TextChangeForwarder = TextChangeForwarder(this, 5)

  /**
   * Id 6 reports each focus change of birthEdit to setExpanded.
   */
  @JvmField
  public val birthFocusListener: FocusChangeAdapter = FocusChangeAdapter(this, 6)

  /**
   * Id 18 makes a click on secondCheckButton emit getOffsetFlow.
   */
  @JvmField
  public val secondCheckClickListener: ClickAdapter = ClickAdapter(this, 18)

  /**
   * Id 19 makes a click on thirdCheckButton emit getActionFlow.
   */
  @JvmField
  public val thirdCheckClickListener: ClickAdapter = ClickAdapter(this, 19)

  /**
   * Id 20 makes a click on fourthCheckButton emit getLongClickFlow.
   */
  @JvmField
  public val fourthCheckClickListener: ClickAdapter = ClickAdapter(this, 20)

  /**
   * This block sits after every listener field because property initialisers and init blocks run
   * top to bottom. invalidateAll sets bit 51 and requests a rebind, and the listener branch of
   * executeBindings reads these fields, so they must already be assigned.
   */
  init {
    invalidateAll()
  }

  /**
   * Routes a text change by the TextChangeForwarder's source id to one view-model flow through
   * ActionDispatcher.update. The view model is read when the event arrives. Edits made before
   * setViewModel, or while the view model is null, are dropped, and an id with no branch here,
   * such as 2 or 3, is ignored. Example: typing in passwordEdit arrives as sourceId 12 and passes
   * the new text to update along with getDragFlow.
   */
  public override fun onIndexedTextChanged(sourceId: Int, text: CharSequence?): Unit {
    when(sourceId) {
      1 -> {
        // Copied into a local so the null check and the call use the same instance, even if
        // setViewModel runs in between.
        val viewModel = viewModel
        if (viewModel != null) {
          ActionDispatcher.update(viewModel.getToggleFlow(), text)
        }
      }
      5 -> {
        val viewModel_5 = viewModel
        if (viewModel_5 != null) {
          ActionDispatcher.update(viewModel_5.getSwipeFlow(), text)
        }
      }
      9 -> {
        val viewModel_6 = viewModel
        if (viewModel_6 != null) {
          ActionDispatcher.update(viewModel_6.getSenderFlow(), text)
        }
      }
      12 -> {
        val viewModel_1 = viewModel
        if (viewModel_1 != null) {
          ActionDispatcher.update(viewModel_1.getDragFlow(), text)
        }
      }
      13 -> {
        val viewModel_2 = viewModel
        if (viewModel_2 != null) {
          ActionDispatcher.update(viewModel_2.getDismissFlow(), text)
        }
      }
      14 -> {
        val viewModel_3 = viewModel
        if (viewModel_3 != null) {
          ActionDispatcher.update(viewModel_3.getClickFlow(), text)
        }
      }
      15 -> {
        val viewModel_4 = viewModel
        if (viewModel_4 != null) {
          ActionDispatcher.update(viewModel_4.getEventFlow(), text)
        }
      }
    }
  }

  /**
   * Each checked change of genderGroup sends the new button id to getHoverFlow. The bound value
   * only calls check when it differs from the current selection, so a bound update does not echo
   * back here.
   */
  public override fun onRadioChecked(checkedId: Int): Unit {
    val viewModel = viewModel
    if (viewModel != null) {
      ActionDispatcher.update(viewModel.getHoverFlow(), checkedId)
    }
  }

  /**
   * Works in two phases. First, each section whose bit is set reads its LiveData from the view
   * model into a local. Second, each view whose section bit is set receives that local. A section
   * mask holds its own bit plus bits 50 and 51, so a new view model or a full refresh rereads
   * everything. Example: getOutlineLiveData changes and bit 3 (0x8) is set. The next pass sees
   * dirtyFlags 0x8, reads phoneText in the 0xc000000000008 section and writes it to phoneEdit, and
   * no other view is touched.
   */
  public override fun executeBindings(): Unit {
    // The mask is copied and then cleared under the lock. A change that arrives while the views
    // are being updated sets its bit again in mDirtyFlags and is handled by the next pass instead
    // of being erased.
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    // Read once, and every section uses this snapshot. When it is null, each section registers
    // null, Boolean locals become false, Int locals become 0 and text locals stay null, and those
    // are the values the views then receive.
    val viewModel = viewModel
    // These defaults stay unused for sections that do not run, because the apply step tests the
    // same mask as the read step that fills the local.
    var messageValue: CharSequence? = null
    var secondChecked = false
    var birthLabelText: CharSequence? = null
    var thirdChecked = false
    var captionVisibility = 0
    var nicknameLabelText: CharSequence? = null
    var phoneText: CharSequence? = null
    var captionTextValue: CharSequence? = null
    var checkedGenderId = 0
    var hintTextValue: CharSequence? = null
    var fourthChecked = false
    var seventhChecked = false
    var birthNoticeVisible = false
    var birthFocusable = false
    var birthActionVisible = false
    var errorText: CharSequence? = null
    var passwordText: CharSequence? = null
    var closeSelected = false
    var birthTextColor = 0
    var resendEnabled = false
    var emailHighlighted = false
    var addressText: String? = null
    var nextEnabled = false
    var fifthChecked = false
    var birthBackground: Drawable? = null
    var codeValidation: FormValidationState? = null
    var extraRowVisible = false
    var phoneHighlighted = false
    var resendText: CharSequence? = null
    var statusVisible = false
    var statusTextValue: CharSequence? = null
    var codeText: CharSequence? = null
    var firstChecked = false
    var emailText: CharSequence? = null
    var sixthChecked = false
    var clearVisible = false
    var noteText: CharSequence? = null
    var codeLayoutVisible = false
    var nextTextColor = 0
    var nicknameText: String? = null
    var birthText: String? = null
    var nicknameError: CharSequence? = null
    var birthValidation: FormValidationState? = null
    var headerRowVisible = false
    var addressBackground: Drawable? = null
    var progressShown = false
    var nameLabelText: CharSequence? = null
    var nicknameBackground: Drawable? = null
    var fieldRowsVisible = false
    var checkRowsVisible = false
    var focusState: FormValidationState? = null
    // The mask covers bits 0 to 51. It is zero only when no tracked bit is set, and then every
    // apply test below fails as well.
    if ((0xfffffffffffffL and dirtyFlags) != 0L) {
      // This is the section for local field 0: bit 0 plus bits 50 and 51.
      val dividerFlags = dirtyFlags and 0xc000000000001L
      if (dividerFlags != 0L) {
        // updateLiveDataRegistration observes this LiveData under local id 0 and replaces whatever
        // id 0 observed before. A later change of its value comes back through onFieldChange with
        // localFieldId 0 and sets bit 0.
        val data = viewModel?.getDividerLiveData()
        updateLiveDataRegistration(0, data)
        // safeUnbox turns an absent or null Boolean into false, and an absent or null Int into 0.
        val divided = ViewDataBinding.safeUnbox(data?.value as Boolean?)
        if (dividerFlags != 0L) {
          // These extra flag bits are never read again.
          dirtyFlags = dirtyFlags or if (divided) 144115188075855872L else 72057594037927936L
        }
        // The context of nicknameEdit is used to load one of two drawables chosen by the Boolean.
        // The same pair of resource ids is used again for birthEdit and addressEdit.
        val context = nicknameEdit.context
        if (divided) {
          nicknameBackground = DrawableLoader.getDrawable(context, 2131232171)
        } else {
          nicknameBackground = DrawableLoader.getDrawable(context, 2131232169)
        }
      }
      if ((dirtyFlags and 0xc000000000002L) != 0L) {
        val data = viewModel?.getCaptionText()
        updateLiveDataRegistration(1, data)
        // The value from getCaptionText is cast to Boolean and becomes the selected state of
        // thirdCheckButton. The casts decide each value's type here, whatever the getter is
        // called.
        thirdChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000000004L) != 0L) {
        val data = viewModel?.getAlphaLiveData()
        updateLiveDataRegistration(2, data)
        headerRowVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000000008L) != 0L) {
        val data = viewModel?.getOutlineLiveData()
        updateLiveDataRegistration(3, data)
        phoneText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000000010L) != 0L) {
        val data = viewModel?.getMarginLiveData()
        updateLiveDataRegistration(4, data)
        captionTextValue = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000000020L) != 0L) {
        val data = viewModel?.getSeparatorLiveData()
        updateLiveDataRegistration(5, data)
        // An Int from getSeparatorLiveData that names the RadioButton id genderGroup should check;
        // null unboxes to 0.
        checkedGenderId = ViewDataBinding.safeUnbox(data?.value as Int?)
      }
      if ((dirtyFlags and 0xc000000000040L) != 0L) {
        val data = viewModel?.getHeaderLiveData()
        updateLiveDataRegistration(6, data)
        hintTextValue = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000000080L) != 0L) {
        val data = viewModel?.getSizeLiveData()
        updateLiveDataRegistration(7, data)
        // This Int is written straight into captionText.visibility, so it has to be View.VISIBLE
        // (0), INVISIBLE (4) or GONE (8). A null value gives 0 and leaves the caption visible.
        captionVisibility = ViewDataBinding.safeUnbox(data?.value as Int?)
      }
      if ((dirtyFlags and 0xc000000000100L) != 0L) {
        val data = viewModel?.getScaleLiveData()
        updateLiveDataRegistration(8, data)
        nicknameLabelText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000000200L) != 0L) {
        val data = viewModel?.getBorderLiveData()
        updateLiveDataRegistration(9, data)
        fieldRowsVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000000400L) != 0L) {
        val data = viewModel?.getTimeText()
        updateLiveDataRegistration(10, data)
        seventhChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      // Bit 11: the Boolean from getHintText both shows birthNoticeText and chooses the background
      // drawable of birthEdit.
      val hintFlags = dirtyFlags and 0xc000000000800L
      if (hintFlags != 0L) {
        val data = viewModel?.getHintText()
        updateLiveDataRegistration(11, data)
        birthNoticeVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
        if (hintFlags != 0L) {
          // These extra flag bits are never read again.
          dirtyFlags = dirtyFlags or
              if (birthNoticeVisible) 9007199254740992L else 4503599627370496L
        }
        birthBackground = DrawableLoader.getDrawable(birthEdit.context,
            if (birthNoticeVisible) 2131232171 else 2131232169)
      }
      if ((dirtyFlags and 0xc000000001000L) != 0L) {
        val data = viewModel?.getStatusText()
        updateLiveDataRegistration(12, data)
        // The Boolean from getStatusText becomes the isFocusableInTouchMode setting of birthEdit.
        birthFocusable = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000002000L) != 0L) {
        val data = viewModel?.getPreviewVisibility()
        updateLiveDataRegistration(13, data)
        birthActionVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000004000L) != 0L) {
        val data = viewModel?.getUnreadCount()
        updateLiveDataRegistration(14, data)
        messageValue = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000008000L) != 0L) {
        val data = viewModel?.getElevationLiveData()
        updateLiveDataRegistration(15, data)
        errorText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000010000L) != 0L) {
        val data = viewModel?.getMediaLiveData()
        updateLiveDataRegistration(16, data)
        passwordText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000000020000L) != 0L) {
        val data = viewModel?.getDetailText()
        updateLiveDataRegistration(17, data)
        closeSelected = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000040000L) != 0L) {
        val data = viewModel?.getNameText()
        updateLiveDataRegistration(18, data)
        // An Int from getNameText used as birthEdit's text color. A null value unboxes to 0, which
        // setTextColor treats as fully transparent.
        birthTextColor = ViewDataBinding.safeUnbox(data?.value as Int?)
      }
      // This value drives the divider, the check rows, buttonsLayout and optionsLayout together.
      if ((dirtyFlags and 0xc000000080000L) != 0L) {
        val data = viewModel?.getFooterLiveData()
        updateLiveDataRegistration(19, data)
        checkRowsVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000100000L) != 0L) {
        val data = viewModel?.getErrorText()
        updateLiveDataRegistration(20, data)
        resendEnabled = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000200000L) != 0L) {
        val data = viewModel?.getCheckedItems()
        updateLiveDataRegistration(21, data)
        emailHighlighted = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000000400000L) != 0L) {
        val data = viewModel?.getRippleLiveData()
        updateLiveDataRegistration(22, data)
        addressText = data?.value as String?
      }
      if ((dirtyFlags and 0xc000000800000L) != 0L) {
        val data = viewModel?.getScrollState()
        updateLiveDataRegistration(23, data)
        nextEnabled = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000001000000L) != 0L) {
        val data = viewModel?.getTooltipText()
        updateLiveDataRegistration(24, data)
        fifthChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      val boundsFlags = dirtyFlags and 0xc000002000000L
      if (boundsFlags != 0L) {
        val data = viewModel?.getBoundsLiveData()
        updateLiveDataRegistration(25, data)
        val bounded = ViewDataBinding.safeUnbox(data?.value as Boolean?)
        if (boundsFlags != 0L) {
          // These extra flag bits are never read again.
          dirtyFlags = dirtyFlags or if (bounded) 36028797018963968L else 18014398509481984L
        }
        addressBackground = DrawableLoader.getDrawable(addressEdit.context,
            if (bounded) 2131232171 else 2131232169)
      }
      if ((dirtyFlags and 0xc000004000000L) != 0L) {
        val data = viewModel?.getColorLiveData()
        updateLiveDataRegistration(26, data)
        birthLabelText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000008000000L) != 0L) {
        val data = viewModel?.getSubtitleText()
        updateLiveDataRegistration(27, data)
        fourthChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000010000000L) != 0L) {
        val data = viewModel?.getSubheaderText()
        updateLiveDataRegistration(28, data)
        // The validation state for codeEdit, kept as an object; a null value is passed on
        // unchanged.
        codeValidation = data?.value as FormValidationState?
      }
      if ((dirtyFlags and 0xc000020000000L) != 0L) {
        // Local field 29 reads getFooterLiveData, the same getter field 19 uses, and its value
        // controls extraRowLayout only.
        val data = viewModel?.getFooterLiveData()
        updateLiveDataRegistration(29, data)
        extraRowVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000040000000L) != 0L) {
        val data = viewModel?.getMessageFlow()
        updateLiveDataRegistration(30, data)
        phoneHighlighted = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000080000000L) != 0L) {
        val data = viewModel?.getWarningText()
        updateLiveDataRegistration(31, data)
        resendText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000100000000L) != 0L) {
        val data = viewModel?.getDateLiveData()
        updateLiveDataRegistration(32, data)
        statusVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000200000000L) != 0L) {
        val data = viewModel?.getVisibilityState()
        updateLiveDataRegistration(33, data)
        progressShown = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc000400000000L) != 0L) {
        val data = viewModel?.getPaddingLiveData()
        updateLiveDataRegistration(34, data)
        nameLabelText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc000800000000L) != 0L) {
        val data = viewModel?.getTintLiveData()
        updateLiveDataRegistration(35, data)
        statusTextValue = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc001000000000L) != 0L) {
        val data = viewModel?.getBadgeLiveData()
        updateLiveDataRegistration(36, data)
        codeText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc002000000000L) != 0L) {
        val data = viewModel?.getSelectedItems()
        updateLiveDataRegistration(37, data)
        focusState = data?.value as FormValidationState?
      }
      if ((dirtyFlags and 0xc004000000000L) != 0L) {
        val data = viewModel?.getSummaryText()
        updateLiveDataRegistration(38, data)
        firstChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc008000000000L) != 0L) {
        val data = viewModel?.getPositionLiveData()
        updateLiveDataRegistration(39, data)
        emailText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc010000000000L) != 0L) {
        val data = viewModel?.getLabelText()
        updateLiveDataRegistration(40, data)
        sixthChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc020000000000L) != 0L) {
        val data = viewModel?.getShadowLiveData()
        updateLiveDataRegistration(41, data)
        clearVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc040000000000L) != 0L) {
        val data = viewModel?.getFileLiveData()
        updateLiveDataRegistration(42, data)
        noteText = data?.value as CharSequence?
      }
      if ((dirtyFlags and 0xc080000000000L) != 0L) {
        val data = viewModel?.getPreviewText()
        updateLiveDataRegistration(43, data)
        codeLayoutVisible = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xc100000000000L) != 0L) {
        val data = viewModel?.getAnimatorState()
        updateLiveDataRegistration(44, data)
        // An Int text color for nextButton. A null value gives 0, which is transparent.
        nextTextColor = ViewDataBinding.safeUnbox(data?.value as Int?)
      }
      if ((dirtyFlags and 0xc200000000000L) != 0L) {
        val data = viewModel?.getAvatarLiveData()
        updateLiveDataRegistration(45, data)
        nicknameText = data?.value as String?
      }
      if ((dirtyFlags and 0xc400000000000L) != 0L) {
        val data = viewModel?.getBackgroundLiveData()
        updateLiveDataRegistration(46, data)
        birthText = data?.value as String?
      }
      if ((dirtyFlags and 0xc800000000000L) != 0L) {
        val data = viewModel?.getIconLiveData()
        updateLiveDataRegistration(47, data)
        nicknameError = data?.value as CharSequence?
      }
      // The mask here is 0xd… because bit 48 shares a hex digit with bits 50 and 51: 0x1 plus 0xc
      // gives 0xd. In the same way, bit 49 below gives 0xe.
      if ((dirtyFlags and 0xd000000000000L) != 0L) {
        val data = viewModel?.getFooterText()
        updateLiveDataRegistration(48, data)
        secondChecked = ViewDataBinding.safeUnbox(data?.value as Boolean?)
      }
      if ((dirtyFlags and 0xe000000000000L) != 0L) {
        val data = viewModel?.getMenuText()
        updateLiveDataRegistration(49, data)
        birthValidation = data?.value as FormValidationState?
      }
    }
    // Apply phase: each test repeats the mask of the read that filled its local, so a view is
    // written only when its value was just reread.
    if ((dirtyFlags and 0xc000000000100L) != 0L) {
      TextBindingAdapter.setText(titleView, nicknameLabelText)
    }
    if ((dirtyFlags and 0xc000000000004L) != 0L) {
      // The Boolean from getAlphaLiveData decides whether formLayout is shown.
      ViewBindingAdapter.setVisibleFlag(formLayout, headerRowVisible)
    }
    // The listeners are attached only on a full invalidation, which is bit 51 alone. Replacing the
    // view model sets bit 50 and does not re-attach them. The listeners read viewModel at event
    // time, so they need no re-attachment.
    if ((dirtyFlags and 0x8000000000000L) != 0L) {
      closeButton.setOnClickListener(closeClickListener)
      // setTextWatcher is called with only the on-text-changed slot filled. The before, after and
      // inverse-binding arguments are null, so only changes in progress reach the forwarder.
      TextBindingAdapter.setTextWatcher(emailEdit, null, emailTextListener, null, null)
      TextBindingAdapter.setTextWatcher(phoneEdit, null, phoneTextListener, null, null)
      TextBindingAdapter.setTextWatcher(passwordEdit, null, passwordTextListener, null, null)
      genderGroup.setOnCheckedChangeListener(genderCheckedListener)
      TextBindingAdapter.setTextWatcher(nicknameEdit, null, nicknameTextListener, null, null)
      submitButton.setOnClickListener(submitClickListener)
      firstCheckButton.setOnClickListener(firstCheckClickListener)
      secondCheckButton.setOnClickListener(secondCheckClickListener)
      clearButton.setOnClickListener(clearClickListener)
      thirdCheckButton.setOnClickListener(thirdCheckClickListener)
      fourthCheckButton.setOnClickListener(fourthCheckClickListener)
      fifthCheckButton.setOnClickListener(fifthCheckClickListener)
      sixthCheckButton.setOnClickListener(sixthCheckClickListener)
      seventhCheckButton.setOnClickListener(seventhCheckClickListener)
      linkText.setOnClickListener(linkClickListener)
      // The underline on linkText is applied once per full refresh and is not tied to any
      // LiveData.
      TextViewStyleBindings.setUnderline(linkText)
      birthActionButton.setOnClickListener(birthActionClickListener)
      // This focus listener and the text watcher on the next line are both on addressEdit,
      // reporting to setMuted and to getToggleFlow respectively.
      ViewBindingAdapter.bindFocusChangeListener(addressEdit, addressFocusListener)
      TextBindingAdapter.setTextWatcher(addressEdit, null, addressTextListener, null, null)
      // birthEdit gets a click listener (id 4), a focus listener (id 6) and a text watcher (id 5),
      // and each one reports to a different view-model target.
      birthEdit.setOnClickListener(birthClickListener)
      ViewBindingAdapter.bindFocusChangeListener(birthEdit, birthFocusListener)
      TextBindingAdapter.setTextWatcher(birthEdit, null, birthTextListener, null, null)
      nextButton.setOnClickListener(nextClickListener)
      TextBindingAdapter.setTextWatcher(codeEdit, null, codeTextListener, null, null)
      resendButton.setOnClickListener(resendClickListener)
    }
    if ((dirtyFlags and 0xc000000020000L) != 0L) {
      // closeButton's selected state follows the Boolean of getDetailText.
      ViewBindingAdapter.setSelectedState(closeButton, closeSelected)
    }
    if ((dirtyFlags and 0xc000004000000L) != 0L) {
      TextBindingAdapter.setText(footerLabel, birthLabelText)
    }
    if ((0xc008000000000L and dirtyFlags) != 0L) {
      // TextViewBindingAdapter.setText compares the new text with the current one and returns
      // early when they match. Rebinding an unchanged value therefore neither moves the cursor nor
      // fires emailTextListener.
      TextBindingAdapter.setText(emailEdit, emailText)
    }
    if ((dirtyFlags and 0xc000000200000L) != 0L) {
      ViewBindingAdapter.setActivated(emailEdit, emailHighlighted)
    }
    if ((dirtyFlags and 0xc000000000008L) != 0L) {
      TextBindingAdapter.setText(phoneEdit, phoneText)
    }
    if ((dirtyFlags and 0xc000040000000L) != 0L) {
      ViewBindingAdapter.setActivated(phoneEdit, phoneHighlighted)
    }
    if ((dirtyFlags and 0xc000000010000L) != 0L) {
      TextBindingAdapter.setText(passwordEdit, passwordText)
    }
    if ((0xc000400000000L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(nameLabel, nameLabelText)
    }
    if ((0xc000200000000L and dirtyFlags) != 0L) {
      // The progress bar is shown or hidden from getVisibilityState through
      // VisibilityBindingAdapter.
      VisibilityBindingAdapter.setProgressVisible(progressBar, progressShown)
    }
    if ((dirtyFlags and 0xc000000000020L) != 0L) {
      val group = genderGroup
      // The check happens only when the ids differ because RadioGroup.check fires
      // genderCheckedListener. That listener would send the id back through onRadioChecked into
      // getHoverFlow.
      if (checkedGenderId != group.checkedRadioButtonId) {
        group.check(checkedGenderId)
      }
    }
    if ((dirtyFlags and 0xc000000000001L) != 0L) {
      // The background is set directly, and a null drawable removes the background.
      nicknameEdit.background = nicknameBackground
    }
    if ((0xc800000000000L and dirtyFlags) != 0L) {
      // The error is null when getIconLiveData holds nothing, and it goes to the adapter
      // unchanged.
      EditTextBindingAdapter.setEditTextError(nicknameEdit, nicknameError?.toString())
    }
    if ((0xc200000000000L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(nicknameEdit, nicknameText)
    }
    if ((dirtyFlags and 0xc000000004000L) != 0L) {
      TextBindingAdapter.setText(messageText, messageValue)
    }
    if ((dirtyFlags and 0xc000000000200L) != 0L) {
      // One Boolean shows or hides both field layouts together.
      ViewBindingAdapter.setVisibleFlag(upperFieldsLayout, fieldRowsVisible)
      ViewBindingAdapter.setVisibleFlag(lowerFieldsLayout, fieldRowsVisible)
    }
    if ((0xc000800000000L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(statusText, statusTextValue)
    }
    // statusText takes its text and its visibility from two separate LiveData values, bits 35 and
    // 32.
    if ((dirtyFlags and 0xc000100000000L) != 0L) {
      ViewBindingAdapter.setVisibleFlag(statusText, statusVisible)
    }
    if ((dirtyFlags and 0xc000000080000L) != 0L) {
      ViewBindingAdapter.setVisibleFlag(divider, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(firstCheckRow, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(secondCheckRow, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(thirdCheckRow, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(fourthCheckRow, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(sixthCheckRow, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(buttonsLayout, checkRowsVisible)
      ViewBindingAdapter.setVisibleFlag(optionsLayout, checkRowsVisible)
    }
    if ((dirtyFlags and 0xc000020000000L) != 0L) {
      ViewBindingAdapter.setVisibleFlag(extraRowLayout, extraRowVisible)
    }
    if ((0xc004000000000L and dirtyFlags) != 0L) {
      ViewBindingAdapter.setSelectedState(firstCheckButton, firstChecked)
    }
    if ((0xd000000000000L and dirtyFlags) != 0L) {
      ViewBindingAdapter.setSelectedState(secondCheckButton, secondChecked)
    }
    if ((0xc020000000000L and dirtyFlags) != 0L) {
      ViewBindingAdapter.setVisibleFlag(clearButton, clearVisible)
    }
    if ((dirtyFlags and 0xc000000000002L) != 0L) {
      ViewBindingAdapter.setSelectedState(thirdCheckButton, thirdChecked)
    }
    if ((dirtyFlags and 0xc000008000000L) != 0L) {
      ViewBindingAdapter.setSelectedState(fourthCheckButton, fourthChecked)
    }
    if ((dirtyFlags and 0xc000001000000L) != 0L) {
      ViewBindingAdapter.setSelectedState(fifthCheckButton, fifthChecked)
    }
    if ((dirtyFlags and 0xc000000000010L) != 0L) {
      TextBindingAdapter.setText(captionText, captionTextValue)
    }
    if ((dirtyFlags and 0xc000000000080L) != 0L) {
      captionText.visibility = captionVisibility
    }
    if ((0xc010000000000L and dirtyFlags) != 0L) {
      ViewBindingAdapter.setSelectedState(sixthCheckButton, sixthChecked)
    }
    if ((dirtyFlags and 0xc000000000400L) != 0L) {
      ViewBindingAdapter.setSelectedState(seventhCheckButton, seventhChecked)
    }
    if ((dirtyFlags and 0xc000000002000L) != 0L) {
      ViewBindingAdapter.setVisibleFlag(birthActionButton, birthActionVisible)
    }
    if ((dirtyFlags and 0xc000000000800L) != 0L) {
      ViewBindingAdapter.setVisibleFlag(birthNoticeText, birthNoticeVisible)
      // birthEdit's background and the notice's visibility both come from bit 11, so they always
      // change together.
      birthEdit.background = birthBackground
    }
    if ((0xc080000000000L and dirtyFlags) != 0L) {
      ViewBindingAdapter.setVisibleFlag(codeLayout, codeLayoutVisible)
    }
    if ((dirtyFlags and 0xc000002000000L) != 0L) {
      addressEdit.background = addressBackground
    }
    if ((dirtyFlags and 0xc000000400000L) != 0L) {
      TextBindingAdapter.setText(addressEdit, addressText)
    }
    if ((0xc400000000000L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(birthEdit, birthText)
    }
    if ((dirtyFlags and 0xc000000040000L) != 0L) {
      // When getNameText is null, the color is 0, which makes birthEdit's text transparent.
      birthEdit.setTextColor(birthTextColor)
    }
    if ((dirtyFlags and 0xc000000001000L) != 0L) {
      val view: View = birthEdit
      // The value is set through a View-typed local. When it is false, a touch no longer gives
      // birthEdit focus.
      view.isFocusableInTouchMode = birthFocusable
    }
    if ((0xe000000000000L and dirtyFlags) != 0L) {
      // The validation state from getMenuText, bit 49, is handed to EditTextBindingAdapter for
      // birthEdit.
      EditTextBindingAdapter.setValidationState(birthEdit, birthValidation)
    }
    if ((dirtyFlags and 0xc000000008000L) != 0L) {
      TextBindingAdapter.setText(errorLabel, errorText)
    }
    if ((dirtyFlags and 0xc000000000040L) != 0L) {
      TextBindingAdapter.setText(hintLabel, hintTextValue)
    }
    if ((0xc002000000000L and dirtyFlags) != 0L) {
      // Moves the focus to the view that the focus state names inside the scroll view.
      val view: View = scrollView
      if (focusState != null) {
        // A view id of 0 means there is no target. Any other id is searched only within the scroll
        // view's subtree, and an id not found there is skipped as well.
        val target: View?
        if (focusState.getViewId() == 0) {
          target = null
        } else {
          target = view.findViewById(focusState.getViewId())
        }
        if (target != null) {
          // Setting the view focusable in touch mode lets requestFocus succeed in touch mode.
          // Clearing focus first makes a view that already holds focus give it up and take it
          // again.
          target.isFocusableInTouchMode = true
          target.clearFocus()
          target.requestFocus()
        }
      }
    }
    if ((0xc100000000000L and dirtyFlags) != 0L) {
      nextButton.setTextColor(nextTextColor)
    }
    if ((dirtyFlags and 0xc000000800000L) != 0L) {
      // nextButton is enabled from getScrollState and colored from getAnimatorState, two separate
      // bits.
      nextButton.isEnabled = nextEnabled
    }
    if ((0xc001000000000L and dirtyFlags) != 0L) {
      TextBindingAdapter.setText(codeEdit, codeText)
    }
    if ((dirtyFlags and 0xc000010000000L) != 0L) {
      // codeEdit's validation state comes from getSubheaderText, bit 28.
      EditTextBindingAdapter.setValidationState(codeEdit, codeValidation)
    }
    if ((dirtyFlags and 0xc000080000000L) != 0L) {
      TextBindingAdapter.setText(resendButton, resendText)
    }
    if ((dirtyFlags and 0xc000000100000L) != 0L) {
      // resendButton's enabled state follows getErrorText, separately from its text, which follows
      // getWarningText.
      resendButton.isEnabled = resendEnabled
    }
    if ((dirtyFlags and 0xc040000000000L) != 0L) {
      // This is the last apply step; bit 42 from getFileLiveData sets noteLabel's text.
      TextBindingAdapter.setText(noteLabel, noteText)
    }
  }

  /**
   * Returns true while any bit is set, including bit 51 right after construction until the first
   * executeBindings clears it.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Only ids 2 (addressEdit, calling setMuted) and 6 (birthEdit, calling setExpanded) have
   * branches. The view argument is not used, and a null view model drops the event.
   */
  public override fun onFocusChange(
    view: View?,
    sourceId: Int,
    state: Boolean
  ): Unit {
    when(sourceId) {
      2 -> {
        val viewModel = viewModel
        if (viewModel != null) {
          viewModel.setMuted(state)
        }
      }
      6 -> {
        val viewModel_1 = viewModel
        if (viewModel_1 != null) {
          viewModel_1.setExpanded(state)
        }
      }
    }
  }

  /**
   * This assigns the mask instead of ORing into it, so pending field bits are replaced. Nothing is
   * lost, because bit 51 is in every section mask and also triggers listener attachment.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 0x8000000000000L
    }
    requestRebind()
  }

  /**
   * LiveData changes observed through updateLiveDataRegistration arrive here. localFieldId n
   * selects the handler that sets bit n, and a true result asks the binding to rebind. An id
   * outside 0 to 49 returns false. Example: field 29 sets 0x20000000, which is 1 shl 29.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelDividerLiveData(`object` as LiveData<*>?, fieldId)
      1 -> return onChangeViewModelCaptionText(`object` as LiveData<*>?, fieldId)
      2 -> return onChangeViewModelAlphaLiveData(`object` as LiveData<*>?, fieldId)
      3 -> return onChangeViewModelOutlineLiveData(`object` as LiveData<*>?, fieldId)
      4 -> return onChangeViewModelMarginLiveData(`object` as LiveData<*>?, fieldId)
      5 -> return onChangeViewModelSeparatorLiveData(`object` as LiveData<*>?, fieldId)
      6 -> return onChangeViewModelHeaderLiveData(`object` as LiveData<*>?, fieldId)
      7 -> return onChangeViewModelSizeLiveData(`object` as LiveData<*>?, fieldId)
      8 -> return onChangeViewModelScaleLiveData(`object` as LiveData<*>?, fieldId)
      9 -> return onChangeViewModelBorderLiveData(`object` as LiveData<*>?, fieldId)
      10 -> return onChangeViewModelTimeText(`object` as LiveData<*>?, fieldId)
      11 -> return onChangeViewModelHintText(`object` as LiveData<*>?, fieldId)
      12 -> return onChangeViewModelStatusText(`object` as LiveData<*>?, fieldId)
      13 -> return onChangeViewModelPreviewVisibility(`object` as LiveData<*>?, fieldId)
      14 -> return onChangeViewModelUnreadCount(`object` as LiveData<*>?, fieldId)
      15 -> return onChangeViewModelElevationLiveData(`object` as LiveData<*>?, fieldId)
      16 -> return onChangeViewModelMediaLiveData(`object` as LiveData<*>?, fieldId)
      17 -> return onChangeViewModelDetailText(`object` as LiveData<*>?, fieldId)
      18 -> return onChangeViewModelNameText(`object` as LiveData<*>?, fieldId)
      19 -> return onChangeViewModelFooterLiveData(`object` as LiveData<*>?, fieldId)
      20 -> return onChangeViewModelErrorText(`object` as LiveData<*>?, fieldId)
      21 -> return onChangeViewModelCheckedItems(`object` as LiveData<*>?, fieldId)
      22 -> return onChangeViewModelRippleLiveData(`object` as LiveData<*>?, fieldId)
      23 -> return onChangeViewModelScrollState(`object` as LiveData<*>?, fieldId)
      24 -> return onChangeViewModelTooltipText(`object` as LiveData<*>?, fieldId)
      25 -> return onChangeViewModelBoundsLiveData(`object` as LiveData<*>?, fieldId)
      26 -> return onChangeViewModelColorLiveData(`object` as LiveData<*>?, fieldId)
      27 -> return onChangeViewModelSubtitleText(`object` as LiveData<*>?, fieldId)
      28 -> return onChangeViewModelSubheaderText(`object` as LiveData<*>?, fieldId)
      29 -> return onChangeViewModelSecondFooterLiveData(`object` as LiveData<*>?, fieldId)
      30 -> return onChangeViewModelMessageFlow(`object` as LiveData<*>?, fieldId)
      31 -> return onChangeViewModelWarningText(`object` as LiveData<*>?, fieldId)
      32 -> return onChangeViewModelDateLiveData(`object` as LiveData<*>?, fieldId)
      33 -> return onChangeViewModelVisibilityState(`object` as LiveData<*>?, fieldId)
      34 -> return onChangeViewModelPaddingLiveData(`object` as LiveData<*>?, fieldId)
      35 -> return onChangeViewModelTintLiveData(`object` as LiveData<*>?, fieldId)
      36 -> return onChangeViewModelBadgeLiveData(`object` as LiveData<*>?, fieldId)
      // Slot 37 is cast to MediatorLiveData instead of LiveData, matching the parameter type of
      // its handler.
      37 -> return onChangeViewModelSelectedItems(`object` as ObservableValue<*>?, fieldId)
      38 -> return onChangeViewModelSummaryText(`object` as LiveData<*>?, fieldId)
      39 -> return onChangeViewModelPositionLiveData(`object` as LiveData<*>?, fieldId)
      40 -> return onChangeViewModelLabelText(`object` as LiveData<*>?, fieldId)
      41 -> return onChangeViewModelShadowLiveData(`object` as LiveData<*>?, fieldId)
      42 -> return onChangeViewModelFileLiveData(`object` as LiveData<*>?, fieldId)
      43 -> return onChangeViewModelPreviewText(`object` as LiveData<*>?, fieldId)
      44 -> return onChangeViewModelAnimatorState(`object` as LiveData<*>?, fieldId)
      45 -> return onChangeViewModelAvatarLiveData(`object` as LiveData<*>?, fieldId)
      46 -> return onChangeViewModelBackgroundLiveData(`object` as LiveData<*>?, fieldId)
      47 -> return onChangeViewModelIconLiveData(`object` as LiveData<*>?, fieldId)
      48 -> return onChangeViewModelFooterText(`object` as LiveData<*>?, fieldId)
      49 -> return onChangeViewModelMenuText(`object` as LiveData<*>?, fieldId)
    }
    return false
  }

  /**
   * Only BR._all, a change of the whole value, counts. Any other field id leaves the mask alone
   * and returns false, so no rebind is requested.
   */
  private fun onChangeViewModelDividerLiveData(
    viewModelDividerLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Bit 0 is tested by the read section 0xc000000000001, which reloads nicknameEdit's
        // background.
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCaptionText(
    viewModelCaptionText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAlphaLiveData(
    viewModelAlphaLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelOutlineLiveData(
    viewModelOutlineLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelMarginLiveData(
    viewModelMarginLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSeparatorLiveData(
    viewModelSeparatorLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelHeaderLiveData(
    viewModelHeaderLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSizeLiveData(
    viewModelSizeLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelScaleLiveData(
    viewModelScaleLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelBorderLiveData(
    viewModelBorderLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelTimeText(
    viewModelTimeText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelHintText(
    viewModelHintText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelStatusText(
    viewModelStatusText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPreviewVisibility(
    viewModelPreviewVisibility: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelUnreadCount(
    viewModelUnreadCount: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelElevationLiveData(
    viewModelElevationLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelMediaLiveData(
    viewModelMediaLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelDetailText(
    viewModelDetailText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelNameText(
    viewModelNameText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelFooterLiveData(
    viewModelFooterLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelErrorText(
    viewModelErrorText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelCheckedItems(
    viewModelCheckedItems: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelRippleLiveData(
    viewModelRippleLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelScrollState(
    viewModelScrollState: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelTooltipText(
    viewModelTooltipText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelBoundsLiveData(
    viewModelBoundsLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelColorLiveData(
    viewModelColorLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSubtitleText(
    viewModelSubtitleText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSubheaderText(
    viewModelSubheaderText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000000L
      }
      return true
    }
    return false
  }

  /**
   * Local field 29 sets bit 29, 0x20000000, which is the bit the extraRowLayout section tests.
   */
  private fun onChangeViewModelSecondFooterLiveData(
    viewModelFooterLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelMessageFlow(
    viewModelMessageFlow: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelWarningText(
    viewModelWarningText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelDateLiveData(
    viewModelDateLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelVisibilityState(
    viewModelVisibilityState: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPaddingLiveData(
    viewModelPaddingLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelTintLiveData(
    viewModelTintLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelBadgeLiveData(
    viewModelBadgeLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000000000L
      }
      return true
    }
    return false
  }

  /**
   * Bit 37 drives the focus move inside scrollView. Each new value is read in full and, when its
   * view id is nonzero, focus goes to that view.
   */
  private fun onChangeViewModelSelectedItems(
    viewModelSelectedItems: ObservableValue<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelSummaryText(
    viewModelSummaryText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPositionLiveData(
    viewModelPositionLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x8000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelLabelText(
    viewModelLabelText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x10000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelShadowLiveData(
    viewModelShadowLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x20000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelFileLiveData(
    viewModelFileLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x40000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelPreviewText(
    viewModelPreviewText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x80000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAnimatorState(
    viewModelAnimatorState: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x100000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelAvatarLiveData(
    viewModelAvatarLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x200000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelBackgroundLiveData(
    viewModelBackgroundLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x400000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelIconLiveData(
    viewModelIconLiveData: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x800000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelFooterText(
    viewModelFooterText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1000000000000L
      }
      return true
    }
    return false
  }

  private fun onChangeViewModelMenuText(
    viewModelMenuText: LiveData<*>?,
    fieldId: Int
  ): Boolean {
    // The last handler sets bit 49, which the 0xe000000000000 mask picks up for birthEdit's
    // validation state.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x2000000000000L
      }
      return true
    }
    return false
  }

  /**
   * Every variable id is treated as the view model. The value is cast to ChatRoomViewState, so any
   * other type throws, and the method always returns true.
   */
  public override fun setVariable(variableId: Int, variableValue: Any?): Boolean {
    setViewModel(variableValue as ChatRoomViewState?)
    return true
  }

  /**
   * Bit 50 makes every section reread from the new model and move its LiveData registrations to
   * the new instances, but it does not reattach listeners. notifyPropertyChanged informs property
   * observers before the rebind request.
   */
  public override fun setViewModel(viewModel: ChatRoomViewState?): Unit {
    this@GripDetailBinding.viewModel = viewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4000000000000L
    }
    notifyPropertyChanged(7)
    requestRebind()
  }

  /**
   * Routes a click by its ClickAdapter id. Ids 3, 7 and 24 call view-model methods directly, and
   * the others pass a flow to ActionDispatcher.emit. Ids with no branch, such as 1 or 11, do
   * nothing, and the view argument is ignored. Example: a tap on submitButton arrives as 25 and
   * emits getPressFlow.
   */
  public override fun onItemClick(sourceId: Int, view: View?): Unit {
    when(sourceId) {
      3 -> {
        val viewModel = viewModel
        if (viewModel != null) {
          viewModel.onAttach()
        }
      }
      7 -> {
        val viewModel_1 = viewModel
        if (viewModel_1 != null) {
          viewModel_1.onDetach()
        }
      }
      10 -> {
        val viewModel_2 = viewModel
        if (viewModel_2 != null) {
          ActionDispatcher.emit(viewModel_2.getAnimationState())
        }
      }
      16 -> {
        val viewModel_3 = viewModel
        if (viewModel_3 != null) {
          ActionDispatcher.emit(viewModel_3.getFocusFlow())
        }
      }
      17 -> {
        val viewModel_4 = viewModel
        if (viewModel_4 != null) {
          ActionDispatcher.emit(viewModel_4.getSelectionFlow())
        }
      }
      18 -> {
        val viewModel_5 = viewModel
        if (viewModel_5 != null) {
          ActionDispatcher.emit(viewModel_5.getOffsetFlow())
        }
      }
      19 -> {
        val viewModel_6 = viewModel
        if (viewModel_6 != null) {
          ActionDispatcher.emit(viewModel_6.getActionFlow())
        }
      }
      20 -> {
        val viewModel_7 = viewModel
        if (viewModel_7 != null) {
          ActionDispatcher.emit(viewModel_7.getLongClickFlow())
        }
      }
      21 -> {
        val viewModel_8 = viewModel
        if (viewModel_8 != null) {
          ActionDispatcher.emit(viewModel_8.getRotationFlow())
        }
      }
      22 -> {
        val viewModel_9 = viewModel
        if (viewModel_9 != null) {
          ActionDispatcher.emit(viewModel_9.getResultFlow())
        }
      }
      23 -> {
        val viewModel_10 = viewModel
        if (viewModel_10 != null) {
          ActionDispatcher.emit(viewModel_10.getRefreshFlow())
        }
      }
      24 -> {
        val viewModel_11 = viewModel
        if (viewModel_11 != null) {
          viewModel_11.onRefreshRequested()
        }
      }
      25 -> {
        val viewModel_12 = viewModel
        if (viewModel_12 != null) {
          ActionDispatcher.emit(viewModel_12.getPressFlow())
        }
      }
      4 -> {
        val viewModel_13 = viewModel
        if (viewModel_13 != null) {
          ActionDispatcher.emit(viewModel_13.getTranslationFlow())
        }
      }
      8 -> {
        val viewModel_14 = viewModel
        if (viewModel_14 != null) {
          ActionDispatcher.emit(viewModel_14.getGestureFlow())
        }
      }
    }
  }

  /**
   * Shared by all instances and filled once when the class is first loaded.
   */
  public companion object {
    @JvmField
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Each entry maps a view id in the layout to its slot in the bindings array. Slots 48 to 54
      // are not cast into any field of this class.
      sViewsWithIds.put(2131365134, 48)
      sViewsWithIds.put(2131363475, 49)
      sViewsWithIds.put(2131363473, 50)
      sViewsWithIds.put(2131363472, 51)
      sViewsWithIds.put(2131363476, 52)
      sViewsWithIds.put(2131362130, 53)
      sViewsWithIds.put(2131364124, 54)
    }
  }
}

/*
 * Packs several one-argument callbacks into a single FunctionReferenceImpl subclass that also acts
 * as a plain (Any?) -> Any? function. Each constructor passes a bound receiver plus an owner
 * class, method name and JVM signature to the superclass, which uses them to describe the
 * reference, and records a caseIndex. invoke switches on that index, casts the stored receiver and
 * the incoming value to the types that case expects, and runs the matching body. Most bodies
 * forward to one method; the UI-state cases render a state object into view bindings and consume
 * one-shot flags by clearing them before acting. Only case 6 returns a computed value; every other
 * case returns Unit.
 */
package app.adapter2

import android.text.SpannableStringBuilder
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.alert.AlertTitleLambda
import app.binding6.ImageViewBindings
import app.booster.BoosterDialogState
import app.booster2.SendBoosterViewModel
import app.common2.SpannableHelper
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.setProgressVisible
import app.convert.ListMapper
import app.convert.Mapper
import app.data.dao.ContentEntryDao
import app.dialogs.ChildFragmentDialogs
import app.dispatch3.ActionLambda
import app.dispatch4.CallbackInvoker
import app.dispatch4.ProviderFactory
import com.zenvitec.booster.internal.feature.gifticon.presentation.ErrorHandler
import app.factory2.CallbackDispatcher
import app.guide.dialog.GuideDialogHolder
import dialog.commonConfirmDialog
import app.mapping.SwitchingCallback
import app.profile.event.NavDestination
import app.provider.SwitchFunction
import app.rtmp.RtmpStreamInfo
import app.selector.createSelectorDialog
import app.signin.mail.MailSignInBrowserRouter
import app.pririnia.PririNiaConnectDeps
import app.ui.binding.MultiStateBinding
import app.util.BooleanUtils
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.ui.model.ImageType
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import co.dalleno.punishment.ui.fragment.PunishmentDialogFragment
import sns.domain.AddSnsDomain
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.signin.mail.model.GripLiveMailSignInUiState
import live.grip.presentation.signin.mailconnect.model.GripLiveSnsMailConnectUiState
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import show.grip.data.database.entities.ContentEntryEntity
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.calletra.CalleTraDialogFragment
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.streamer.create.model.GripShowCreateStreamingUiState

/** Bound function references sharing one class; [caseIndex] selects the referenced function. */
class LiveStreamingCallbackAdapter : FunctionReferenceImpl, (Any?) -> Any? {

    /**
     * Chooses the branch of invoke; it is fixed at construction and must agree with the receiver
     * type, since each branch casts receiver without checking and a mismatch fails with
     * ClassCastException.
     */
    val caseIndex: Int

    /**
     * Arity 1 and flags 0 are passed to the superclass here and in every other constructor; the
     * description names GripLiveUpdateStreamingViewModel.onError, and invoke case 0 casts the
     * receiver to that class.
     */
    constructor(target: BaseUpdateStreamingViewModel) : super(
        1, target, GripLiveUpdateStreamingViewModel::class.java, "onError", "onError(Ljava/lang/Throwable;)V", 0
    ) {
        caseIndex = 0
    }

    /**
     * Binds the DAO so that case 3 upserts each entity passed in.
     */
    constructor(target: ContentEntryDao) : super(
        1, target, ContentEntryDao::class.java, "upsert",
        "upsert(Lshow/grip/data/database/entities/ContentEntryEntity;)V", 0
    ) {
        caseIndex = 3
    }

    /**
     * Binds the holder so that case 2 renders each GripShowCreateStreamingUiState it receives into
     * the holder's views.
     */
    constructor(target: GuideDialogHolder) : super(
        1, target, GuideDialogHolder::class.java, "onChanged",
        "onChanged(Lshow/grip/presentation/streamer/create/model/GripShowCreateStreamingUiState;)V", 0
    ) {
        caseIndex = 2
    }

    /**
     * Case 11 forwards to postValue, which LiveData allows from any thread, unlike the setValue
     * call in case 4.
     */
    constructor(target: MutableLiveData<*>) : super(
        1, target, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0
    ) {
        caseIndex = 11
    }

    /**
     * Generic constructor for indices without a dedicated constructor; the three when blocks must
     * stay aligned so that owner, name and signature describe the same method. Any index other
     * than 4, 5, 7, 8 or 9, including 1, falls to the EditProfileNavDestFragment entry.
     */
    constructor(target: Any?, caseIndex: Int) : super(
        1,
        target,
        when (caseIndex) {
            4 -> SendBoosterViewModel::class.java
            5 -> ErrorHandler::class.java
            7 -> LoginManageFragment::class.java
            8 -> FollowingUserListViewModel::class.java
            9 -> ProfileNavigatorViewModel::class.java
            else -> EditProfileNavDestFragment::class.java
        },
        when (caseIndex) {
            4 -> "updateBoosterItems"
            5 -> "handleError"
            7 -> "showDeleteSnsAccountDialog"
            8 -> "handleError"
            9 -> "setMakeHighlight"
            else -> "showLocationChangeDialog"
        },
        when (caseIndex) {
            4 -> "updateBoosterItems(Ljava/util/List;)V"
            5 -> "handleError(Ljava/lang/Throwable;)V"
            7 -> "showDeleteSnsAccountDialog(Lco/dalleno/sign/domain/model/signin/AddSnsDomain;)V"
            8 -> "handleError(Ljava/lang/Throwable;)V"
            9 -> "setMakeHighlight(Lshow/grip/domain/model/ContentKeyWithCover;)V"
            else -> "showLocationChangeDialog(Z)V"
        },
        0
    ) {
        // The explicit this is needed because the parameter shadows the property of the same name.
        this.caseIndex = caseIndex
    }

    /**
     * The reference is described against the Mapper interface rather than ListMapper, which
     * matches the Mapper cast in case 6.
     */
    constructor(target: ListMapper) : super(
        1, target, Mapper::class.java, "map", "map(Ljava/lang/Object;)Ljava/lang/Object;", 0
    ) {
        caseIndex = 6
    }

    /**
     * Case 10 renders mail sign-in states through this router's binding and navigator.
     */
    constructor(target: MailSignInBrowserRouter) : super(
        1, target, MailSignInBrowserRouter::class.java, "onChanged",
        "onChanged(Llive/grip/presentation/signin/mail/model/GripLiveMailSignInUiState;)V", 0
    ) {
        caseIndex = 10
    }

    /**
     * Handled by the else branch of invoke, so index 12 and any unknown index reach the SNS
     * mail-connect rendering code.
     */
    constructor(target: PririNiaConnectDeps) : super(
        1, target, PririNiaConnectDeps::class.java, "onChanged",
        "onChanged(Llive/grip/presentation/signin/mailconnect/model/GripLiveSnsMailConnectUiState;)V", 0
    ) {
        caseIndex = 12
    }

    /**
     * Dispatches on caseIndex; the value must be of the type that case casts to, and only case 6
     * returns something other than Unit.
     */
    override operator fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            // Goes through the static accessOnError helper on the view model class rather than
            // calling onError on the instance.
            0 -> {
                val error = value as Throwable
                GripLiveUpdateStreamingViewModel.accessOnError(receiver as GripLiveUpdateStreamingViewModel, error)
                Unit
            }
            // The value decides whether the optional third entry is added, so true yields a
            // four-item selector and false yields three.
            1 -> {
                val booleanValue = value as Boolean
                val editProfileFragment = receiver as EditProfileNavDestFragment
                // Items appear in the order they are added, so the optional item always sits
                // between the two plain entries and the final colored one.
                val selectorDialog = SelectorDialogFragment.createSelectorDialog()
                selectorDialog.addItem(
                    editProfileFragment.getString(2132019187),
                    ActionLambda(editProfileFragment, 2)
                )
                selectorDialog.addItem(
                    editProfileFragment.getString(2132019186),
                    ProviderFactory(editProfileFragment, 2)
                )
                // This entry is built as a SpannableStringBuilder so that appendColored can color
                // its text, using the content layout's context to resolve the color.
                if (booleanValue) {
                    selectorDialog.addItem(
                        SpannableStringBuilder().apply {
                            SpannableHelper.appendColored(
                                this,
                                editProfileFragment.requireBinding<MultiStateBinding>().contentLayout.getContext(),
                                2131100465,
                                editProfileFragment.getString(2132017795),
                            )
                        },
                        CallbackInvoker(editProfileFragment, 1)
                    )
                }
                // The last entry gets the selector dialog itself as its SwitchFunction target,
                // unlike the earlier entries, which are bound to the fragment.
                selectorDialog.addItem(
                    SpannableStringBuilder().apply {
                        SpannableHelper.appendColored(
                            this,
                            editProfileFragment.requireBinding<MultiStateBinding>().contentLayout.getContext(),
                            2131100437,
                            editProfileFragment.getString(2132017352),
                        )
                    },
                    SwitchFunction(selectorDialog, 3)
                )
                // Shown through the fragment manager that the helper returns.
                selectorDialog.showDialog(editProfileFragment.hideOnUserStayPauseFragmentManager(), null)

                Unit
            }
            // Rebinds every view from the state on each emission, so repeated states converge on
            // the same screen. Flags that trigger dialogs or focus changes are read and then reset
            // on the state object, so a redelivered state does not repeat those actions.
            2 -> {
                val uiState = value as GripShowCreateStreamingUiState
                val guideHolder = receiver as GuideDialogHolder

                // bindingProvider is called again for each view access rather than cached, so
                // every access goes through the provider.
                with(guideHolder.bindingProvider) {
                    val context = invoke().rootLayout.getContext()

                    // Visibility of the guide layout and its divider comes from the type-button
                    // options, while the background view follows the description flag on the
                    // state.
                    val typeOptions = uiState.streamingTypeButton
                    val isTypeGuideVisible = typeOptions.isTypeGuideVisible()
                    val isDividerVisible = typeOptions.isTypeGuideDividerVisible()

                    invoke().apply {
                        typeGuideLayout.setVisibility(if (isTypeGuideVisible) View.VISIBLE else View.GONE)
                        typeGuideBackgroundView.setVisibility((if (uiState.isTypeGuideDescriptionTextViewVisible) View.VISIBLE else View.GONE))
                        typeGuideBottomDividerView.setVisibility((if (isDividerVisible) View.VISIBLE else View.GONE))
                    }

                    typeOptions.isAttachChecked().also {
                        invoke().attachButton.setChecked(it)
                    }

                    // The record and test blocks compute their icon from the same two inputs, so
                    // both text views get the same trailing drawable; their description views need
                    // both the type checked and the description flag set.
                    typeOptions.isRecordTypeChecked().also { checked ->
                        val icon = typeOptions.getTypeIcon(context, uiState.isTypeGuideDescriptionTextViewVisible)

                        invoke().apply {
                            voteButton.setChecked(checked)

                            warningText.apply {
                                setVisibility(if (checked) View.VISIBLE else View.GONE)
                                setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                            }

                            recordTypeGuideDescriptionTextView.apply {
                                setVisibility(if (checked && uiState.isTypeGuideDescriptionTextViewVisible) View.VISIBLE else View.GONE)
                            }
                        }
                    }

                    typeOptions.isTestTypeChecked().also { checked ->
                        val icon = typeOptions.getTypeIcon(context, uiState.isTypeGuideDescriptionTextViewVisible)

                        invoke().apply {
                            shareButton.setChecked(checked)

                            dateText.apply {
                                setVisibility(if (checked) View.VISIBLE else View.GONE)
                                setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                            }

                            testTypeGuideDescriptionTextView.apply {
                                setVisibility(if (checked && uiState.isTypeGuideDescriptionTextViewVisible) View.VISIBLE else View.GONE)
                            }
                        }
                    }

                    uiState.coverImage.let {
                        val imageUri = it?.uri

                        // The URL stays null when either the cover image or its uri is missing,
                        // and the loader still receives that null.
                        val imageUrl = if (it != null && imageUri != null) imageUri.toString() else null

                        invoke().coverImageView.let { imageView ->
                            ImageViewBindings.loadImageWithFlags(
                                imageView,
                                imageUrl,
                                ImageType.F_W250_H250,
                                false,
                                24
                            )
                        }
                    }

                    invoke().coverImageProgress.apply {
                        setVisibility(if (uiState.isCoverImageProgress) View.VISIBLE else View.GONE)
                    }

                    val productCheckState = uiState.selectedProduct

                    invoke().confirmButton.setText(context.getString(2132018280))

                    // The hint shows the count of selected ids, empty for zero: three selected ids
                    // give "3", none give "".
                    val productCount = productCheckState.selectedIds.size

                    invoke().hintText.setText(
                        if (productCount == 0) "" else productCount.toString()
                    )

                    val locationState = uiState.currentLocation

                    invoke().nameText.setText(
                        locationState?.location?.getShortAddress() ?: ""
                    )
                    // The let yields null when there is no current location, and orFalse resolves
                    // that result; the delete button is meant to appear only when the short
                    // address has non-whitespace text.
                    val hasLocationName =
                        BooleanUtils.orFalse(locationState?.let { !it.location.getShortAddress().isBlank() })
                    invoke().deleteCurrentLocationButton.apply {
                        setVisibility(if (hasLocationName) View.VISIBLE else View.GONE)
                    }

                    // The previous value is captured by also before the flag is cleared. The
                    // notice text is always pushed into the input container, but the input is
                    // opened, refreshed and focused only when the flag was set.
                    uiState.isNoticeInputsOpened.also {
                        uiState.isNoticeInputsOpened = false

                        invoke().inputContainer.apply {
                            setStreamingNoticeInput(uiState.noticeInput)

                            if (it) {
                                isInputOpened = true
                                refreshInputs()
                                focusInput()
                            }
                        }
                    }

                    invoke().contentLoadingProgressBar.setVisibility(
                        if (uiState.isContentProgressDialogVisible) View.VISIBLE else View.GONE
                    )

                    // Clears the flag first so the guide dialog is shown once per request, even if
                    // the same state object is delivered again.
                    uiState.isStartGuideDialogVisible.also {
                        uiState.isStartGuideDialogVisible = false
                        if (it) {
                            guideHolder.startGuideDialogShower.apply {
                                CalleTraDialogFragment().showDialog(fragmentManager, null)
                            }
                        }
                    }

                    // The title is consumed by nulling it on the state; an empty or
                    // whitespace-only title shows no alert and is still cleared.
                    uiState.commonAlertDialogTitleText.also {
                        uiState.commonAlertDialogTitleText = null

                        if (it != null && !it.isBlank()) {
                            guideHolder.commonAlertDialogShower.apply {
                                ChildFragmentDialogs.show(
                                    fragmentManager,
                                    null,
                                    AlertTitleLambda(it, 7)
                                )
                            }
                        }
                    }

                    // Whatever the flag's value, the confirm shower's apply block runs, but the
                    // dialog is created only when the flag was true; its callback is bound to the
                    // shower.
                    uiState.isProductNotSelectedConfirmDialogVisible.also {
                        uiState.isProductNotSelectedConfirmDialogVisible = false

                        guideHolder.commonConfirmDialogShower
                            .apply {
                                if (it) {
                                    commonConfirmDialog(
                                        fragmentManager,
                                        null,
                                        CallbackDispatcher(this, 2)
                                    )
                                }
                            }
                    }

                    // Uses the confirm-dialog shower's fragment manager to show the punishment
                    // dialog, after the flag has already been reset.
                    uiState.isPunishmentDialogVisible.also {
                        uiState.isPunishmentDialogVisible = false

                        if (it) {
                            guideHolder.commonConfirmDialogShower.apply {
                                PunishmentDialogFragment().showDialog(fragmentManager, null)
                            }
                        }
                    }
                }

                Unit
            }
            // Plain forward of the entity to the DAO; nothing is returned to the caller.
            3 -> {
                (receiver as ContentEntryDao).upsert(value as ContentEntryEntity)
                Unit
            }
            // Wraps the list in a BoosterItems state; LiveData.setValue must run on the main
            // thread, so this callback has to be invoked there.
            4 -> {
                (receiver as SendBoosterViewModel).stateLiveData.setValue(
                    BoosterDialogState.BoosterItems(boosterItems = value as List<*>)
                )
                Unit
            }
            5 -> {
                (receiver as ErrorHandler).handleError(value as Throwable)
                Unit
            }
            // The only branch that returns a result: the mapped list from the bound mapper.
            6 -> {
                val list = value as List<*>
                (receiver as Mapper<List<*>, List<*>>).map(list) as List<*>
            }
            // Asks for confirmation first; the SwitchingCallback carries both the fragment and the
            // account domain to act on after the user responds.
            7 -> {
                val domain = value as AddSnsDomain
                val loginManageFragment = receiver as LoginManageFragment
                commonConfirmDialog(
                    loginManageFragment.hideOnUserStayPauseFragmentManager(),
                    null,
                    SwitchingCallback(6, loginManageFragment, domain)
                )
                Unit
            }
            // Like case 0, errors go through a static access helper on the view model class.
            8 -> {
                val error = value as Throwable
                FollowingUserListViewModel.accessHandleError(receiver as FollowingUserListViewModel, error)
                Unit
            }
            // Posts a MakeHighlight destination carrying the cover onto the view model's
            // navigation event.
            9 -> {
                val cover = value as ContentKeyWithCover
                (receiver as ProfileNavigatorViewModel).navigationEvent.post(NavDestination.MakeHighlight(cover))
                Unit
            }
            // The progress bar tracks isLoading for every state; web-view delivery and back
            // navigation only happen for the Content subtype.
            10 -> {
                val state = value as GripLiveMailSignInUiState
                val router = receiver as MailSignInBrowserRouter
                with(router.getBinding) {
                    val isLoading = state.isLoading()
                    invoke().contentLoadingProgressBar.apply {
                        setProgressVisible(this, isLoading)
                    }
                    if (state is GripLiveMailSignInUiState.Content) {
                        // nativeArgs and nativeEvent are each copied into a local and then cleared
                        // on the state, so each payload reaches the web view at most once even if
                        // the state is redelivered.
                        var nativeArgs: String? = null
                        state.run {
                            nativeArgs = state.nativeArgs
                            if (nativeArgs != null) {
                                state.nativeArgs = null
                            }
                        }
                        var nativeEvent: String? = null
                        state.run {
                            nativeEvent = state.nativeEvent
                            if (nativeEvent != null) {
                                state.nativeEvent = null
                            }
                        }
                        // Arguments go to invokeCallback and events to postEvent; when both are
                        // pending, arguments are delivered first.
                        invoke().webView.apply {
                            nativeArgs?.let {
                                invokeCallback(it)
                            }
                            nativeEvent?.let {
                                postEvent(it)
                            }
                        }
                        // navigateUp is consumed the same way: reset to false before the navigator
                        // is asked to go up.
                        state.run {
                            val navigateUp = state.navigateUp
                            state.navigateUp = false
                            if (navigateUp) {
                                router.navigator.host.navigateUp()
                            }
                        }
                    }
                }
                Unit
            }
            // Null is a valid value here and is posted as-is.
            11 -> {
                val info = value as RtmpStreamInfo?
                (receiver as MutableLiveData<RtmpStreamInfo?>).postValue(info)
                Unit
            }
            else -> {
                // Same consume-once handling as case 10, but the binding comes from the deps'
                // binding provider and navigation uses the deps' navigator.
                val command = value as GripLiveSnsMailConnectUiState
                val deps = receiver as PririNiaConnectDeps
                val isEnabled = command.isEnabled()
                val bindingProvider = deps.binding
                val progressBar = bindingProvider.invoke().contentLoadingProgressBar
                setProgressVisible(progressBar, command.isLoading())

                // Only the Content subtype carries the pending web payloads and the navigateUp
                // flag.
                if (command is GripLiveSnsMailConnectUiState.Content) {
                    var nativeArgs: String? = null
                    command.run {
                        nativeArgs = command.nativeArgs
                        if (nativeArgs != null) {
                            command.nativeArgs = null
                        }
                    }
                    var nativeEvent: String? = null
                    command.run {
                        nativeEvent = command.nativeEvent
                        if (nativeEvent != null) {
                            command.nativeEvent = null
                        }
                    }
                    bindingProvider.invoke().webView.apply {
                        nativeArgs?.let {
                            invokeCallback(it)
                        }
                        nativeEvent?.let {
                            postEvent(it)
                        }
                    }
                    // The flag is always reset to false before checking it, so a single request
                    // navigates up at most once.
                    command.run {
                        val navigateUp = command.navigateUp
                        command.navigateUp = false
                        if (navigateUp) {
                            deps.navigator.host.navigateUp()
                        }
                    }
                }
                Unit
            }
        }
    }
}

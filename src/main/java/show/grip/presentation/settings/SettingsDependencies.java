/*
 * Holds providers for everything SettingsViewModel takes from the injection graph and builds the
 * view model once the screen supplies two runtime values, a CallbackSink and a SettingsNavigator.
 * The constructor rejects a null provider and create rejects a null runtime argument, both through
 * checkNotNullParameter, which throws NullPointerException with the argument's index. Providers
 * are queried only inside create, so every call draws from each of them again.
 */
package show.grip.presentation.settings;

import javax.inject.Provider;

import app.util.ToStringHelper;

import android.app.Application;

import device.DeviceInfo;

import app.autoplay.AutoPlayOnData;

import app.sns.auth.SnsAuth;

import app.events.CallbackSink;
import app.usecase.ProfileUseCase5;
import app.usecase.UserNameUseCase;
import usecase.LogoutUseCase;

import error.message.ThrowableMessageMapper;


import servicecode.ChangeServiceCodeUseCase;
import servicecode.GetServiceCode;


import punishment.PunishmentInput;

public final class SettingsDependencies {

    public final Provider<Application> application;
    public final Provider<DeviceInfo> deviceInfo;
    public final Provider<AutoPlayOnData> autoPlayOnData;
    public final Provider<SnsAuth> snsAuth;
    public final Provider<UserNameUseCase> userNameUseCase;
    public final Provider<LogoutUseCase> userCompletableUseCase;
    public final Provider<ThrowableMessageMapper> throwableMessageMapper;
    public final Provider<GetServiceCode> settingsStore;
    public final Provider<ChangeServiceCodeUseCase> settingsSource;
    public final Provider<ProfileUseCase5> profileUseCase;
    public final Provider<PunishmentInput> punishmentInput;

    public SettingsDependencies(
            Provider application,
            Provider deviceInfo,
            Provider autoPlayOnData,
            Provider snsAuth,
            Provider userNameUseCase,
            Provider userCompletableUseCase,
            Provider throwableMessageMapper,
            Provider settingsStore,
            Provider settingsSource,
            Provider profileUseCase,
            Provider punishmentInput) {
        // Indexes run from 1 to 11 here and continue at 12 and 13 in create, so each index in an
        // error names exactly one argument; a null settingsSource, for example, reports 9.
        checkNotNullParameter(1, application);
        this.application = application;
        checkNotNullParameter(2, deviceInfo);
        this.deviceInfo = deviceInfo;
        checkNotNullParameter(3, autoPlayOnData);
        this.autoPlayOnData = autoPlayOnData;
        checkNotNullParameter(4, snsAuth);
        this.snsAuth = snsAuth;
        checkNotNullParameter(5, userNameUseCase);
        this.userNameUseCase = userNameUseCase;
        checkNotNullParameter(6, userCompletableUseCase);
        this.userCompletableUseCase = userCompletableUseCase;
        checkNotNullParameter(7, throwableMessageMapper);
        this.throwableMessageMapper = throwableMessageMapper;
        checkNotNullParameter(8, settingsStore);
        this.settingsStore = settingsStore;
        checkNotNullParameter(9, settingsSource);
        this.settingsSource = settingsSource;
        checkNotNullParameter(10, profileUseCase);
        this.profileUseCase = profileUseCase;
        checkNotNullParameter(11, punishmentInput);
        this.punishmentInput = punishmentInput;
    }

    /**
     * The screen's view model over the stored providers, with the activity's toasts and the
     * activity-scoped navigator (the fragment's two activity view models).
     */
    public SettingsViewModel create(CallbackSink commonBrabeLia, SettingsViewModel.SettingsNavigator navigator) {
        // Checked before any provider is called, so a null argument fails without building
        // dependencies.
        checkNotNullParameter(12, commonBrabeLia);
        checkNotNullParameter(13, navigator);
        // Arguments follow the SettingsViewModel constructor's order rather than the field order:
        // userCompletableUseCase comes before userNameUseCase.
        return new SettingsViewModel(application.get(), deviceInfo.get(), autoPlayOnData.get(), snsAuth.get(),
                userCompletableUseCase.get(), userNameUseCase.get(), throwableMessageMapper.get(), settingsStore.get(),
                settingsSource.get(), profileUseCase.get(), punishmentInput.get(), commonBrabeLia, navigator);
    }

    /**
     * Shared by the constructor and create. The index is the argument's 1-based position across
     * both, combined with the message by ToStringHelper.concat.
     */
    public static void checkNotNullParameter(int index, Object arg) {
        if (arg == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}

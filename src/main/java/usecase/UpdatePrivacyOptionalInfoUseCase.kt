package usecase

import app.model7.PersonalInfo
import app.usecase.SignUpUseCase
import io.reactivex.rxjava3.core.Completable

/** Saves the optional personal info (birth date, gender, the privacy detail agreement) of [PersonalInfo]. */
class UpdatePrivacyOptionalInfoUseCase(private val signUp: SignUpUseCase) {
    operator fun invoke(info: PersonalInfo): Completable =
        signUp.execute(SignUpUseCase.Param(info.birth.orEmpty(), info.gender, info.isPrivacyDetailAgreed))
}

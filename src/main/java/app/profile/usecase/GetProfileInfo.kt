/*
 * Fetches a user's profile info sections and rebuilds them as a ProfileInfoDomain. The header list
 * is always mapped. Model, FAQ and CS sections are null-checked and stay null when absent. The
 * store introduction is read without a null check and always yields a
 * GripperStoreIntroductionDomain. Inside the CS section, the detail list and the etc entry are
 * each nullable on their own, so a CS section can carry neither.
 */
package app.profile.usecase

import app.domain.GripperCsDomain
import app.domain.GripperCsItemDomain
import app.domain.GripperFaqDomain
import app.domain.GripperFaqItemDomain
import app.domain.GripperModelDomain
import app.domain.GripperModelItemDomain
import app.domain.GripperStoreIntroductionDomain
import app.domain.ProfileInfoDomain
import app.domain.ProfileInfoHeaderDomain
import app.profile.repository.ProfileRepository

// 프로필 내 정보 조회
class GetProfileInfo(
    private val profileRepository: ProfileRepository,
) {
    /**
     * The return type is inferred from the let block as ProfileInfoDomain. Each call makes one
     * repository request, and any failure from it reaches the caller.
     */
    suspend operator fun invoke(userId: String) = profileRepository.getProfileInfos(userId).let {
        // Here it is the repository response. Header items keep only title and id. Model items
        // copy all ten body and style fields unchanged, with no unit conversion.
        ProfileInfoDomain(
            list = it.list.map { item ->
                ProfileInfoHeaderDomain(
                    title = item.title,
                    id = item.id,
                )
            },
            gripperProfileModel = it.gripperProfileModel?.let { model ->
                GripperModelDomain(
                    id = model.id,
                    title = model.title,
                    list = model.list.map { item ->
                        GripperModelItemDomain(
                            nickName = item.nickName,
                            imageUrl = item.imageUrl,
                            height = item.height,
                            weight = item.weight,
                            top = item.top,
                            bottom = item.bottom,
                            shoes = item.shoes,
                            ring = item.ring,
                            bodyShape = item.bodyShape,
                            style = item.style,
                        )
                    },
                )
            },
            gripperProfileFAQ = it.gripperProfileFAQ?.let { faq ->
                GripperFaqDomain(
                    id = faq.id,
                    title = faq.title,
                    list = faq.list.map { item ->
                        GripperFaqItemDomain(
                            question = item.question,
                            answer = item.answer,
                        )
                    },
                )
            },
            gripperProfileStoreIntroduction = it.gripperProfileStoreIntroduction.let { store ->
                GripperStoreIntroductionDomain(
                    id = store.id,
                    title = store.title,
                    introduction = store.introduction,
                )
            },
            gripperProfileCS = it.gripperProfileCS?.let { cs ->
                GripperCsDomain(
                    id = cs.id,
                    title = cs.title,
                    csGuide = cs.csGuide,
                    customerServiceDetails = cs.customerServiceDetails?.map { item ->
                        GripperCsItemDomain(
                            title = item.title,
                            desc = item.desc,
                        )
                    },
                    etc = cs.etc?.let {
                        // Inside this let, it is the etc entry and hides the outer response, so
                        // title and desc come from etc.
                        GripperCsItemDomain(
                            title = it.title,
                            desc = it.desc,
                        )
                    },
                )
            },
        )
    }
}

package app.profile.usecase

import app.domain.HostCsDomain
import app.domain.HostCsItemDomain
import app.domain.HostFaqDomain
import app.domain.HostFaqItemDomain
import app.domain.HostModelDomain
import app.domain.HostModelItemDomain
import app.domain.HostStoreIntroductionDomain
import app.domain.ProfileInfoDomain
import app.domain.ProfileInfoHeaderDomain
import app.profile.repository.ProfileRepository

// 프로필 내 정보 조회
class GetProfileInfo(
    private val profileRepository: ProfileRepository,
) {
    /**
     * Fetches the profile once and converts every nested section into domain models in a single
     * pass.
     */
    suspend operator fun invoke(userId: String) = profileRepository.fetchProfile(userId).let {
        ProfileInfoDomain(
            list = it.list.map { item ->
                ProfileInfoHeaderDomain(
                    title = item.title,
                    id = item.id,
                )
            },
            hostProfileModel = it.hostProfileModel?.let { model ->
                HostModelDomain(
                    id = model.id,
                    title = model.title,
                    list = model.list.map { item ->
                        HostModelItemDomain(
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
            hostProfileFAQ = it.hostProfileFAQ?.let { faq ->
                HostFaqDomain(
                    id = faq.id,
                    title = faq.title,
                    items = faq.items.map { item ->
                        HostFaqItemDomain(
                            key = item.key,
                            value = item.value,
                        )
                    },
                )
            },
            hostProfileStoreIntroduction = it.hostProfileStoreIntroduction.let { store ->
                HostStoreIntroductionDomain(
                    id = store.id,
                    title = store.title,
                    introduction = store.introduction,
                )
            },
            hostProfileCS = it.hostProfileCS?.let { cs ->
                HostCsDomain(
                    id = cs.id,
                    title = cs.title,
                    csGuide = cs.csGuide,
                    list = cs.list?.map { item ->
                        HostCsItemDomain(
                            title = item.title,
                            desc = item.desc,
                        )
                    },
                    etc = cs.etc?.let {
                        // This inner it is the etc item, shadowing the outer profile; only title
                        // and desc are read from it.
                        HostCsItemDomain(
                            title = it.title,
                            desc = it.desc,
                        )
                    },
                )
            },
        )
    }
}

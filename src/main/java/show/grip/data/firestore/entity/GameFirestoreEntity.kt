package show.grip.data.firestore.entity

import com.google.firebase.firestore.IgnoreExtraProperties
import androidx.annotation.Keep

/**
 * Firestore 게임 문서의 데이터 클래스
 *
 * 모든 필드에 기본값이 있어 인자 없는 생성도 가능하다.
 *
 * @property gameId 게임 고유 식별자
 * @property type 게임 종류 식별자
 * @property state 게임 진행 상태
 * @property initial 게임 초기 정보
 * @property progress 게임 진행 정보
 * @property result 게임 최종 결과
 */
@IgnoreExtraProperties
@Keep
data class GameFirestoreEntity(
    val gameId: String = "",
    val type: String = "",
    val state: Int = 0,

    val initial: GameInitial? = null,
    val progress: GameProgress? = null,
    val result: GameResult? = null
) {
    /**
     * 게임 초기 정보
     *
     * @property title 게임 제목
     * @property displayTitle 화면 표시용 제목
     * @property price 상금
     * @property question 퀴즈 문제
     * @property answer 정답
     * @property winnerCount 당첨자 수
     * @property unit 단위 값
     * @property condition 참여 조건
     * @property gameName 게임 이름
     */
    @Keep
    data class GameInitial(
        val title: String? = null,
        val displayTitle: String? = null,
        val price: Long? = null,
        val question: String? = null,
        val answer: String? = null,
        val winnerCount: Int? = null,
        val unit: Long? = null,
        val condition: Int? = null,
        val gameName: String? = null
    )

    /**
     * 게임 진행 정보
     *
     * @property userCount 참여자 수
     * @property user 사용자 정보
     * @property users 참여자 목록
     * @property winners 당첨자 수
     * @property countdown 카운트다운 값
     */
    @Keep
    data class GameProgress(
        val userCount: Int = 0,
        val user: User? = null,
        val users: List<User> = emptyList(),
        val winners: Int = 0,
        val countdown: Int? = null
    )

    /**
     * 게임 최종 결과
     *
     * @property exceed 초과 여부
     * @property result 결과 사용자 목록
     * @property participants 참여자 목록
     * @property oxAnswers OX 퀴즈 답변 분포
     * @property answer 정답
     * @property title 게임 제목
     * @property displayTitle 화면 표시용 제목
     * @property price 상금
     * @property endAtType 종료 유형
     */
    @Keep
    data class GameResult(
        val exceed: Boolean = false,
        val result: List<User> = emptyList(),
        val participants: List<User> = emptyList(),
        val oxAnswers: List<OxAnswer> = emptyList(),
        val answer: String? = null,
        val title: String? = null,
        val displayTitle: String? = null,
        val price: Long? = null,
        val endAtType: String? = null
    )

    /**
     * OX 퀴즈 답변별 분포
     *
     * @property answer 선택한 답
     * @property count 해당 답을 선택한 인원수
     */
    @Keep
    data class OxAnswer(
        val answer: String? = null,
        val count: Int? = null
    )

    /**
     * 참여자 정보
     *
     * @property userId 사용자 고유 ID
     * @property nickname 닉네임
     * @property profilePath 프로필 이미지 경로
     * @property value 참여자 값
     */
    @Keep
    data class User(
        val userId: String = "",
        val nickname: String = "",
        val profilePath: String? = null,
        val value: Long? = null
    )
}

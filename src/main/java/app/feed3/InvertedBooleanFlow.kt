package app.feed3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
     * [Flow] 인터페이스를 구현하여 이전 [Flow]에서 방출된 값을 반전시키는 역할 수행
     *
     * @param valueFlow 이전 [Flow] 객체
     */
    class InvertedBooleanFlow(private val valueFlow: Flow<Boolean>) : Flow<Boolean> {
        /**
         * [Flow] 인터페이스가 요구하는 [collect] 함수 구현
         * - 새로운 [FlowCollector] 생성 및 [InvertedBooleanFlowCollector] 내부 클래스의 인스턴스 사용 후 이전 [Flow]의 [collect] 함수 호출
         * - 이 함수가 호출되면 [valueFlow]가 방출한 값의 반전된 값이 [collector]에 전달
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each collect call wraps the given collector anew, so every collector gets its own
            // upstream collection and nothing is shared or buffered between collectors.
            // Cancellation and exceptions pass straight through from valueFlow, since no catch or
            // context change is added.
            valueFlow.collect(InvertedBooleanFlowCollector(collector))
        }

        /**
         * [InvertedBooleanFlowCollector] 내부 클래스
         * @param collector 이 데이터를 수신하고 처리하는 [FlowCollector]
         */
        class InvertedBooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<Boolean> {
            /**
             * [FlowCollector] 인터페이스의 [emit] 함수 구현
             * - 이 함수가 호출되면 이전 [Flow]가 방출한 값의 반전된 값 생성, [collector]로 전달
             */
            override suspend fun emit(value: Boolean) {
                // Only the value is negated; order and count of emissions match valueFlow exactly,
                // so true, true, false arrives as false, false, true with no de-duplication.
                collector.emit(!value)
            }
        }
    }

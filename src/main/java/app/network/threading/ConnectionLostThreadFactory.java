/*
 * ThreadFactory that delegates to Executors.defaultThreadFactory and renames each thread with a
 * shared prefix plus a counter.
 */
package app.network.threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/* 설명: 기본 ThreadFactory로 만든 스레드에 "connectionLostChecker-번호" 이름을 붙임 */
public final class ConnectionLostThreadFactory implements ThreadFactory{

    public final ThreadFactory f_defaultFactory;
    public final AtomicInteger f_threadCounter;
    public final String namePrefix;

    public ConnectionLostThreadFactory() {
        f_defaultFactory = Executors.defaultThreadFactory();
        f_threadCounter = new AtomicInteger(1);
        namePrefix = "connectionLostChecker";
    }

    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = f_defaultFactory.newThread(r);
        // getAndIncrement is atomic, so concurrent calls get distinct numbers starting at 1
        // (connectionLostChecker-1, then -2); all other thread settings come from the default
        // factory.
        thread.setName(namePrefix + "-" + f_threadCounter.getAndIncrement());
        return thread;
    }
}

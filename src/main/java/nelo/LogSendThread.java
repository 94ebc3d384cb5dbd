/*
 * Sends queued events in an endless loop: it reads the LogQueue size under the queue's lock, takes
 * an event if one is waiting or sleeps one second otherwise, and sends it through the Transport
 * named by the event's defaultSource.
 */
package nelo;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

import logging.NeloLogger;

/**
 * 큐에 쌓인 로그를 꺼내 전송하는 스레드.
 */
public final class LogSendThread extends Thread{
	public LogQueue q;
	public boolean debug;

	@Override
	public final void run() {
		while (true) {
			try {
				int size;
				synchronized (q) {
					final LinkedList<NeloEvent> logs = q.logs;
					size = logs == null ? -1 : logs.size();
				}
				NeloEvent log = null;
				if(size > 0) {
					log = q.take();
				} else {
					Thread.sleep(1000L);
				}
				if(log != null) {
					try {
						NeloLogger.d("[SYMELOR]", "[LogSendThread] run : send nelo log", debug);
						Transport t = NeloLog.getLogWriter(log.defaultSource);
						// An event with no matching Transport is dropped, and send errors are only
						// logged.
						if(t != null){
							t.sendNeloEvent(log, true);
						}
					} catch(Exception e) {
						Log.e("[SYMELOR]" ,"[LogSendThread] transport.sendThriftEvent(log) error occur : " + e);
					}
				}
			} catch(InterruptedException e) {
				// Only an interrupt during the sleep ends the thread; take() catches its own
				// interrupts.
				Thread.currentThread().interrupt();
				return;
			} catch(Exception e) {
				Log.e("[SYMELOR]", "[LogSendThread] run() error occur : " + e);
			}
		}
	}
}

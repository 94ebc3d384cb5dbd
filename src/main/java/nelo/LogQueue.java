package nelo;

import android.util.Log;

import java.util.LinkedList;

import logging.NeloLogger;

/**
 * 로그를 보내기 전에 큐에 저장하고 관리하는 큐!
 */
public final class LogQueue {

   public boolean debug;
   public LinkedList<NeloEvent> logs;

   public synchronized NeloEvent take() {
      NeloEvent log = this.logs.poll();
      // Loops because wait can return spuriously or on interrupt; interruptions are logged and
      // waiting continues.
      while (log == null) {
         try {
            this.wait();
            log = this.logs.poll();
         } catch (InterruptedException ex) {
            Log.e("[SYMELOR-LGOCAT] LogQue", "[LogQueue] get InterruptedException occured : " + ex);
         }
      }
      NeloLogger.d("[SYMELOR-LGOCAT] LogQue", "[LogQueue] get  called", debug);
      return log;
   }

   /** Events waiting to be sent. */
   public synchronized int size() {
      return this.logs.size();
   }

   public synchronized void put(final NeloEvent log) {
      final int size = logs.size();
      NeloLogger.d("[SYMELOR-LGOCAT] LogQue", "[LogQueue] put : current / max > " + size + " / 2000", debug);
      if (size < 2000) {
         // queue in memory --> ok
      } else {
         // make blank room
         this.logs.poll();
      }
      // A null put may still drop the oldest event when the queue is full.
      if(log == null){
         return;
      }
      // queue log
      this.logs.offer(log);
      // queue -> notify to take()
      this.notifyAll();
   }
}

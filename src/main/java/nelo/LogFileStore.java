/*
 * Keeps unsent NeloEvents on device storage as one serialized file per slot in a 1025-slot ring,
 * so they can be queued again later. init picks the directory and loads the low index, high index
 * and total size from a meta file, and the constructor marks the store initialized only when that
 * works. saveEvent writes at highIndex and pollEvent reads and deletes at lowIndex, each rewriting
 * the meta file after every change. checkExistingLog drains stored events oldest first into
 * NeloLog.registry, a caller's list, or both. Ring operations synchronize on the store.
 */
package nelo;

import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import logging.NeloLogger;
import util.FileUtils;
import util.NeloEventSerializer;
import util.StringUtils;

/**
 * 전송하지 못한 로그를 기기에 임시 저장하고 이후 다시 전송을 진행.
 */
public final class LogFileStore {
   public final static String TAG = "[" + LogFileStore.class.getSimpleName() + "] ";

   /**
    * checkExistingLog, pollEvent and saveEvent do nothing unless this is true.
    */
   public boolean initialized;
   public String baseDir;
   public String filePrefix;
   public FileMeta meta;
   public String logDirName;
   public String logDir;

   public final boolean debug;

   public LogFileStore(String instanceName, boolean debug) {
      this.debug = debug;
      // Nothing is set up unless an initialized instance with this name is already registered, so
      // the store stays uninitialized otherwise.
      NeloLogInstance instance = NeloLog.getInstances().get(instanceName);
      if(instance == null || !instance.isInitialized){
         return;
      }
      try {
         init(instanceName);
         if (filePrefix == null || meta == null) {
            return;
         }

         initialized = true;
      } catch (Exception ex) {
         Log.e("[SYMELOR]", TAG + "init failed : " + ex.toString() + " / message : " + ex.getMessage());
      }
   }

   /**
    *  checkExistingLog
    *       저장된 로그를 읽어 전송 큐에 넣거나 버퍼에 담는다.
    */
   public void checkExistingLog(final ArrayList<NeloEvent> logBuffer, final boolean enqueToAsync) {
      NeloLogger.d("[SYMELOR]", TAG + "checkExistingLog start check, " + (enqueToAsync ? "send, " : "no send, ") + (logBuffer != null ? "read to buffer" : "no read to buffer"), debug);
      if (!initialized) {
         Log.e("[SYMELOR]", TAG + "checkExistingLog not initialized");
         return;
      }
      int count;
      synchronized (this) {
         // Counts events with wraparound over 1025 slots: low 1020 and high 3 give 3 + 1025 - 1020
         // = 8. Events saved while draining are not in this snapshot.
         count = meta.highIndex >= meta.lowIndex ? meta.highIndex - meta.lowIndex : meta.highIndex + 1025 - meta.lowIndex;
      }
      int i = 0;
      // 먼저 저장된 log부터 선입선출 순서대로 처리
      while (i++ < count) {
         try {
            // pollEvent advances lowIndex even when reading throws, so after the catch below logs
            // it, the bad slot is skipped and the loop goes on.
            final NeloEvent log = pollEvent();
            if (log != null) {
               // With both targets set, each event goes to the registry before the buffer; null
               // results from missing or empty slot files are dropped.
               if (enqueToAsync) {
                  //역순으로 enque 된다면 선입선출 순서로 처리되지 않을 것이므로 로그 기록에 유의
                  NeloLog.registry.put(log);
               }
               if (logBuffer != null) {
                  logBuffer.add(log);
               }
            }
         } catch (Exception ex) {
            Log.e("[SYMELOR]", TAG + "checkExistingLog error occurs : " + ex.toString() + " / message : " + ex.getMessage());
         }
      }
      NeloLogger.d("[SYMELOR]", TAG + "checkExistingLog end", debug);
   }

   public void init(String instanceName) throws Exception {
      // The base directory comes from the initialized instance, or from the data directory
      // otherwise. If that lookup throws, the app's external files dir plus "nelo" is used, but
      // only with WRITE_EXTERNAL_STORAGE granted; else it stays null and init returns before meta
      // is set.
      if (baseDir == null) {
         String path = null;
         try {
            path = NeloLog.isInitialized(instanceName)
                  ? NeloLog.getInstance(instanceName).getBaseDirectory()
                  : Environment.getDataDirectory().getAbsolutePath();
         } catch(Exception e){
            if(NeloLog.context != null){
               PackageManager pm = NeloLog.context.getPackageManager();
               if(pm != null &&
                     pm.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", NeloLog.context.getPackageName()) == PackageManager.PERMISSION_GRANTED){
                  path = NeloLog.context.getExternalFilesDir(null).getPath() + File.separator + "nelo";
               }
            }
         }
         baseDir = path;
      }
      if (filePrefix == null) {
         // The folder is named instance_project, with "symelor" as the orDefault fallback, and
         // separators are turned into underscores to keep it one directory level. Slot files are
         // 1_0.<index> and the meta file is 1_0.meta inside it.
         String name = instanceName + "_" + StringUtils.orDefault(NeloLog.isInitialized(instanceName) ? NeloLog.getInstance(instanceName).projectName : "", "symelor");
         if( baseDir == null) return;
         logDirName = name.replace(File.separator,"_");
         logDir = baseDir + File.separator + "nelolog" + File.separator + logDirName;
         new File(logDir).mkdirs();
         filePrefix = logDir + File.separator + "1_0";
      }
      //log 파일 메타 데이터 설정.
      final String metaPath = filePrefix + ".meta";
      // A fresh meta starts at index 0 with the 1 MB default limit. File values replace this only
      // when the first whitespace-free token splits into exactly three parts, and a non-numeric
      // part throws out of init, leaving the store uninitialized.
      FileMeta fileMeta = new FileMeta();
      fileMeta.maxFileSize = FileMeta.DEFAULT_MAX_FILE_SIZE;
      fileMeta.debug = debug;
      fileMeta.metaFile = new File(metaPath);
      //meta 파일 이미 있을 경우.
      if (fileMeta.metaFile.exists()) {
         Scanner scanner = null;
         try {
            scanner = new Scanner(fileMeta.metaFile);
            if (scanner.hasNext()) {
               String[] line = scanner.next().split(",");
                if (3 == line.length) {
                  fileMeta.lowIndex = Integer.parseInt(line[0].trim());
                  fileMeta.highIndex = Integer.parseInt(line[1].trim());
                  fileMeta.totalSize = Integer.parseInt(line[2].trim());
                }
            }
         } finally {
            if (scanner != null) {
               scanner.close();
            }
         }
      }
      meta = fileMeta;
   }

   /**
    * log 큐 구조
    *
    * lowIndex 부터 highIndex 이전 블럭까지 로그가 기록됨.
    *     총 1024 개 까지 허용
    *
    * high index block에는 아무것도 기록하지 않음.
    * 이 때문에 N+1개의 블럭을 생성하지만 N개의 로그가 유지됨.
    */
   public synchronized NeloEvent pollEvent() throws Exception {
      if (!initialized) {
         Log.e("[SYMELOR]", TAG + "pollNeloEventFromDevice not initialized");
         return null;
      }
      NeloEvent log = null;
      //리턴할 로그가 존재하지 않으면 null 리턴
      if (meta.lowIndex == meta.highIndex) {
         if (meta.totalSize > 0) {
            meta.totalSize = 0;
            meta.writeMeta();
         }
         return null;
      }
      int logSize = 0;
      try {
         File file = new File(filePrefix + "." + meta.lowIndex);
         if (file.exists()) {
            logSize = (int)file.length();
            NeloLogger.d("[SYMELOR]", TAG + "pollNeloEventFromDevice at / index: " + meta.lowIndex + " / size: " + logSize, debug);
            if(logSize > 0) {
               log = NeloEventSerializer.deserialize(FileUtils.readBytes(file));
            }
            file.delete();
         }
      } finally {
         // The index advances and the size is subtracted even if deserializing throws, so one bad
         // file cannot block the ring; the exception still reaches the caller. A missing or
         // zero-length file yields null but also uses up its slot.
         meta.lowIndex = (meta.lowIndex + 1) % 1025;
         meta.totalSize -= logSize; // 처리한 파일의 크기를 계산해서 차감
         meta.writeMeta();
      }
      return log;
   }

   public synchronized void saveEvent(final NeloEvent log) throws Exception {
      if (!initialized) {
         Log.e("[SYMELOR]", TAG + "saveNeloEventToDevice not initialized");
         return;
      }

      File file = new File(filePrefix + "." + meta.highIndex);
      // One slot always stays empty so that low == high can only mean empty. When the next high
      // index would meet lowIndex, the oldest event is dropped first, so at most 1024 stay stored.
      final int nextHighIndex = (meta.highIndex + 1) % 1025;
      if (nextHighIndex == meta.lowIndex) { // 큐가 꽉찼음
         pollEvent();
      }
      // common case, remove previous log file
      if (file.exists()) {
         file.delete();
      }

      // new log file
      final String content = NeloEventSerializer.serialize(log);

      // The limit applies to the UTF-8 byte count, not the character count logged below; an
      // oversize event is discarded without moving highIndex.
      final byte[] buffer = content.getBytes("UTF-8"); // save as utf-8
      int logSize = buffer.length; // log 사이즈 측정.
      if (logSize > meta.maxFileSize) {
         // 최대 크기를 넘는 로그는 저장하지 않는다.
         Log.w("[SYMELOR]", "saveNeloEventToDevice fail because log exceed max log file size, / size : " + logSize + ", enable debug for more info");
         NeloLogger.d("[SYMELOR]", "saveNeloEventToDevice fail because log exceed max log file size, / size : " + logSize + ", / log : " + content, debug);
         return;
      }
      NeloLogger.d("[SYMELOR]", TAG + "saveNeloEventToDevice  / file : " + file.getName() + " / length : " + content.length(), debug);
      FileUtils.write(file, buffer);
      // totalSize grows by the size actually on disk, which pollEvent later subtracts.
      logSize = (int)file.length();
      meta.totalSize += logSize;
      meta.highIndex = (meta.highIndex + 1) % 1025;
      meta.writeMeta();
   }

   /**
    * 최대 로그 파일 사이즈를 설정한다.
    * @param maxFileSize 최대 로그 파일 사이즈
    */
   public synchronized void setMaxFileSize(int maxFileSize) {
      if (meta != null) {
         NeloLogger.d("[SYMELOR]", TAG + "setMaxFileSize / size : " + maxFileSize, debug);
         // Affects only later saveEvent calls; events already stored are kept whatever their size.
         meta.maxFileSize = maxFileSize;
      } else {
         NeloLogger.d("[SYMELOR]", TAG +"setMaxFileSize fileMeta is null, can't set max file size", debug);
      }
   }

   /**
    * In-memory copy of the ring state; writeMeta overwrites the meta file with "low,high,total",
    * the single-token format init parses.
    */
   public static final class FileMeta {

      public static final int DEFAULT_MAX_FILE_SIZE = 1024 * 1024;

      public File metaFile;
      public int highIndex;
      public int lowIndex;
      public int totalSize; 
      public int maxFileSize; 
      public boolean debug;

      /**
       * Write failures are logged, not thrown, so the file can lag behind the in-memory indices
       * until the next successful write.
       */
      public void writeMeta() {
         FileWriter fw = null;
         try {
            fw = new FileWriter(metaFile);
            NeloLogger.d("[SYMELOR]", TAG + "writeMetaToFile / lowIndex : " + lowIndex + " / highIndex : " + highIndex + "  / totalLogSize : " + totalSize, debug);
            fw.write(lowIndex + "," + highIndex + ","+totalSize);
            fw.flush();
         } catch (Exception ex) {
            Log.e("[SYMELOR]", TAG + "writeMetaToFile fail to write : " + ex.toString() + " / message : " + ex.getMessage());
         } finally {
            if (fw != null) {
               try {
                  fw.close();
               } catch (IOException ex) {
                  Log.e("[SYMELOR]", TAG + "writeMetaToFile fail to close stream : " + ex.toString() + " / message : " + ex.getMessage());
               }
            }
         }
      }
   }
}

/*
 * Builds a plain-text device report for crash data and returns it as bytes. buildDeviceInfo prints
 * build properties, the package name, heap, system and per-process memory, internal disk space and
 * display details, then the throwable's stack trace, into an in-memory PrintStream. printDiskInfo
 * supplies the disk line. Memory and disk sizes are reported in kB.
 */
package nelo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import errors.ErrorLogger;
import util.DisplayInfo;

/**
 * Android device 의 상태 정보를 체크하여 만일 crash report에 추가하여 전송한다.
 * 1. main memory 크기(available etc)
 * 2. disk 크기(available etc)
 * 3. abi 버전
 *
 */
public final class DeviceInfoCollector {

   /**
    * 해당 메소드는 디바이스 정보를 수집하여 CrashReport에 붙여서 넘길 MetaInformaiton을 생성하는 메소드이다.
    */
   @SuppressWarnings("deprecation")
   public static byte[] buildDeviceInfo(NeloHandle h, final Throwable throwable) {
      // The PrintStream is given no charset, so the returned bytes use the platform default
      // encoding.
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      PrintStream printStream = new PrintStream(baos);
      try {
         printStream.println("Product: " + Build.PRODUCT); 
         printStream.println("CPU_ABI: " + Build.CPU_ABI);
         printStream.println("TAGS: " + Build.TAGS);
         printStream.println("VERSION_CODES.BASE: " + Build.VERSION_CODES.BASE);
         printStream.println("MODEL: " + Build.MODEL);
         printStream.println("SDK: " + Build.VERSION.SDK_INT);
         printStream.println("VERSION.RELEASE: " + Build.VERSION.RELEASE);
         printStream.println("DEVICE: " + Build.DEVICE);
         printStream.println("DISPLAY: " + Build.DISPLAY);
         printStream.println("BRAND: " + Build.BRAND);
         printStream.println("BOARD: " + Build.BOARD);
         printStream.println("FINGERPRINT: " + Build.FINGERPRINT);
         
         // The package line appears only for a handle whose context reports a non-empty package
         // name.
         if(h != null && h.context != null) {
            final String packageName = h.context.getPackageName();
            if(!(packageName == null || packageName.length() == 0)) {
               printStream.println("PACKAGE: " + h.context.getPackageName());
            }
         }

         printStream.println("ID: " + Build.ID);
         printStream.println("MANUFACTURER: " + Build.MANUFACTURER);
         printStream.println("USER: " + Build.USER);
         
         {
            // Runtime sizes are bytes divided by 1024 and cast to int: an 8388608-byte heap with
            // 2097152 free prints total 8192kB, used 6144kB, free 2048kB. Each Runtime call
            // samples again, so used may differ slightly from total minus free.
            final int total = (int)(Runtime.getRuntime().totalMemory() / 1024L);
            final int free = (int)(Runtime.getRuntime().freeMemory() / 1024L);
            printStream.println("[Runtime memory] total: " + total + "kB, used: " + (int)((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024L) + "kB, free: " + free + "kB");
         }
         
         //파라미터로 넘어온 context 정보가 없을 때를 대비하여 null 체크를 수행한다.
         //System service로 부터의 MEMORY 정보를 가져와서 이용하는 예시이다.
         if(h == null || h.context == null) {
            printStream.println("[MemoryInfo] No Information");
         }
         else {
            // availMem is the system-wide available memory, also in kB; a missing service prints
            // the same no-information line as a missing context.
            ActivityManager activityManager = (ActivityManager)h.context.getSystemService(Context.ACTIVITY_SERVICE);
            if(activityManager != null) {
               final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
               activityManager.getMemoryInfo(mi);
               printStream.println("[MemoryInfo] availMem: " + (int)(mi.availMem / 1024L) + "kB, lowMemory: " + mi.lowMemory);
            }
            else {
               printStream.println("[MemoryInfo] No Information");
            }
         }
         
         // Debug.MemoryInfo covers the current process, and its fields are already in kB, so they
         // are printed unconverted.
         final Debug.MemoryInfo mi = new Debug.MemoryInfo();
         Debug.getMemoryInfo(mi);
         
         printStream.println("[Debug.MemoryInfo] dalvikPss: " + mi.dalvikPss +
                   "kB, dalvikPrivateDirty: " + mi.dalvikPrivateDirty +
                   "kB, dalvikSharedDirty: " + mi.dalvikSharedDirty +
                   "kB, nativePss: " + mi.nativePss +
                   "kB, nativePrivateDirty: " + mi.nativePrivateDirty +
                   "kB, nativeSharedDirty: " + mi.nativeSharedDirty + 
                   "kB, otherPss: " + mi.otherPss  +
                   "kB, otherPrivateDirty: " + mi.otherPrivateDirty +
                   "kB, otherSharedDirty: " + mi.otherSharedDirty + "kB"
                  );
         
         // Disk figures describe the partition holding Environment.getDataDirectory().
         printDiskInfo(printStream, Environment.getDataDirectory());
         
         if(h != null && h.context != null) {
           // This uses print, not println, so the stack trace starts right after whatever
           // DisplayInfo.describe returns.
           printStream.print("[Display] " + DisplayInfo.describe(h.context));
         }

         if(throwable != null) {
           // The stack trace, including any cause chain, comes last, after all device sections.
           throwable.printStackTrace(printStream);
         }
      }
      catch(Exception e) {
         // An exception part way through is only logged; lines written before it are still
         // returned.
         ErrorLogger.log(e, new StringBuilder("[DeviceInfo] getDeviceInformationString error occur : "), "[SYMELOR]");
      }
      // Closing flushes the PrintStream before the buffer is copied out.
      printStream.close();
      return baos.toByteArray();
   }

   //해당 method 는 internal disk 에 대한 정보를 가져온다
   @SuppressWarnings("deprecation")
   public static void printDiskInfo(final PrintStream p, final File path) {
      try {
         if(path != null) {
            // Each size is a block count times the block size over 1024, in long arithmetic:
            // 4096-byte blocks, 1000000 total and 250000 free give total 4000000kB, used
            // 3000000kB, free 1000000kB.
            final StatFs stat = new StatFs(path.getPath());
            final long blockSize = stat.getBlockSize();
            final long totalBlocks = stat.getBlockCount();
            final long availableBlocks = stat.getAvailableBlocks();
            p.println("[DiskInfo.Internal Disk] total: " + (blockSize * totalBlocks / 1024) + "kB, used: " + (((totalBlocks - availableBlocks) * blockSize / 1024)) + "kB, free: " + (availableBlocks * blockSize / 1024) + "kB");
         }
         else {
           // A null path and a failing StatFs print differently worded no-information lines.
           p.println("[DiskInfo.Internal Disk] No information");
         }
      }
      catch (Exception ex) {
           p.println("[DiskInfo] Internal Disk No information");
      }
   }
}

/*
 * Uncaught-exception handler that writes a crash report and then hands the exception on. For a
 * non-null throwable it gathers the app's version name and code and every readable Build field
 * into deviceInfo, appends the stack traces, and writes everything to
 * crashs/<process>-<timestamp>.log on external storage when that storage is mounted. Any failure
 * while gathering or writing is swallowed, so reporting never stops the hand-off to
 * defaultHandler.
 */
package app.helper;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Single shared instance; context and defaultHandler must be assigned on it before a crash
     * arrives.
     */
    public static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Reused across calls, so each report overwrites earlier entries with the same key instead of
     * clearing the map.
     */
    public final HashMap deviceInfo = new HashMap();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Must be non-null: it is dereferenced for the package manager with only NameNotFoundException
     * caught.
     */
    public Context context;

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        if (throwable != null) {
            Context applicationContext = this.context;
            HashMap store = this.deviceInfo;
            try {
                PackageManager pm = applicationContext.getPackageManager();
                PackageInfo info = pm.getPackageInfo(applicationContext.getPackageName(),
                        PackageManager.GET_ACTIVITIES);
                if (info != null) {
                    String versionName = info.versionName == null ? "null" : info.versionName;
                    String versionCode = info.versionCode + "";
                    store.put("versionName", versionName);
                    store.put("versionCode", versionCode);
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }

            // Static Build fields are read with a null receiver; instance fields, null values and
            // failed reads throw and are skipped by the empty catch.
            Field[] buildFields = Build.class.getDeclaredFields();
            for (Field field : buildFields) {
                try {
                    field.setAccessible(true);
                    store.put(field.getName(), field.get(null).toString());
                } catch (Exception ignored) {
                }
            }

            StringBuffer crashInfo = new StringBuffer();
            for (Object value : store.entrySet()) {
                Map.Entry<String, String> entry = (Map.Entry<String, String>) value;
                crashInfo.append(entry.getKey()).append("=").append(entry.getValue()).append("\n");
            }

            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            // printStackTrace already ends with Caused by sections; this loop then adds each
            // cause's own full trace after them.
            Throwable cause = throwable.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            crashInfo.append(stringWriter.toString());

            try {
                String timestamp = this.dateFormat.format(new Date());
                StringBuilder fileNameBuilder = new StringBuilder();

                int pid = android.os.Process.myPid();
                ActivityManager manager = (ActivityManager) this.context
                        .getSystemService(Context.ACTIVITY_SERVICE);
                // Stays empty when no running process has this pid, giving a name that starts with
                // the dash.
                String processName = "";
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                        break;
                    }
                }
                fileNameBuilder.append(processName);
                fileNameBuilder.append("-");
                fileNameBuilder.append(timestamp);
                fileNameBuilder.append(".log");
                String fileName = fileNameBuilder.toString();

                // Without mounted external storage the report is built but never written.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/crashs";
                    File storageDir = new File(storagePath);
                    if (!storageDir.exists()) {
                        storageDir.mkdirs();
                    }
                    try (FileOutputStream fos = new FileOutputStream(storagePath + "/" + fileName)) {
                        fos.write(crashInfo.toString().getBytes());
                        fos.flush();
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // The default handler then ends the process as it would without this one.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, throwable);
        }
    }
}

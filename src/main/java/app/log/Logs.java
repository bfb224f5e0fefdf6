/*
 * Writes one line to the Android log under LogConfig.TAG. The message is formatted only when
 * arguments are given, and the optional error's stack trace is appended after it. warn is a
 * shortcut at warning priority with no error.
 */
package app.log;

import android.util.Log;

import app.config.LogConfig;

public final class Logs {

  public static volatile boolean enabled;

  public static void log(int priority, Throwable error, String message, Object... args) {
    if (args.length > 0) {
      message = String.format(message, args);
    }
    if (error != null) {
      // With no message, the error's own message is put in front of its trace.
      if (message == null) {
        message = error.getMessage();
      }
      message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(error));
    }
    Log.println(priority, LogConfig.TAG, message);
  }

  public static void warn(String message, Object... args) {
    log(Log.WARN, null, message, args);
  }
}

/*
 * Argument-check helpers. One throws an IllegalArgumentException that names the calling class,
 * method and parameter, with this class's frames cut from its stack trace. The other compares two
 * references, treating two nulls as equal.
 */
package app.check;

import java.util.Arrays;

public class Checks {

  public static void throwNullParameter(String name) {
    // The fixed index 3 assumes a set call depth, and it picks the frame whose class and method
    // names go into the message.
    StackTraceElement caller = Thread.currentThread().getStackTrace()[3];
    String cn = caller.getClassName();
    String mn = caller.getMethodName();

    IllegalArgumentException e = new IllegalArgumentException(
        "Parameter specified as non-null is null: method " + cn + "." + mn + ", parameter " + name
    );
    String throwerName = Checks.class.getName();
    StackTraceElement[] stackTrace = e.getStackTrace();
    // The loop keeps the last frame that belongs to this class, so the copied trace starts at the
    // first frame after it.
    int i = -1;
    for (int len = stackTrace.length, index = 0; index < len; index++) {
      if (throwerName.equals(stackTrace[index].getClassName())) {
        i = index;
      }
    }
    // Drop this class's own frames from the reported trace
    e.setStackTrace(Arrays.copyOfRange(stackTrace, i + 1, stackTrace.length));
    throw e;
  }

  public static boolean equal(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }
}

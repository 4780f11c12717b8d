package IxvaTo;

/**
 This implementation of UsageIF derives the CPU usage through native code
 loaded from the WindowsCPU library.
*/
class WindowsUsageProbe implements UsageIF {

  /**
   Load the WindowsCPU native library once so that getCPU() can be called from Java.
  */
  static {
    // If the WindowsCPU library is not on java.library.path, loading this class fails with
    // UnsatisfiedLinkError and no probe can be built.
    System.loadLibrary("WindowsCPU");
  }

  /**
   The getCPU() method is native code that returns the percent usage of the CPU on which
   the JVM is running, as an integer between 0 and 100.
  */
  private native int getCPU ();

  /**
   * Only the first collect() on each instance sets msg; later measures leave it as ResourceUsage
   * sets it.
   */
  boolean first = true;
  Log log;

  WindowsUsageProbe(Log log) {
    this.log = log;
  }

  /**
   This collect() method calls the native getCPU() method above and derives the idle
   percentage from it. The first measure is flagged in the message.
  */
  public ResourceUsage collect () {
    ResourceUsage current = new ResourceUsage();
    current.perUse = (float) getCPU();
    // Idle is the complement of use, e.g. getCPU() returning 35 gives perUse 35.0 and perIdle
    // 65.0.
    current.perIdle = 100.0f - current.perUse;
    if (first) {
         current.msg = "first measure";
         first = false;
    }
    return current;
  }
}

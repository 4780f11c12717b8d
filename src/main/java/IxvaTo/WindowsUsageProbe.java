package IxvaTo;

/**
 This implementation of UsageIF derives the CPU usage through native code
 loaded from the WindowsCPU library.
*/
class WindowsUsageProbe implements UsageIF{
	/**
	 * Only the first collect() on each instance sets msg; later measures leave it as ResourceUsage
	 * sets it.
	 */
	boolean first=true;
	Log log;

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
	private native int getCPU();

	WindowsUsageProbe(Log log){
		this.log=log;
	}

	/**
	 This collect() method calls the native getCPU() method above and derives the idle
	 percentage from it. The first measure is flagged in the message.
	*/
	public ResourceUsage collect(){
		ResourceUsage ru=new ResourceUsage();
		ru.perUse=getCPU();
		// Idle is the complement of use, so a reading of 30 gives 70.0 idle.
		ru.perIdle=100.0F-ru.perUse;
		if(first){
			ru.msg="first measure";
			first=false;
		}
		return ru;
	}
}

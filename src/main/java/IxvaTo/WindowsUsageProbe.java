package IxvaTo;

class WindowsUsageProbe implements UsageIF{
	boolean first=true;
	Log log;

	static {
		System.loadLibrary("WindowsCPU");
	}

	private native int getCPU();

	WindowsUsageProbe(Log log){
		this.log=log;
	}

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

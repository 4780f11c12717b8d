/*
 * Picks one resource-usage probe by lower-cased operating system name and caches it after the
 * first successful call.
 */
package IxvaTo;

class UsageFactory{
	static UsageIF ui=null;

	static synchronized UsageIF getUsageProbe(Log l){
		if(ui!=null) return ui;

		String osName=System.getProperty("os.name").toLowerCase();
		if(osName.equals("linux"))
			ui=new LinuxUsageProbe(l);
		else
		if(osName.equals("windows 2000") || osName.equals("windows nt") || osName.equals("windows xp"))
			ui=new WindowsUsageProbe(l);
		// Unsupported systems leave the cache null, so every call rechecks and warns again.
		if(ui==null){
			l.warn("PageBox","UsageFactory.getUsageProbe Operating system not supported");
			return null;
		}
		return ui;
	}
}

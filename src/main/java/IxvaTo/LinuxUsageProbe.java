package IxvaTo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;

/***************************************************************************
*                               LinuxUsageProbe                             *
***************************************************************************/
class LinuxUsageProbe implements UsageIF
{
long userJiffies = 0;
long userLowJiffies = 0;
long systemJiffies = 0;
long idleJiffies = 0;
long time = 0;
boolean first = true;
Log log;

LinuxUsageProbe(Log log)
	{
	this.log = log;
	}

/**
 * The first call measures from zero counters and an elapsed time since 1970, so its result is
 * marked "first measure".
 */
public ResourceUsage collect()
	{
	if (time != 0) first = false;
	long now = System.currentTimeMillis();
	// At least 1 ms, so that two calls in the same millisecond do not divide by zero.
	long elapsed = Math.max(1, now - time);
	time = now;
	BufferedReader br = null;
	String line = null;
	File file = new File("/proc/stat");
	if (! file.exists())
		{
		log.error("PageBox", 
		"LinuxUsageProbe.collect /proc/stat doesn't exist");
		return null;
		}
	try
		{
		br = new BufferedReader(new FileReader(file));
		while ((line = br.readLine()) != null)
			{
			// The first line starting with "cpu" is the aggregate line over all processors.
			if (line.startsWith("cpu")) break;
			}
		br.close();
		}
	catch (IOException ioe)
		{
		log.error("PageBox", 
			new StringBuffer()
				.append("LinuxUsageProbe.collect exception ")
				.append(ioe.toString())
				.toString());
		return null;
		}
	if (line == null)
		{
		log.error("PageBox", 
		"LinuxUsageProbe.collect no cpu line found in /proc/stat");
		return null;
		}
	StringTokenizer st = new StringTokenizer(line);
	// Skips the "cpu" label; the next four fields are user, nice, system and idle jiffies.
	st.nextToken();
	long user = Long.parseLong(st.nextToken());
	long userLow = Long.parseLong(st.nextToken());
	long system = Long.parseLong(st.nextToken());
	long idle = Long.parseLong(st.nextToken());
	long userJiffDelta = user - userJiffies;
	long userLowJiffDelta = userLow - userLowJiffies;
	long systemJiffDelta = system - systemJiffies;
	long idleJiffDelta = idle - idleJiffies;
	userJiffies = user;
	userLowJiffies = userLow;
	systemJiffies = system;
	idleJiffies = idle;
	ResourceUsage ru = new ResourceUsage();
	// The cpu line sums every processor, so the time is counted once per processor:
	// 1000 * jiffies / (elapsed ms * processors): 40 idle jiffies over 1000 ms on one processor
	// gives 40, read as a percentage by perUse = 100 - perIdle.
	long cpuElapsed = elapsed * Runtime.getRuntime().availableProcessors();
	ru.perIdle = 1000 * idleJiffDelta / cpuElapsed;
	ru.perUse = 100.0f - ru.perIdle;
	ru.perUser =  1000 * (userJiffDelta + userLowJiffDelta) / cpuElapsed;
	ru.perSystem = 1000 * systemJiffDelta / cpuElapsed;
	if (first) ru.msg = "first measure";
	return ru;
	}
}

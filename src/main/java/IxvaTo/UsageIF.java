/*
 * Contract for probes that return one resource-usage sample per collect call.
 */
package IxvaTo;

public interface UsageIF{
	ResourceUsage collect();
}

package IxvaTo;

import java.io.Serializable;

/***************************************************************************
*                               ResourceUsage                              *
***************************************************************************/
/* CPU usage in percent, as a UsageIF probe measures it */
public class ResourceUsage implements Serializable
{
public float perIdle;
public float perUse;
public float perUser;
public float perSystem;
/**
 * "first measure" on a probe's first collect, else null.
 */
public String msg = null;
}

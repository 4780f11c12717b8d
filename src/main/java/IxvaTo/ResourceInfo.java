package IxvaTo;

/***************************************************************************
*                               ResourceInfo                               *
***************************************************************************/
/* a named resource of an archive: what the resources map holds under each key */
public class ResourceInfo
{
public String reference;

public ResourceInfo(String reference)
	{
	this.reference = reference;
	}
}

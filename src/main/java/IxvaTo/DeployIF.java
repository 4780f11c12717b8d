package IxvaTo;

/***************************************************************************
*                                 DeployIF                                 *
***************************************************************************/
public interface DeployIF
{
/**
 * What an install returns: a code and its message.
 */
class Status
	{
	public int code;
	public String msg;

	public Status(int code, String msg)
		{
		this.code = code;
		this.msg = msg;
		}
	}
}

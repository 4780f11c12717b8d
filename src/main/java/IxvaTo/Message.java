package IxvaTo;

import java.io.Serializable;
import java.util.HashMap;

/***************************************************************************
*                                 Message                                  *
***************************************************************************/
/* container for a typed message with its data; additional codes */
/* may be attached depending upon the message type.              */
public class Message implements Serializable 
{
public String type;
public byte[] data;
/**
 * Stays null until codes are attached; readers must allow for null.
 */
public HashMap codes = null;

Message()
	{
	}

Message(String type, byte[] data)
	{
	this.type = type;
	this.data = data;
	}
}

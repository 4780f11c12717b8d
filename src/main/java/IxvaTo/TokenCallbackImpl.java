package IxvaTo;

import java.util.HashMap;

/***************************************************************************
*                             TokenCallbackImpl                            *
***************************************************************************/
/* the token callbacks of every archive, one per archive name */
class TokenCallbackImpl
{
HashMap callbacks = new HashMap();

/**
 * Replaces the archive's previous callback.
 */
synchronized void registerCallback(String archName, TokenCallbackIF cbi)
	{
	callbacks.put(archName, cbi);
	}

synchronized void unregisterCallback(String archName)
	{
	callbacks.remove(archName);
	}
}

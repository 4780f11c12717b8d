package IxvaTo;

/***************************************************************************
*                              TokenCallbackIF                             *
***************************************************************************/
/* registered by an archive through PageBoxAPI.registerCallback */
public interface TokenCallbackIF
{
}

package IxvaTo;

/***************************************************************************
*                               ExtensionIF                                *
***************************************************************************/
public interface ExtensionIF
{
/**
 * Called once by PageBoxAPI.getExtension, after the no-argument constructor, with the context and
 * object that the caller passed.
 */
public void init(String context, Object obj);
}

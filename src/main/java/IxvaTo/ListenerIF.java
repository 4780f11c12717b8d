/*
 * Lifecycle contract whose init receives the web application's ServletContext and whose destroy
 * takes nothing and returns nothing.
 */
package IxvaTo;

import javax.servlet.ServletContext;

/***************************************************************************
*                                ListenerIF                                *
***************************************************************************/
public interface ListenerIF 
{
public void init(ServletContext context);
public void destroy();
}

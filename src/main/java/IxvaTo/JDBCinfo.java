/*
 * Plain holder for JDBC settings: driver, URL, extra connection properties, and a timeout that
 * defaults to 900000.
 */
package IxvaTo;

import java.util.Properties;

/***************************************************************************
*                                 JDBCinfo                                 *
***************************************************************************/
class JDBCinfo
{
String driver = null;
String url = null;
long timeout = 900000L;
Properties props = new Properties();
}

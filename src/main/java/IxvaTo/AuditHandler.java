package IxvaTo;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/***************************************************************************
*                               AuditHandler                               *
***************************************************************************/
/* keeps the entries of one source of a Log file, see Log.getAudit */
class AuditHandler extends DefaultHandler
{
private String sessionName;
private StringBuffer audit = new StringBuffer();
/**
 * The text of the element being read, and the source, time and message of the entry.
 */
private StringBuffer text = new StringBuffer();
private String source;
private String time;
private String msg;

AuditHandler(String sessionName)
	{
	this.sessionName = sessionName;
	}

public void startElement(String uri, String localName, String qName,
	Attributes attributes)
	{
	text.setLength(0);
	}

public void characters(char[] ch, int start, int length)
	{
	text.append(ch, start, length);
	}

/**
 * An info, warn or error entry of sessionName gives one line: level, time and message.
 */
public void endElement(String uri, String localName, String qName)
	{
	if (qName.equals("source")) source = text.toString();
	else if (qName.equals("time")) time = text.toString();
	else if (qName.equals("msg")) msg = text.toString();
	else if (! qName.equals("audit") && sessionName.equals(source))
		{
		audit.append(qName)
			.append(' ')
			.append(time)
			.append(' ')
			.append(msg)
			.append('\n');
		}
	}

String getAudit()
	{
	return audit.toString();
	}
}

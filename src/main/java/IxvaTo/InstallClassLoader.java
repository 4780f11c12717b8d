/*
 * Defines classes from .class files in a directory tree, for classes that the parent loader given
 * at creation cannot supply; a file that cannot be read is logged under d, with id, and reported
 * as ClassNotFoundException.
 */
package IxvaTo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/***************************************************************************
*                            InstallClassLoader                            *
***************************************************************************/
/* loads an archive's Install class, and the classes it uses, from the     */
/* .class files under dir; the parent is asked first                       */
class InstallClassLoader extends ClassLoader
{
private String dir;
private String id;
private Log log;
private String d;

InstallClassLoader(String dir, ClassLoader parent, String id, Log log,
	String appDir, String d)
	{
	super(parent);
	this.dir = dir;
	this.id = id;
	this.log = log;
	this.d = d;
	}

protected Class findClass(String name) throws ClassNotFoundException
	{
	// A binary name maps to a path under dir, e.g. a.b.C to dir/a/b/C.class.
	File file = new File(new StringBuffer()
		.append(dir)
		.append(File.separator)
		.append(name.replace('.', File.separatorChar))
		.append(".class")
		.toString());
	try
		{
		InputStream in = new FileInputStream(file);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		while ((n = in.read(buf)) > 0) bytes.write(buf, 0, n);
		in.close();
		// defineClass throws ClassFormatError for bytes that are no valid class, which the
		// IOException catch does not handle.
		return defineClass(name, bytes.toByteArray(), 0, bytes.size());
		}
	catch (IOException ioe)
		{
		log.error(d, new StringBuffer()
			.append("InstallClassLoader.findClass(")
			.append(d)
			.append(", ")
			.append(id)
			.append(") ")
			.append(name)
			.append(" ")
			.append(ioe.toString())
			.toString());
		throw new ClassNotFoundException(name);
		}
	}
}

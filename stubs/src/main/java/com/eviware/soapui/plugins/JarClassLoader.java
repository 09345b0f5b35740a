/* Stand-in for the host's class loader of a plug-in jar: the classes of the jar and of the jars it depends on, over a parent loader. */
package com.eviware.soapui.plugins;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;

public class JarClassLoader extends URLClassLoader
{
	public JarClassLoader( File jarFile, ClassLoader parent, List<File> dependencies ) throws MalformedURLException
	{
		super( new URL[] { jarFile.toURI().toURL() }, parent );
		for( File dependency : dependencies )
			addURL( dependency.toURI().toURL() );
	}
}

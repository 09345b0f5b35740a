/* Stand-in for the host's workspace: the projects listed in a workspace file (<workspace name><project path/></workspace>, paths relative to the file). */
package com.eviware.soapui.impl;

import com.eviware.soapui.impl.wsdl.WsdlProject;
import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.support.ProjectFile;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.model.project.Project;
import com.eviware.soapui.model.project.SaveStatus;
import com.eviware.soapui.model.support.AbstractModelItem;
import com.eviware.soapui.model.workspace.Workspace;
import com.eviware.soapui.model.workspace.WorkspaceListener;
import com.eviware.soapui.support.SoapUIException;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WorkspaceImpl extends AbstractModelItem implements Workspace
{
	private File file;
	private final List<WsdlProject> projects = new CopyOnWriteArrayList<>();
	private final List<WorkspaceListener> listeners = new CopyOnWriteArrayList<>();

	public WorkspaceImpl( File file ) throws SoapUIException
	{
		super( null, "Projects" );
		load( file );
	}

	private void load( File file ) throws SoapUIException
	{
		this.file = file;
		projects.clear();
		if( !file.exists() )
			return;
		try
		{
			Element root = ProjectFile.parse( file ).getDocumentElement();
			setName( root.getAttribute( "name" ) );
			NodeList paths = root.getElementsByTagName( "project" );
			for( int i = 0; i < paths.getLength(); i++ )
				projects.add( new WsdlProjectPro( this, resolve( ( ( Element )paths.item( i ) ).getAttribute( "path" ) ) ) );
		}
		catch( IOException e )
		{
			throw new SoapUIException( "Could not load workspace [" + file + "]", e );
		}
	}

	private String resolve( String path )
	{
		File projectFile = new File( path );
		return projectFile.isAbsolute() ? path : new File( file.getAbsoluteFile().getParentFile(), path ).getPath();
	}

	public List<WsdlProject> getProjectList()
	{
		return projects;
	}

	@Override
	public List<? extends ModelItem> getChildren()
	{
		return projects;
	}

	public int getProjectCount()
	{
		return projects.size();
	}

	public WsdlProject getProjectAt( int index )
	{
		return projects.get( index );
	}

	public WsdlProject getProjectByName( String name )
	{
		return projects.stream().filter( p -> p.getName().equals( name ) ).findFirst().orElse( null );
	}

	public WsdlProject importProject( String path ) throws SoapUIException
	{
		try
		{
			return add( new WsdlProjectPro( this, path ) );
		}
		catch( IOException e )
		{
			throw new SoapUIException( "Could not import project [" + path + "]", e );
		}
	}

	/**
	 * Creates an empty project and saves it to the file.
	 */
	public WsdlProject createProject( String name, File projectFile ) throws SoapUIException
	{
		try
		{
			WsdlProject project = new WsdlProjectPro( this, null );
			project.setName( name );
			project.setPath( projectFile.getPath() );
			project.save();
			return add( project );
		}
		catch( IOException e )
		{
			throw new SoapUIException( "Could not create project [" + projectFile + "]", e );
		}
	}

	private WsdlProject add( WsdlProject project )
	{
		projects.add( project );
		fire( l -> l.projectAdded( project ) );
		return project;
	}

	public void removeProject( Project project )
	{
		if( projects.remove( project ) )
			fire( l -> l.projectRemoved( project ) );
	}

	public void switchWorkspace( File workspaceFile ) throws SoapUIException
	{
		load( workspaceFile );
		fire( l -> l.workspaceSwitched( this ) );
	}

	/**
	 * Saves every project and the workspace file.
	 */
	public SaveStatus onClose()
	{
		try
		{
			for( WsdlProject project : projects )
				project.save();
			file.getAbsoluteFile().getParentFile().mkdirs();
			try( PrintWriter out = new PrintWriter( file, "UTF-8" ) )
			{
				out.println( "<workspace name=\"" + escape( getName() ) + "\">" );
				for( WsdlProject project : projects )
					out.println( "  <project path=\"" + escape( new File( project.getPath() ).getAbsolutePath() ) + "\"/>" );
				out.println( "</workspace>" );
			}
			return SaveStatus.SUCCESS;
		}
		catch( IOException e )
		{
			return SaveStatus.FAILED;
		}
	}

	private static String escape( String text )
	{
		return text.replace( "&", "&amp;" ).replace( "\"", "&quot;" ).replace( "<", "&lt;" );
	}

	public void addWorkspaceListener( WorkspaceListener listener )
	{
		listeners.add( listener );
	}

	public void removeWorkspaceListener( WorkspaceListener listener )
	{
		listeners.remove( listener );
	}

	private void fire( Consumer<WorkspaceListener> event )
	{
		listeners.forEach( event );
	}
}

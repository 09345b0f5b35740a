/* Stand-in for the host's factory of project views: the overview of an open project, whose counts follow the project, and the panel of a closed one. */
package com.eviware.soapui.ui;

import com.eviware.soapui.impl.wsdl.WsdlProjectPro;
import com.eviware.soapui.impl.wsdl.actions.project.OpenProjectAction;
import com.eviware.soapui.model.iface.Interface;
import com.eviware.soapui.model.mock.MockService;
import com.eviware.soapui.model.project.ProjectListener;
import com.eviware.soapui.model.testsuite.TestSuite;
import com.eviware.soapui.ui.desktop.DesktopPanel;
import com.eviware.soapui.ui.support.ModelItemDesktopPanel;
import com.google.inject.Inject;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SoapUIProViewFactory
{
	private final OpenProjectAction openProjectAction;

	@Inject
	public SoapUIProViewFactory( OpenProjectAction openProjectAction )
	{
		this.openProjectAction = openProjectAction;
	}

	public DesktopPanel createProjectPanel( WsdlProjectPro project )
	{
		JLabel overview = new JLabel();
		Runnable refresh = () -> overview.setText( "<html>" + project.getDescription() + "<p>Path: " + project.getPath()
				+ "<p>APIs: " + project.getInterfaceCount() + "<br>TestSuites: " + project.getTestSuiteList().size()
				+ "<br>MockServices: " + ( project.getMockServiceList().size() + project.getRestMockServiceList().size() ) + "</html>" );
		refresh.run();
		project.addProjectListener( new ProjectListener()
		{
			public void interfaceAdded( Interface iface )
			{
				SwingUtilities.invokeLater( refresh );
			}

			public void interfaceRemoved( Interface iface )
			{
				SwingUtilities.invokeLater( refresh );
			}

			public void testSuiteAdded( TestSuite testSuite )
			{
				SwingUtilities.invokeLater( refresh );
			}

			public void testSuiteRemoved( TestSuite testSuite )
			{
				SwingUtilities.invokeLater( refresh );
			}

			public void mockServiceAdded( MockService mockService )
			{
				SwingUtilities.invokeLater( refresh );
			}

			public void mockServiceRemoved( MockService mockService )
			{
				SwingUtilities.invokeLater( refresh );
			}
		} );
		overview.setVerticalAlignment( SwingConstants.TOP );
		overview.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		return panel( project, createProjectView( project, overview ) );
	}

	public DesktopPanel createClosedProjectTabPanel( WsdlProjectPro project )
	{
		return panel( project, new ClosedProjectOverviewPanel( project, openProjectAction ) );
	}

	/**
	 * The content under a header with the project's name.
	 */
	public JComponent createProjectView( WsdlProjectPro project, JComponent content )
	{
		JPanel view = new JPanel( new BorderLayout() );
		JLabel header = new JLabel( "<html><h2>" + project.getName() + "</h2></html>" );
		header.setBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ) );
		view.add( header, BorderLayout.NORTH );
		view.add( content, BorderLayout.CENTER );
		return view;
	}

	private static DesktopPanel panel( WsdlProjectPro project, JComponent component )
	{
		return new ModelItemDesktopPanel<WsdlProjectPro>( project )
		{
			public JComponent getComponent()
			{
				return component;
			}
		};
	}
}

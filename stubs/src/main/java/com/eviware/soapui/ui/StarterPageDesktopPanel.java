/* Stand-in for the host's view of a starter page: the page in a JavaFX WebView inside a JFXPanel, with the page's handlers as members of its window; a page that cannot be loaded gives way to the bundled backup page. Headless, or when JavaFX cannot start, a plain Swing placeholder shows the page's title and description. */
package com.eviware.soapui.ui;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.ui.desktop.DesktopPanel;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.net.URL;

import javafx.application.Platform;
import javafx.concurrent.Worker;
import javafx.embed.swing.JFXPanel;
import javafx.scene.Scene;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import netscape.javascript.JSObject;

import org.slf4j.LoggerFactory;

public class StarterPageDesktopPanel implements DesktopPanel, Reloadable
{
	private final StarterPage starterPage;
	private final JPanel component = new JPanel( new BorderLayout() );
	private String title;
	private volatile String url;
	private volatile URL backupUrl;
	private volatile WebEngine engine;

	public StarterPageDesktopPanel( StarterPage starterPage )
	{
		this.starterPage = starterPage;
		title = starterPage.getTitle();
		url = String.valueOf( starterPage.getUrl() );
		backupUrl = starterPage.getBackupUrl();
		if( GraphicsEnvironment.isHeadless() || !startWebView() )
			component.add( new JLabel( "<html><h2>" + title + "</h2>" + starterPage.getDescription() + "</html>",
					SwingConstants.CENTER ) );
	}

	private boolean startWebView()
	{
		try
		{
			JFXPanel panel = new JFXPanel();
			Platform.setImplicitExit( false );
			Platform.runLater( () -> {
				WebView view = new WebView();
				engine = view.getEngine();
				engine.getLoadWorker().stateProperty().addListener( ( property, old, state ) -> loaded( state ) );
				panel.setScene( new Scene( view ) );
				load();
			} );
			component.add( panel );
			return true;
		}
		catch( Throwable e )
		{
			LoggerFactory.getLogger( StarterPageDesktopPanel.class ).warn( "JavaFX is not available, the starter page is not shown", e );
			return false;
		}
	}

	private void loaded( Worker.State state )
	{
		if( state == Worker.State.FAILED && backupUrl != null && !backupUrl.toExternalForm().equals( engine.getLocation() ) )
			engine.load( backupUrl.toExternalForm() );
		else if( state == Worker.State.SUCCEEDED )
		{
			JSObject window = ( JSObject )engine.executeScript( "window" );
			starterPage.getJavaScriptHandlers().forEach( window::setMember );
			engine.executeScript( "if( window.starterPageReady ) starterPageReady();" );
		}
	}

	private void load()
	{
		engine.load( url );
	}

	/**
	 * Shows the page; with useBackup a page that cannot be loaded gives way to the backup page.
	 */
	public void navigate( String url, URL backupUrl, boolean useBackup )
	{
		this.url = url;
		this.backupUrl = useBackup ? backupUrl : null;
		if( engine != null )
			Platform.runLater( this::load );
	}

	@Override
	public void reload()
	{
		navigate( url, backupUrl, true );
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

	@Override
	public String getTitle()
	{
		return title;
	}

	@Override
	public ModelItem getModelItem()
	{
		return null;
	}

	@Override
	public JComponent getComponent()
	{
		return component;
	}

	@Override
	public boolean onClose( boolean canCancel )
	{
		return true;
	}
}

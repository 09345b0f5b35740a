/* Stand-in for the host's UI helpers: Swing dialogs, or printed messages when headless. */
package com.eviware.soapui.support;

import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.ready.ModuleDisabledDialog;
import com.eviware.x.dialogs.XDialogs;
import com.eviware.x.impl.swing.SwingDialogs;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.module.ReadyApiDisplayDispatcher;
import com.welvitro.ready.messages.RestartRequestedMessage;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.net.URI;
import java.net.URL;
import java.util.function.Consumer;
import java.util.prefs.Preferences;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class UISupport
{
	private static JFrame mainFrame;
	private static XDialogs dialogs = isHeadless() ? new ConsoleDialogs() : new SwingDialogs( null );
	private static ReadyApiDisplayDispatcher displayDispatcher;

	public static boolean isHeadless()
	{
		return GraphicsEnvironment.isHeadless();
	}

	public static boolean isMac()
	{
		return System.getProperty( "os.name" ).toLowerCase().startsWith( "mac" );
	}

	public static JFrame getMainFrame()
	{
		return mainFrame;
	}

	public static void setMainFrame( JFrame frame )
	{
		mainFrame = frame;
	}

	public static XDialogs getDialogs()
	{
		return dialogs;
	}

	public static void setDialogs( XDialogs xDialogs )
	{
		dialogs = xDialogs;
	}

	public static void showErrorMessage( String message )
	{
		dialogs.showErrorMessage( message );
	}

	public static void showInfoMessage( String message )
	{
		dialogs.showInfoMessage( message, "Information" );
	}

	public static boolean confirm( String question, String title )
	{
		return dialogs.confirm( question, title );
	}

	public static String prompt( String question, String title, String value )
	{
		return dialogs.prompt( question, title, value );
	}

	/**
	 * Shows the dialog and, when the user chose to enable the module, offers a restart.
	 */
	public static void showDialog( ModuleDisabledDialog dialog )
	{
		if( isHeadless() )
			System.out.println( dialog.getTitle() + ": " + dialog.getMessage() + " [no]" );
		else
		{
			dialog.createDialog( mainFrame, dialog.getTitle() ).setVisible( true );
			dialog.closed();
		}
	}

	/**
	 * Asks whether to restart now, and if so requests the restart.
	 */
	public static void promptForRestart( String title )
	{
		if( confirm( "A restart is required for the changes to take effect.\nDo you want to restart now?", title ) )
			ReadyApiCoreModule.getEventBus().post( new RestartRequestedMessage( title ) );
	}

	public static JPanel buildDescription( String title, String description, ImageIcon icon )
	{
		JPanel panel = new JPanel( new BorderLayout() );
		panel.add( new JLabel( "<html><b>" + title + "</b><br>" + description.replace( "\n", "<br>" ) + "</html>", icon, JLabel.LEADING ) );
		panel.setBorder( BorderFactory.createEmptyBorder( 8, 0, 8, 0 ) );
		return panel;
	}

	public static void centerDialog( Window dialog )
	{
		dialog.setLocationRelativeTo( mainFrame );
	}

	/**
	 * The image with its colours scaled by the factor (above 1 brighter).
	 */
	public static Image modifyImageLuminosity( Image image, double factor )
	{
		BufferedImage copy = new BufferedImage( Math.max( 1, image.getWidth( null ) ), Math.max( 1, image.getHeight( null ) ),
				BufferedImage.TYPE_INT_ARGB );
		copy.getGraphics().drawImage( image, 0, 0, null );
		float f = ( float )factor;
		return new RescaleOp( new float[] { f, f, f, 1f }, new float[4], null ).filter( copy, null );
	}

	/**
	 * The dispatcher that the display calls below go to, on the Swing thread.
	 */
	public static void setDisplayDispatcher( ReadyApiDisplayDispatcher dispatcher )
	{
		displayDispatcher = dispatcher;
	}

	public static void displayModule( String moduleId )
	{
		onDispatcher( dispatcher -> dispatcher.activateModuleWithId( moduleId ) );
	}

	/**
	 * Shows the item in the module with the id, or with a null id in the first module that can.
	 */
	public static void displayItem( ModelItem item, String moduleId )
	{
		onDispatcher( dispatcher -> dispatcher.display( item, moduleId ) );
	}

	public static void select( ModelItem item )
	{
		displayItem( item, null );
	}

	public static void selectAndShow( ModelItem item )
	{
		displayItem( item, null );
	}

	private static void onDispatcher( Consumer<ReadyApiDisplayDispatcher> call )
	{
		if( displayDispatcher != null )
			SwingUtilities.invokeLater( () -> call.accept( displayDispatcher ) );
	}

	/**
	 * Shows HTML content in a scrolling dialog of the given size.
	 */
	public static void showExtendedInfo( String title, String description, String content, Dimension size )
	{
		if( isHeadless() )
		{
			System.out.println( title + ": " + ( description == null ? "" : description + "\n" ) + content );
			return;
		}
		JEditorPane pane = new JEditorPane( "text/html", content );
		pane.setEditable( false );
		JScrollPane scrollPane = new JScrollPane( pane );
		scrollPane.setPreferredSize( size );
		JOptionPane.showMessageDialog( mainFrame, description == null ? scrollPane : new Object[] { description, scrollPane }, title,
				JOptionPane.PLAIN_MESSAGE );
	}

	/**
	 * Opens the address in the system browser where there is one, and otherwise shows it.
	 */
	public static void openURL( String url )
	{
		try
		{
			if( !isHeadless() && Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported( Desktop.Action.BROWSE ) )
			{
				Desktop.getDesktop().browse( new URI( url ) );
				return;
			}
		}
		catch( Exception e )
		{
			// no browser to open it: shown below
		}
		showInfoMessage( "Open this address in a web browser: " + url );
	}

	/**
	 * Stores the main window's bounds and state in the user preferences (the settings are saved
	 * before the window closes).
	 */
	public static void saveWindowBoundsAndState()
	{
		if( mainFrame == null )
			return;
		Preferences preferences = Preferences.userNodeForPackage( UISupport.class );
		Rectangle bounds = mainFrame.getBounds();
		preferences.put( "mainWindowBounds", bounds.x + "," + bounds.y + "," + bounds.width + "," + bounds.height );
		preferences.putInt( "mainWindowState", mainFrame.getExtendedState() );
	}

	/**
	 * The item the user picks among the items, proposing value; null when cancelled.
	 */
	public static <T> T selectItem( String question, String title, T[] items, T value )
	{
		return dialogs.selectItem( question, title, items, value );
	}

	/**
	 * The icon of the resource path, or null when there is none.
	 */
	public static ImageIcon createImageIcon( String path )
	{
		URL url = UISupport.class.getResource( path );
		return url == null ? null : new ImageIcon( url );
	}

	public static JLabel buildBigBoldLabel( String text )
	{
		JLabel label = new JLabel( text );
		label.setFont( label.getFont().deriveFont( Font.BOLD, label.getFont().getSize2D() + 4 ) );
		return label;
	}

	/**
	 * The page of the documentation site at the path; the number is the host's link source, which
	 * this build does not track.
	 */
	public static String modifyUrl( String path, int source )
	{
		return "http://www.vendor.example" + path;
	}

	/**
	 * "menu" in the text stands for the platform's menu shortcut key, e.g. "menu Q".
	 */
	public static KeyStroke getKeyStroke( String keyStroke )
	{
		String menu = !isHeadless() && Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx() == InputEvent.META_DOWN_MASK ? "meta" : "ctrl";
		return KeyStroke.getKeyStroke( keyStroke.replace( "menu", menu ) );
	}

	private static class ConsoleDialogs implements XDialogs
	{
		public void showErrorMessage( String message )
		{
			System.err.println( "ERROR: " + message );
		}

		public void showInfoMessage( String message, String title )
		{
			System.out.println( title + ": " + message );
		}

		/**
		 * Without a display nobody answers, so the question is printed and denied.
		 */
		public boolean confirm( String question, String title )
		{
			System.out.println( title + ": " + question + " [no]" );
			return false;
		}

		public String prompt( String question, String title, String value )
		{
			System.out.println( title + ": " + question + " [no answer]" );
			return null;
		}
	}
}

/*
 * Builds white, non-floating toolbars from registered component groups and keeps their action
 * buttons' enabled state in line with the current selection and license state. buildToolBar looks
 * up each group id in the registry, adds its items, puts glue before the last group, adds a trial
 * link for unlicensed modules and re-posts the last selection. Action delegates from every built
 * toolbar go into one shared set, and each event bus handler, run on the Swing thread, recomputes
 * enablement over that whole set. The constructor registers with the event bus, and release clears
 * the set and unregisters.
 */
package com.welvitro.ready.ui.toolbar;

import com.eviware.soapui.SoapUI;
import com.eviware.soapui.model.ModelItem;
import com.eviware.soapui.support.UISupport;
import com.eviware.soapui.support.action.support.AbstractSoapUIAction;
import com.eviware.soapui.support.action.swing.SwingToolbarActionDelegate;
import com.eviware.soapui.support.components.JXToolBar;
import com.google.inject.Inject;
import com.jgoodies.looks.HeaderStyle;
import com.welvitro.ready.core.ReadyApiCoreModule;
import com.welvitro.ready.core.event.ModelItemSelectionMessage;
import com.welvitro.ready.core.module.ReadyApiModule;
import com.welvitro.ready.license.BasicModuleLicenseInfo;
import com.welvitro.ready.license.LicenseManagerServiceFactory;
import com.welvitro.ready.license.action.StartTrialAction;
import com.welvitro.ready.license.events.LicenseLostMessage;
import com.welvitro.ready.license.events.LicenseUpdatedMessage;
import com.welvitro.ready.license.events.ReserveLicenseInstalledMessage;
import com.welvitro.ready.ui.ModuleLicenseMapper;
import com.welvitro.ready.ui.ModuleLicenseState;
import com.welvitro.ready.ui.style.GlobalStyles;
import com.welvitro.ready.ui.style.disabled.LicenseValidator;
import com.welvitro.ready.ui.style.disabled.LicensedButton;
import com.welvitro.ready.ui.style.links.ActivateTrialLink;
import com.welvitro.ready.ui.swinginvoke.SwingInvoke;
import com.welvitro.servicev.event.VirtItemsSelectedMessage;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import javax.annotation.PreDestroy;
import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.border.MatteBorder;

import net.engio.mbassy.listener.Handler;

/**
 * Builds toolbars for Ready! API
 */
public class ReadyApiToolbarBuilder
{
	/**
	 * Field-injected after construction, so the constructor cannot use it.
	 */
	@Inject
	private ReadyApiToolbarComponentRegistry readyApiToolbarComponentRegistry;

	/**
	 * Last selection received from the bus; buildToolBar re-posts it so a new toolbar starts with
	 * matching enablement.
	 */
	private ModelItem currentModelItemSelected;

	/**
	 * Every action delegate added to any toolbar built here; it only grows until release clears
	 * it, and every handler walks all of it.
	 */
	private Set<SwingToolbarActionDelegate> actions = new HashSet<>();
	/**
	 * Group ids whose disabled icons were already brightened, so building the same group again
	 * does not brighten them a second time.
	 */
	private Set<String> toolbarGroupsWithModifiedIcons = new HashSet<String>();

	@Inject
	private StartTrialAction startTrialAction;
	@Inject
	private LicenseManagerServiceFactory licenseManagerServiceFactory;
	@Inject
	private ModuleLicenseMapper moduleLicenseMapper;

	public ReadyApiToolbarBuilder()
	{
		ReadyApiCoreModule.getEventBus().register( this );
	}

	@PreDestroy
	public void release()
	{
		// Called by the lifecycle container through @PreDestroy; after this no events reach the
		// handlers.
		actions.clear();

		ReadyApiCoreModule.getEventBus().unregister( this );
	}

	/**
	 * Stores the selection before recomputing, so later toolbar builds can re-post it.
	 */
	@Handler( priority = 90 )
	@SwingInvoke
	public void handleModelItemSelectionMessage( ModelItemSelectionMessage message )
	{
		this.currentModelItemSelected = message.getItemSelected();
		enableDisableActions();
	}

	/**
	 * This and the license handlers below use nothing from their message; each only triggers a
	 * recompute over all collected delegates.
	 */
	@Handler
	@SwingInvoke
	public void handleMiniVirtSelection( VirtItemsSelectedMessage virtItemsSelectedMessage )
	{
		enableDisableActions();
	}

	@Handler
	@SwingInvoke
	public void handleLicenseUpdated( LicenseUpdatedMessage licenseUpdatedMessage )
	{
		enableDisableActions();
	}

	@Handler
	@SwingInvoke
	public void handleReserveLicenseInstalled( ReserveLicenseInstalledMessage reserveLicenseInstalledMessage)
	{
		enableDisableActions();
    }

	@Handler
	@SwingInvoke
	public void handleLicenseExpired( LicenseLostMessage licenseExpiredMessage )
	{
		enableDisableActions();
	}

	/**
	 * Non-SoapUI actions are enabled exactly when the delegate has a target; SoapUI actions also
	 * refresh their tooltip from the mapping description and are disabled whenever isLicenseValid
	 * is false. Example: a licensed action with a null target is disabled, and an unlicensed one
	 * with a target is disabled too.
	 */
	private void enableDisableActions()
	{
		for( SwingToolbarActionDelegate actionDelegate : actions )
		{
			if( !( actionDelegate.getAction() instanceof AbstractSoapUIAction ) )
			{
				actionDelegate.setEnabled( actionDelegate.getTarget() != null );
				continue;
			}
			actionDelegate.putValue( AbstractAction.SHORT_DESCRIPTION, actionDelegate.getMapping().getDescription() );
			AbstractSoapUIAction<?> action = ( AbstractSoapUIAction )actionDelegate.getAction();

			if( action.isLicenseValid() )
			{
				actionDelegate.setEnabled( actionDelegate.getTarget() != null );
			}
			else
			{
				actionDelegate.setEnabled( false );
			}
		}
	}

	/**
	 * Builds a toolbar with the components of the given groups
	 */
	public JToolBar buildToolBar( ReadyApiModule module, String... groupIds )
	{
		JXToolBar toolBar = createJXToolbar();

		// Glue goes just before the last group's components, pushing that group to the far end.
		// Example: ids A, B, C give A, B, glue, C; a single id gives glue, then that group.
		for( int i = 0; i < groupIds.length; i++ )
		{
			if( i == groupIds.length - 1 )
			{
				toolBar.addGlue();
			}
			addToolbarComponentsForGroup( toolBar, groupIds[ i ], module );
		}
		// The trial link is appended after all groups, so it follows the last group.
		if( moduleLicenseMapper.getLicenseStateForModule( module.getId() ) == ModuleLicenseState.NOT_LICENSED )
		{
			addTrialLinkToToolbar( toolBar, module );
		}

		// re-post the current selection so the toolbar actions are updated
		if( currentModelItemSelected != null )
		{
			// Posting goes through the bus, so this builder's own handler and any other selection
			// listeners run again with the same item, with this builder as the message source.
			ReadyApiCoreModule.getEventBus().post( new ModelItemSelectionMessage( currentModelItemSelected, this ) );
		}

		// draw bottom border of toolbar
		toolBar.setBorder( new MatteBorder( 0, 0, 1, 0, GlobalStyles.defaultBorderColor() ) );

		return toolBar;
	}

	private void addTrialLinkToToolbar( JXToolBar toolBar, ReadyApiModule module )
	{
		// The link has 15 units of space on each side; its trial parameters name the first
		// licensed module mapped to this module.
		toolBar.addSpace( 15 );

		List productList = new ArrayList();
		productList.add( new BasicModuleLicenseInfo ( moduleLicenseMapper.getFirstLicensedModuleForReadyApiModule( module.getId() ) ) );
		final StartTrialAction.Parameters parameters = new StartTrialAction.Parameters( productList );
		toolBar.add( new ActivateTrialLink( ( AbstractSoapUIAction )startTrialAction,
				SoapUI.getWorkspace(), parameters ) );

		toolBar.addSpace( 15 );
	}

	private void addToolbarComponentsForGroup( JXToolBar toolBar, String groupId, final ReadyApiModule module )
	{
		// build the toolbar content
		ToolbarComponentGroup toolbarComponentGroup = readyApiToolbarComponentRegistry.getToolbarComponentGroup( groupId );
		// The registry lookup runs first even for a null id; a null id or a missing group adds
		// nothing.
		if( groupId == null || toolbarComponentGroup == null )
		{
			return;
		}

		SortedSet<ToolbarItem> toolbarComponentGroupItems = toolbarComponentGroup.getToolbarItems();
		for( ToolbarItem toolbarItem : toolbarComponentGroupItems )
		{
			// add space between actions
			toolBar.addRelatedGap();

			final JComponent component = toolbarItem.getComponent();

			// Licensed buttons get two callbacks: the tooltip action starts a trial for the
			// module's first licensed module, and the validator reports invalid only while the
			// module's state is NOT_LICENSED.
			if( component instanceof LicensedButton )
			{
				LicensedButton button = ( LicensedButton )component;

				List productList = new ArrayList();
				productList.add( new BasicModuleLicenseInfo ( moduleLicenseMapper.getFirstLicensedModuleForReadyApiModule( module.getId() ) ) );
				final StartTrialAction.Parameters parameters = new StartTrialAction.Parameters( productList );
				button.setTooltipCallbackAction( new Runnable()
				{
					@Override
					public void run()
					{
						startTrialAction.perform( null, parameters );
					}
				} );

				button.setLicenseValidator( new LicenseValidator()
				{
					@Override
					public boolean isValid()
					{
						// Checked on each call rather than captured once, so it follows license
						// changes made after the toolbar is built.
						if( moduleLicenseMapper.getLicenseStateForModule( module.getId() ) == ModuleLicenseState.NOT_LICENSED )
						{
							return false;
						}
						else
						{
							return true;
						}
					}
				} );
			}

			// Sized before adding: width from the component's preferred width, height from the
			// toolbar's current height, which createJXToolbar set to 35.
			setComponentSize( toolBar, component );

			// make sure we remember which components to enable/disable on changes
			toolBar.add( component );
			// Only items that are also SwingToolbarActionDelegate instances join the set the event
			// handlers update.
			if( toolbarItem instanceof SwingToolbarActionDelegate )
			{
				SwingToolbarActionDelegate delegate = ( SwingToolbarActionDelegate )toolbarItem;
				actions.add( delegate );
			}
		}

		// Runs after all items are added and, thanks to the id set, at most once per group id per
		// builder.
		modifyDisabledIcons( toolbarComponentGroup );
	}

	private void modifyDisabledIcons( ToolbarComponentGroup toolbarComponentGroup )
	{
		if( toolbarGroupsWithModifiedIcons.contains( toolbarComponentGroup.getToolbarGroupId() ) )
		{
			return;
		}
		for( ToolbarItem toolbarItem : toolbarComponentGroup.getToolbarItems() )
		{
			if( toolbarItem.getComponent() instanceof JButton )
			{
				JButton button = ( JButton )toolbarItem.getComponent();
				Icon disabledIcon = button.getDisabledIcon();
				// Only ImageIcon disabled icons are brightened, by a luminosity factor of 1.3;
				// other icon types stay unchanged.
				if( disabledIcon != null && disabledIcon instanceof ImageIcon )
				{
					Image image = ( ( ImageIcon )disabledIcon ).getImage();
					button.setDisabledIcon( new ImageIcon(
							UISupport.modifyImageLuminosity( image, 1.3 ) ) );
				}
			}
		}
		toolbarGroupsWithModifiedIcons.add( toolbarComponentGroup.getToolbarGroupId() );
	}

	/*
	 * Fix all sizes of the component to its preferred width and the toolbar height
	 */
	private void setComponentSize( JXToolBar toolBar, JComponent component )
	{
		// Minimum, preferred and maximum are set to one size so the layout cannot stretch or
		// squeeze the component. Example: preferred width 80 on a toolbar 35 high gives 80x35 for
		// all three.
		Dimension preferredSize = new Dimension( (int)component.getPreferredSize().getWidth(), toolBar.getHeight() );
		component.setPreferredSize( preferredSize );
		component.setMaximumSize( preferredSize );
		component.setMinimumSize( preferredSize );
	}

	private JXToolBar createJXToolbar()
	{
		// paint the toolbar background white
		JXToolBar toolBar = new JXToolBar()
		{
			@Override
			protected void paintComponent( Graphics g )
			{
				// Fills the whole area with white instead of calling super, so no look-and-feel
				// background is painted.
				g.setColor( Color.WHITE );
				g.fillRect( 0, 0, getWidth(), getHeight() );
			}
		};

		// The initial size gives the toolbar a height of 35, which setComponentSize reads before
		// the toolbar has been laid out.
		toolBar.setSize( 500, 35 );
		toolBar.setFloatable( false );
		toolBar.setRollover( true );
		toolBar.putClientProperty( "jgoodies.headerStyle", HeaderStyle.BOTH );

		return toolBar;
	}
}

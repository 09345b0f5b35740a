package com.welvitro.ready.ui.style.disabled;

import java.awt.event.ActionEvent;

import javax.swing.JButton;

/**
 * A button that works only while its licence is valid: without one it refuses its action and runs
 * the tooltip callback instead (e.g. to start a trial).
 */
public class LicensedButton extends JButton
{
	private LicenseValidator licenseValidator;
	private Runnable tooltipCallbackAction;

	public void setLicenseValidator( LicenseValidator licenseValidator )
	{
		this.licenseValidator = licenseValidator;
	}

	public void setTooltipCallbackAction( Runnable tooltipCallbackAction )
	{
		this.tooltipCallbackAction = tooltipCallbackAction;
	}

	public boolean isLicenseValid()
	{
		// A button with no validator counts as licensed and behaves like a plain JButton.
		return licenseValidator == null || licenseValidator.isValid();
	}

	@Override
	public String getToolTipText()
	{
		return isLicenseValid() ? super.getToolTipText() : "This feature needs a licence. Click to start a trial.";
	}

	@Override
	protected void fireActionPerformed( ActionEvent event )
	{
		// Without a licence the action listeners never fire, and if no callback is set the click
		// does nothing.
		if( isLicenseValid() )
			super.fireActionPerformed( event );
		else if( tooltipCallbackAction != null )
			tooltipCallbackAction.run();
	}
}

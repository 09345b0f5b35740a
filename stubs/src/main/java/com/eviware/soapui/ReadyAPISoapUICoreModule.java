/* Stand-in for the host's Guice module of the full product: the core with its settings, the workspace of the data folder, the action registry and the product info. */
package com.eviware.soapui;

import com.eviware.soapui.support.UISupport;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provider;
import com.welvitro.analytics.api.ProductInfo;
import com.welvitro.ready.license.analytics.ReadyApiProductInfo;

public class ReadyAPISoapUICoreModule extends SoapUICoreModule
{
	@Override
	protected void configure()
	{
		super.configure();
		bind( ProductInfo.class ).to( ReadyApiProductInfo.class );
		bind( SoapUICore.class ).to( SoapUIProCore.class );
		bind( SoapUIProCore.class ).toProvider( new CoreProvider() ).asEagerSingleton();
	}

	private static class CoreProvider implements Provider<SoapUIProCore>
	{
		@Inject
		private Injector injector;

		public SoapUIProCore get()
		{
			return new SoapUIProCore( injector, UISupport.isHeadless(), null );
		}
	}
}

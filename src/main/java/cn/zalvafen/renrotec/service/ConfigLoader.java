/*
 * Creates the service's configuration from ConfigManager only when none exists yet, then reads its
 * download flag.
 */
package cn.zalvafen.renrotec.service;

import cn.zalvafen.renrotec.module.common.ConfigManager;

final class ConfigLoader implements Runnable
{
	final SecurityService service;

	ConfigLoader(SecurityService service)
	{
		this.service = service;
	}

	public final void run()
	{
		if (service.configuration == null)
		{
			service.configuration = ConfigManager.createConfiguration(service);
		}
		if (!service.configuration.isDownload())
		{
		}
	}
}

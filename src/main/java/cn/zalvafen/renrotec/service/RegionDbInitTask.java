/*
 * Unpacks the bundled region archive into the databases directory only when regions.db is absent.
 * It then opens the virus database, scans installed packages and stops the service. IO failures
 * are printed and the database steps still run; an opened asset stream is closed whether or not
 * unzipping succeeds.
 */
package cn.zalvafen.renrotec.service;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import renrotec.VirusDatabase;
import renrotec.ZipUtils;

class RegionDbInitTask implements Runnable
{
	final VirusloadService service;

	RegionDbInitTask(VirusloadService s)
	{
		service = s;
	}

	public void run()
	{
		try
		{
			InputStream regionStream = service.getAssets().open("db/regions.bin");
			try
			{
				File regionDir = service.getDatabasePath("regions.db").getParentFile();
				File regionDb = new File(regionDir, "regions.db");
				if (!regionDb.exists())
				{
					ZipUtils.unzip(regionStream, regionDir.getAbsolutePath());
				}
			} finally
			{
				regionStream.close();
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}
		VirusDatabase db = new VirusDatabase(service);
		db.openDatabase();
		db.scanInstalledPackages();
		service.stopSelf();
	}
}

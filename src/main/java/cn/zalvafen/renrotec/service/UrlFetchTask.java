/*
 * Downloads each listed URL in the background and stores every response line through the virus
 * database's insertSampleMd5s. Lines gather in one shared list, flushed whenever it passes 10000
 * entries and again at the end of each URL. For example, 25003 lines are written as 10001, 10001
 * and 5001. A bad URL, an IO error or a non-200 status skips that URL and moves on to the next.
 */
package cn.zalvafen.renrotec.service;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class UrlFetchTask extends AsyncTask<Void, Void, Void>
{
	final AlarmService service;
	private List<String> urls;
	private List<String> results;
 
	public UrlFetchTask(AlarmService s, List urlList)
	{
		service = s;
		urls = urlList;
		results = new ArrayList();
	}

	protected Void fetchAll(Void... params)
	{
		Iterator localIterator = urls.iterator();
		while (true)
		{
			if (!localIterator.hasNext())
			{
				return null;
			}

			URL website;
			String url = (String) localIterator.next();
			try
			{
				website = new URL(url);
				HttpURLConnection connection = (HttpURLConnection) website.openConnection();
				try
				{
				connection.setRequestMethod("GET");
				connection.setReadTimeout(15000);
				if (connection.getResponseCode() == 200)
				{
					BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					try
					{
					while (true)
					{
						String inputLine = in.readLine();
						if (inputLine == null)
						{
							if (results.size() > 10000)
							{
								break;
							}

							// End-of-stream flush of the remainder, called even when the list is
							// empty.
							service.virusDatabase.insertSampleMd5s(results);
							results.clear();

							break;
						}

						// upload in batches of more than 10000 lines
						results.add(inputLine);
						if (results.size() > 10000)
						{
							service.virusDatabase.insertSampleMd5s(results);
							results.clear();
						}
					}

					} finally
					{
						in.close();
					}
				}
				} finally
				{
					connection.disconnect();
				}
			} catch (MalformedURLException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			}

		}
	}

	protected void onFetchFinished(Void results)
	{
		super.onPostExecute(results);
	}

	/**
	 * AsyncTask runs this on a worker thread. onPostExecute then runs on the main thread and only
	 * passes through to the base method.
	 */
	protected Void doInBackground(Void[] params)
	{
		return fetchAll(params);
	}

	protected void onPostExecute(Void results)
	{
		onFetchFinished(results);
	}
}

/*
 * Handles the reply to one cloud md5 query and ends the scan. When the scanner is not cancelled,
 * it fills scanner.infectedList from the query's entries and then sends onEntriesLoaded followed
 * by onScanComplete to the listener. A null reply uses each entry's local state 3 as the infected
 * mark; any other reply is parsed as a list of md5 strings. The lists are shared with
 * VirusScanner2 through package access, so infectedList must already exist when the reply arrives,
 * and startScan creates it.
 */
package cn.zalvafen.renrotec.module.virus;

import java.util.ArrayList;
import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

import org.json.JSONException;

class VirusCloudCallback implements ResultCallback
{
    /**
     * Read for its cancel flag and for the infectedList and allList fields, which are
     * package-private in the scanner.
     */
    final VirusScanner2 scanner;
    private final ArrayList entries;
    private final ScanCallback listener;
    /**
     * Replaced on each reply; matching reads it right after it is set.
     */
    private List<String> infectedMd5s;

    VirusCloudCallback(VirusScanner2 scanner, ArrayList entries, ScanCallback listener)
    {
        super();
        this.scanner = scanner;
        this.entries = entries;
        this.listener = listener;
        infectedMd5s = new ArrayList<String>();
    }

    @Override
    public void onResult(Object result)
    {
        // A cancelled scanner drops the reply without any listener call.
        if (!scanner.isCancelled())
        {
            if (result == null)
            {
                infectedMd5s = new ArrayList<String>();
                ArrayList<InstallAPKEntry> entryList = (ArrayList<InstallAPKEntry>) entries;
                for (InstallAPKEntry app : entryList)
                {
                    if (app.state == 3)
                    {
                        scanner.infectedList.add(app);
                    }
                }
                // The total is the size of allList, not of entries; when the query came through
                // scanCloud or resumeScan, both are the same list.
                listener.onEntriesLoaded(scanner.infectedList, scanner.allList.size());
                listener.onScanComplete();
            }
            else
            {
                try
                {
                    // An app counts as infected when its md5 is in the returned list. A JSON error
                    // falls back to the local verdict, state 3.
                    infectedMd5s = ResponseParser.parseMd5List(result);
                    ArrayList<InstallAPKEntry> entryList = (ArrayList<InstallAPKEntry>) entries;
                    for (InstallAPKEntry app : entryList)
                    {
                        // contains is a linear search for each entry, so 300 md5s checked against
                        // 500 entries is up to 150000 string compares.
                        if (infectedMd5s.contains(app.md5))
                        {
                            scanner.infectedList.add(app);
                        }
                    }
                }
                catch (JSONException e)
                {
                    for (InstallAPKEntry app : (ArrayList<InstallAPKEntry>) entries)
                    {
                        if (app.state == 3)
                        {
                            scanner.infectedList.add(app);
                        }
                    }
                }
                listener.onEntriesLoaded(scanner.infectedList, scanner.allList.size());
                listener.onScanComplete();
            }
        }
    }
}

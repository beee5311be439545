/*
 * Handles the reply to one batch of a cloud query that was split because it held more than 300
 * md5s. Matches from the batch are added to scanner.infectedList. The md5s still to send,
 * pendingList, go back to queryCloudInBatches, which either sends the next batch with a new
 * callback of this kind or, once at most 300 remain, sends a last query whose VirusCloudCallback
 * reports the results. A null or unparsable reply ends the chain at once with the local state 3
 * verdict and reports completion.
 */
package cn.zalvafen.renrotec.module.virus;

import java.util.ArrayList;
import java.util.List;

import renrotec.ResponseParser;
import renrotec.ResultCallback;

class VirusCloudFallbackCallback implements ResultCallback
{
    final VirusScanner2 scanner;
    /**
     * The list queryCloudInBatches has already trimmed of this batch, so it holds only the md5s
     * not yet sent.
     */
    private final List pendingList;
    private final ArrayList entries;
    private final ScanCallback listener;
    private List<String> infectedMd5s;

    VirusCloudFallbackCallback(VirusScanner2 scanner, ArrayList entries, List pendingList, ScanCallback listener)
    {
        super();
        this.scanner = scanner;
        this.entries = entries;
        this.pendingList = pendingList;
        this.listener = listener;
        infectedMd5s = new ArrayList<String>();
    }

    @Override
    public void onResult(Object result)
    {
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
                listener.onEntriesLoaded(scanner.infectedList, scanner.allList.size());
                listener.onScanComplete();
            }
            else
            {
                try
                {
                    infectedMd5s = ResponseParser.parseMd5List(result);
                    ArrayList<InstallAPKEntry> entryList = (ArrayList<InstallAPKEntry>) entries;
                    // Every reply is checked against the whole entries list, because a batch
                    // carries md5s only and not which entries they came from.
                    for (InstallAPKEntry app : entryList)
                    {
                        if (infectedMd5s.contains(app.md5))
                        {
                            scanner.infectedList.add(app);
                        }
                    }
                }
                catch (Exception e)
                {
                    // A response that cannot be parsed is taken as a null one.
                    onResult(null);
                    return;
                }
                // Passes pendingList as the md5 list and entries as the apps, which continues the
                // chain. No listener call happens on this path, so onScanComplete comes only from
                // the final query or from a null reply.
                scanner.queryCloudInBatches(pendingList, entries, listener);
            }
        }
    }
}

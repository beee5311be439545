/*
 * Shows the result of a virus scan from lists carried in the launching Intent, and lets the user
 * remove flagged apps or files. onCreate reads those lists and adds to virusEntries any normal
 * entry whose md5 is in the md5 list. It then sets the counts and first layout, and registers a
 * package-update receiver that onDestroy unregisters. Tapping a count row opens a detail list and
 * sets showingResult to false; the back key or updateResultView returns to the summary. The kill
 * button, or back from the summary, saves a ScanRecord through VirusManager.
 */
package cn.zalvafen.renrotec.ui.virus;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.module.virus.InstallAPKEntry;
import cn.zalvafen.renrotec.module.virus.ScanRecord;
import cn.zalvafen.renrotec.module.virus.VirusManager;
import cn.zalvafen.renrotec.support.TitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import renrotec.ActivityStack;
import renrotec.CacheFiles;
import renrotec.InstallApkDao;

public class ScanFinishedActivity extends Activity implements View.OnClickListener {
   private Boolean pendingResume = false;
   private LinearLayout fakeClearLayout;
   ListView uninstallListView;
   private TextView scanTypeText;
   private TextView keyItemCountsText;
   private LinearLayout uninstallItemLayout;
   private LinearLayout normalItemLayout;
   private FrameLayout normalVirusLayout;
   private FrameLayout dangerVirusLayout;
   private LinearLayout virusCountLayout;
   private LinearLayout pseudoResultLayout;
   TextView virusCountText;
   private Button killButton;
   private TextView promptText;
   Button fastKillButton;
   Button fakeFastKillButton;
   LinearLayout clearLayout;
   ListView uninstallListView1;
   TextView pseudoSizeText;
   private ListView fakeListView;
   private TitleBar titleBar;
   ArrayList<InstallAPKEntry> pseudoEntries;
   ArrayList<String> md5List;
   List<InstallAPKEntry> scanEntries;
   private ArrayList<InstallAPKEntry> whiteEntries;
   private ArrayList<InstallAPKEntry> normalEntries;
   private ArrayList<InstallAPKEntry> dangerEntries;
   private ArrayList<InstallAPKEntry> installEntries;
   ArrayList<InstallAPKEntry> pseudoCopy;
   ArrayList<InstallAPKEntry> virusEntries;
   private ArrayList<InstallAPKEntry> cachedEntries;
   private ArrayList<InstallAPKEntry> selectedEntries;
   InstallApkAdapter virusAdapter;
   FakeItemAdapter pseudoAdapter;
   private int virusCount;
   private int pseudoCount;
   private int installedCount;
   private int preScanCount;
   private int scanMode;
   private int pendingCount = 0;
   private int whiteCount;
   /**
    * Set to true once a system uninstall screen has been started by uninstallApp.
    */
   Boolean uninstallRequested = false;
   private String takesTime;
   private VirusManager virusManager;
   /**
    * True while the summary panel is shown. A count row sets it to false when it opens a detail
    * list, which makes the back key restore the summary instead of leaving.
    */
   boolean showingResult = true;
   View.OnClickListener leftButtonListener = new ScanFinishedClickListener(this);
   View.OnClickListener rightButtonListener = new ScanSettingClickListener(this);
   Object cloudResult;
   /**
    * Registered in onCreate for the package-update action and unregistered in onDestroy, so it
    * lives only as long as this activity.
    */
   BroadcastReceiver packageReceiver = new PackageUpdateReceiver(this);
   /**
    * Both counts are refreshed from the current list sizes each time updateResultView runs.
    */
   int pseudoEntryCount;
   int virusEntryCount;
   TranslateAnimation slideInAnimation;
   TranslateAnimation slideOutAnimation;

   @SuppressLint({"NewApi"})
   public void scanInstalledApps() {
      PackageManager pm = this.getPackageManager();
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
      if(this.virusCount > 0) {
         Iterator<InstallAPKEntry> entries = this.installEntries.iterator();

         while(entries.hasNext()) {
            entries.next();
         }
      }

   }

   /**
    * The uninstall itself happens in the system screen this starts, so the method returns before
    * the package is gone, or even if the user cancels.
    */
   public void uninstallApp(String packname) {
      Uri packageURI = Uri.parse("package:" + packname);
      //获取包URI对象
      Intent i = new Intent("android.intent.action.DELETE", packageURI);
      //加载Intent要使用的Uri对象
      this.startActivity(i);
      //启动调用系统的卸载的activity来执行卸载操作
      this.uninstallRequested = Boolean.valueOf(true);
   }

   /**
    * Builds a record from the current counts and stores it through a fresh VirusManager. Both exit
    * paths call it: the kill button and back from the summary.
    */
   public void saveScanRecord() {
      ScanRecord record = new ScanRecord();
      record.count = this.virusCount;
      int outApkCount = this.installEntries.size();
      // Adds the number of stored apps whose virus flag is 3, as reported by InstallApkDao.
      int savedVirusCount = InstallApkDao.getInstance(this).getAppsByVirusFlag(3).size();
      // With preScanCount at its default 0, five install entries that have a path plus two stored
      // apps with flag 3 give a type of 7.
      record.type = this.installedCount - this.preScanCount + savedVirusCount;
      // A scanMode of 1 names the record as a quick scan and any other value as a full scan.
      // onCreate defaults scanMode to 1 when the Intent omits it.
      if(this.scanMode == 1) {
         record.name = this.getString(R.string.speedscan);
      } else {
         record.name = this.getString(R.string.scanall);
      }

      SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd   HH:mm:ss");
      // The path field receives the current local time, formatted with the pattern above.
      record.path = formatter.format(new Date());
      this.virusManager = new VirusManager(this.getApplicationContext());
      this.virusManager.saveRecord(record);
   }

   /**
    * Restores the summary panel. The three blocks below run in order, so later ones override
    * earlier ones. For example, with 2 pseudo entries and 3 viruses the first block is skipped,
    * the second sets the pseudo prompt and a virus text of 0, and the third replaces them with the
    * virus prompt and "3".
    */
   public void updateResultView() {
      this.showingResult = true;
      this.pseudoEntryCount = this.pseudoEntries.size();
      this.virusEntryCount = this.virusEntries.size();
      // Nothing flagged: every detail view is hidden and the normal, non-danger panel is shown
      // with both counts.
      if(this.pseudoEntryCount <= 0 && this.virusEntryCount <= 0) {
         this.uninstallItemLayout.setVisibility(View.GONE);
         this.uninstallListView.setVisibility(View.GONE);
         this.uninstallListView1.setVisibility(View.GONE);
         this.fastKillButton.setVisibility(View.GONE);
         this.fakeListView.setVisibility(View.GONE);
         this.fakeClearLayout.setVisibility(View.GONE);
         this.fakeFastKillButton.setVisibility(View.GONE);
         this.clearLayout.setVisibility(View.GONE);
         this.dangerVirusLayout.setVisibility(View.GONE);
         this.normalVirusLayout.setVisibility(View.VISIBLE);
         this.normalItemLayout.setVisibility(View.VISIBLE);
         this.killButton.setVisibility(View.VISIBLE);
         this.virusCountText.setText(new StringBuilder(String.valueOf(this.virusEntryCount)).append(this.getString(R.string.entries)).toString());
         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoEntryCount)).append(this.getString(R.string.entries)).toString());
      }

      // Pseudo entries only so far: the virus count is shown as 0 here. When virusEntryCount is
      // also above zero, the next block overwrites it.
      if(this.pseudoEntryCount > 0) {
         this.normalVirusLayout.setVisibility(View.GONE);
         this.uninstallItemLayout.setVisibility(View.GONE);
         this.uninstallListView.setVisibility(View.GONE);
         this.uninstallListView1.setVisibility(View.GONE);
         this.fastKillButton.setVisibility(View.GONE);
         this.fakeListView.setVisibility(View.GONE);
         this.fakeClearLayout.setVisibility(View.GONE);
         this.fakeFastKillButton.setVisibility(View.GONE);
         this.clearLayout.setVisibility(View.GONE);
         this.promptText.setText(R.string.fake_phonevirus_scan_unsafe_tips);
         this.dangerVirusLayout.setVisibility(View.VISIBLE);
         this.normalItemLayout.setVisibility(View.VISIBLE);
         this.killButton.setVisibility(View.VISIBLE);
         this.virusCountText.setText(new StringBuilder(String.valueOf(0)).append(this.getString(R.string.entries)).toString());
         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoEntryCount)).append(this.getString(R.string.entries)).toString());
      }

      // Runs last, so when viruses exist their prompt text and count take precedence over the
      // pseudo block.
      if(this.virusEntryCount > 0) {
         this.uninstallItemLayout.setVisibility(View.GONE);
         this.uninstallListView.setVisibility(View.GONE);
         this.uninstallListView1.setVisibility(View.GONE);
         this.fastKillButton.setVisibility(View.GONE);
         this.fakeListView.setVisibility(View.GONE);
         this.fakeClearLayout.setVisibility(View.GONE);
         this.fakeFastKillButton.setVisibility(View.GONE);
         this.clearLayout.setVisibility(View.GONE);
         this.promptText.setText(R.string.phonevirus_scan_unsafe_tips);
         this.normalVirusLayout.setVisibility(View.GONE);
         this.dangerVirusLayout.setVisibility(View.VISIBLE);
         this.normalItemLayout.setVisibility(View.VISIBLE);
         this.killButton.setVisibility(View.VISIBLE);
         this.virusCountText.setText(new StringBuilder(String.valueOf(this.virusEntryCount)).append(this.getString(R.string.entries)).toString());
         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoEntryCount)).append(this.getString(R.string.entries)).toString());
      }

   }

   public void onClick(View v) {
      switch (v.getId()) {
         // onClick runs on the UI thread, so runOnUiThread runs the runnable at once, after the
         // record is saved and before finish is called.
         case R.id.btn_kill: {
            this.saveScanRecord();
            this.runOnUiThread(new PendingScanRunnable(this, ActivityStack.getInstance()));
            this.finish();
            break;
         }
         case R.id.btn_fast_ivirus: {
            // Entries with an empty path are installed packages and get the system uninstall
            // screen; others are files, deleted at their path. Each package entry starts its own
            // uninstall screen, so several can stack up.
            Iterator virusIterator = this.virusEntries.iterator();
            InstallAPKEntry virusEntry;
            while(virusIterator.hasNext()) {
               virusEntry = (InstallAPKEntry)virusIterator.next();
               if(TextUtils.isEmpty(virusEntry.path)) {
                  this.uninstallApp(virusEntry.packageName);
                  if(this.virusEntries.size() == 0) {
                     this.updateResultView();
                  }
               } else {
                  CacheFiles.deleteFileAtPath(virusEntry.path);
               }
            }
            break;
         }
         // Opens the virus detail list only when there is at least one virus. virusAdapter is
         // created in onCreate only when virusCount is above zero.
         case R.id.scan_result_virus_count: {
            if(this.virusEntries.size() != 0) {
               this.showingResult = false;
               this.normalItemLayout.setVisibility(View.GONE);
               this.normalVirusLayout.setVisibility(View.GONE);
               this.uninstallItemLayout.setVisibility(View.VISIBLE);
               this.uninstallListView.setVisibility(View.VISIBLE);
               this.fastKillButton.setVisibility(View.VISIBLE);
               this.killButton.setVisibility(View.GONE);
               this.clearLayout.setVisibility(View.VISIBLE);
               this.promptText.setText(R.string.phonevirus_scan_unsafe_tips);
               this.uninstallListView.setAdapter(this.virusAdapter);
            }
            break;
         }
         // Same split as the virus button, but for pseudo entries. The pseudo list and clear area
         // are also kept visible, and pseudoAdapter is notified after each uninstall is started.
         case R.id.fake_btn_fast_ivirus: {
            Iterator pseudoIterator = this.pseudoEntries.iterator();
            InstallAPKEntry entry;
            while(pseudoIterator.hasNext()) {
               entry = (InstallAPKEntry)pseudoIterator.next();
               if(TextUtils.isEmpty(entry.path)) {
                  this.fakeFastKillButton.setVisibility(View.VISIBLE);
                  this.clearLayout.setVisibility(View.VISIBLE);
                  this.uninstallApp(entry.packageName);
                  this.pseudoAdapter.notifyDataSetChanged();
                  if(this.pseudoEntries.size() == 0) {
                     this.updateResultView();
                  }
               } else {
                  CacheFiles.deleteFileAtPath(entry.path);
               }
            }
            break;
         }
         case R.id.virus_scan_result_pseudo: {
            // The virus list is hidden first, even when the pseudo list is empty and the rest of
            // this case is skipped.
            this.uninstallListView.setVisibility(View.GONE);
            if(this.pseudoEntries.size() != 0) {
               this.showingResult = false;
               this.normalItemLayout.setVisibility(View.GONE);
               this.normalVirusLayout.setVisibility(View.GONE);
               this.uninstallItemLayout.setVisibility(View.VISIBLE);
               this.uninstallListView.setVisibility(View.GONE);
               this.fastKillButton.setVisibility(View.GONE);
               this.fakeListView.setVisibility(View.VISIBLE);
               this.fakeClearLayout.setVisibility(View.VISIBLE);
               this.fakeFastKillButton.setVisibility(View.VISIBLE);
               this.clearLayout.setVisibility(View.VISIBLE);
               this.promptText.setText(R.string.fake_phonevirus_scan_unsafe_tips);
               this.fakeListView.setAdapter(this.pseudoAdapter);
            }
            break;
         }


      }

   }


   /**
    * Order matters here: the Intent lists are read and merged first, the counts are taken from the
    * merged lists, and only then are the views set from those counts.
    */
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      this.pseudoCopy = new ArrayList();
      this.dangerEntries = new ArrayList();
      this.virusEntries = new ArrayList();
      this.scanEntries = new ArrayList();
      this.cachedEntries = new ArrayList();
      this.selectedEntries = new ArrayList();
      this.md5List = new ArrayList();
      this.normalEntries = new ArrayList();


      Intent i = this.getIntent();
      this.scanMode = i.getIntExtra("modeflag", 1);
      // md5List and the parcelable lists below are replaced by the Intent extras. Each is used
      // later without a null check, so the launching Intent must supply all of them.
      this.md5List = i.getStringArrayListExtra("listMd5");
      this.installEntries = i.getParcelableArrayListExtra("InstallAPKEntry");
      this.pseudoEntries = i.getParcelableArrayListExtra("pseudoNum");
      this.whiteEntries = i.getParcelableArrayListExtra("whiteNum");
      this.virusEntries = i.getParcelableArrayListExtra("virus_Num");
      this.normalEntries = i.getParcelableArrayListExtra("normal_list");
      // Adds the non-empty md5 of each virus entry to md5List, so the normal-entry check below
      // also matches hashes of viruses found in this scan.
      Iterator<InstallAPKEntry> entryIterator = this.virusEntries.iterator();

      while(entryIterator.hasNext()) {
         InstallAPKEntry virusEntry = entryIterator.next();
         if(!TextUtils.isEmpty(virusEntry.md5)) {
            this.md5List.add(virusEntry.md5);
         }
      }

      entryIterator = this.normalEntries.iterator();

      // normal entries whose md5 is known as a virus are counted as viruses too
      while(entryIterator.hasNext()) {
         InstallAPKEntry normalEntry = entryIterator.next();
         if(this.md5List.contains(normalEntry.md5)) {
            this.virusEntries.add(normalEntry);
         }
      }
      // pseudoCopy keeps the pseudo entries as they were when the screen opened.
      this.pseudoCopy.addAll(this.pseudoEntries);
      // The number of scanned items falls back to 100 when the extra is missing and is only used
      // for the key-item count text.
      int entryCount = i.getIntExtra("entrycount", 100);
      this.takesTime = i.getStringExtra("takesTime");
      IntentFilter packageUpdateFilter = new IntentFilter();
      packageUpdateFilter.addAction("cn.zalvafen.renrotec.PACKAGE_UPDATE");
      this.registerReceiver(this.packageReceiver, packageUpdateFilter);
      this.setContentView(R.layout.te_child_scan_result);
      this.scanTypeText = (TextView)this.findViewById(R.id.idscanType);
      this.normalVirusLayout = (FrameLayout)this.findViewById(R.id.scan_normal_virus);
      this.dangerVirusLayout = (FrameLayout)this.findViewById(R.id.scan_danger_virus);
      this.virusCountLayout = (LinearLayout)this.findViewById(R.id.scan_result_virus_count);
      this.virusCountLayout.setOnClickListener(this);
      this.uninstallItemLayout = (LinearLayout)this.findViewById(R.id.scan_uninstall_item);
      this.normalItemLayout = (LinearLayout)this.findViewById(R.id.scan_normal_item);
      this.pseudoResultLayout = (LinearLayout)this.findViewById(R.id.virus_scan_result_pseudo);
      this.pseudoResultLayout.setOnClickListener(this);
      this.keyItemCountsText = (TextView)this.findViewById(R.id.keyitmecounts);
      this.titleBar = (TitleBar)this.findViewById(R.id.tb);
      this.uninstallListView = (ListView)this.findViewById(R.id.virus_uninstall_listview);
      this.uninstallListView1 = (ListView)this.findViewById(R.id.virus_uninstall_listview1);
      this.fakeListView = (ListView)this.findViewById(R.id.fake_uninstall_listview);
      this.pseudoSizeText = (TextView)this.findViewById(R.id.tv_virus_scan_app_pseudo_size);
      this.promptText = (TextView)this.findViewById(R.id.tv_prompt);
      this.fakeClearLayout = (LinearLayout)this.findViewById(R.id.virus_scan_fake_result_clear_layout);
      this.clearLayout = (LinearLayout)this.findViewById(R.id.virus_scan_result_clear);
      this.fakeFastKillButton = (Button)this.findViewById(R.id.fake_btn_fast_ivirus);
      this.fakeFastKillButton.setOnClickListener(this);
      this.virusCountText = (TextView)this.findViewById(R.id.virus_count);
      this.killButton = (Button)this.findViewById(R.id.btn_kill);
      this.killButton.setOnClickListener(this);
      this.virusManager = new VirusManager(this.getApplicationContext());
      this.fastKillButton = (Button)this.findViewById(R.id.btn_fast_ivirus);
      // Counted after the md5 merge, so virusCount includes normal entries promoted to viruses.
      this.virusCount = this.virusEntries.size();
      this.whiteCount = this.whiteEntries.size();
      this.pseudoCount = this.pseudoEntries.size();
      this.keyItemCountsText.setText(this.getString(R.string.virus_counts_items, new Object[]{Integer.valueOf(entryCount)}));
      this.fastKillButton.setOnClickListener(this);
      this.titleBar.setLeftButtonShow(this.leftButtonListener);
      this.titleBar.setRightButtonShow(this.getString(R.string.Settings), this.rightButtonListener);

      // installedCount counts only install entries that have a non-null path. saveScanRecord uses
      // it.
      for(InstallAPKEntry installEntry : this.installEntries) {
         if(installEntry.path != null) {
            ++this.installedCount;
         }
      }

      // The pseudo block below runs after this one, so its settings win. With 2 viruses and 0
      // pseudo entries, fastKillButton ends hidden and the scan-type text is set.
      if(this.virusCount <= 0) {
         this.killButton.setVisibility(View.VISIBLE);
         this.fastKillButton.setVisibility(View.GONE);
         this.uninstallListView.setVisibility(View.GONE);
         if(this.scanMode == 1) {
            this.scanTypeText.setText(this.getString(R.string.speedscan));
         } else {
            this.scanTypeText.setText((new StringBuilder(String.valueOf(this.getString(R.string.scanType)))).append(this.getString(R.string.scanall)).toString());
         }

         this.virusCountText.setText(new StringBuilder(String.valueOf(this.virusCount)).append(this.getString(R.string.entries)).toString());
      } else {
         this.promptText.setText(R.string.phonevirus_scan_unsafe_tips);
         this.virusCountText.setText(new StringBuilder(String.valueOf(this.virusCount)).append(this.getString(R.string.entries)).toString());
         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoCount)).append(this.getString(R.string.entries)).toString());
         this.normalVirusLayout.setVisibility(View.GONE);
         this.dangerVirusLayout.setVisibility(View.VISIBLE);
         this.fastKillButton.setVisibility(View.VISIBLE);
         this.killButton.setVisibility(View.VISIBLE);
         this.virusAdapter = new InstallApkAdapter(this, this, this.virusEntries);
      }

      if(this.pseudoCount <= 0) {
         this.killButton.setVisibility(View.VISIBLE);
         this.fastKillButton.setVisibility(View.GONE);
         this.fakeListView.setVisibility(View.GONE);
         if(this.scanMode == 1) {
            this.scanTypeText.setText(this.getString(R.string.speedscan));
         } else {
            this.scanTypeText.setText((new StringBuilder(String.valueOf(this.getString(R.string.scanType)))).append(this.getString(R.string.scanall)).toString());
         }

         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoCount)).append(this.getString(R.string.entries)).toString());
      } else {
         this.pseudoSizeText.setText(new StringBuilder(String.valueOf(this.pseudoCount)).append(this.getString(R.string.entries)).toString());
         this.normalVirusLayout.setVisibility(View.GONE);
         this.dangerVirusLayout.setVisibility(View.VISIBLE);
         this.fastKillButton.setVisibility(View.VISIBLE);
         this.killButton.setVisibility(View.VISIBLE);
         this.promptText.setText(R.string.fake_phonevirus_scan_unsafe_tips);
         this.pseudoAdapter = new FakeItemAdapter(this, this, this.pseudoEntries);
      }

      // When both kinds are present, the virus prompt replaces the pseudo prompt set just above.
      if(this.virusCount > 0 && this.pseudoCount > 0) {
         this.promptText.setText(R.string.phonevirus_scan_unsafe_tips);
      }

      this.scanInstalledApps();
   }

   protected void onDestroy() {
      super.onDestroy();
      // Pairs with registerReceiver in onCreate. The list fields are cleared only after the
      // receiver is unregistered.
      this.unregisterReceiver(this.packageReceiver);
      this.pseudoEntries = null;
      this.whiteEntries = null;
      this.dangerEntries = null;
      this.virusEntries = null;
      this.scanEntries = null;
      this.cachedEntries = null;
      this.selectedEntries = null;
      this.installEntries = null;
   }

   /**
    * Back from a detail list returns to the summary and consumes the key. Back from the summary
    * saves a scan record, then lets default handling close the activity.
    */
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(!this.showingResult) {
               this.updateResultView();
               return true;
            }

            this.saveScanRecord();
         }

         return super.onKeyDown(keyCode, event);
      } else {
         return super.onKeyDown(keyCode, event);
      }
   }

   protected void onResume() {
      super.onResume();
      if(this.pendingResume.booleanValue()) {
         this.pendingResume = Boolean.valueOf(false);
      }

   }
}

/*
 * Turns each pushed message into stored data and a notification. getMessage first reads the
 * message type into service.pullType, then parses the body for that type. Types 1 and 2 copy virus
 * name and type into service fields. Types 3 to 5 write week or month report values into the
 * service's CloudConfig store, which ReportMonthFragment reads. Each case also sets title and
 * detail, and only a parse without JSONException reaches updateNotification.
 */
package cn.zalvafen.renrotec.sdk.service;

import cn.com.veltavia.renrotec.R;

import java.util.ArrayList;
import java.util.List;

import renrotec.CloudResultParser;
import renrotec.VirusRecord;

import org.androidpn.client.NotificationListen;
import org.json.JSONException;

class NotificationPullListener implements NotificationListen {

	final NofificationPullService service;
	
	NotificationPullListener(NofificationPullService service) {
		this.service = service;
	}		
	
	@Override
	public void getMessage(String apiKey, String notification) {
		try {
			// pullType is written before the body is parsed, so a failed parse still changes it
			// even though no notification is posted. An unknown type matches no case and posts
			// with the previous title and detail.
			service.pullType = CloudResultParser.parseMessageType(notification);
			switch(service.pullType) {
				case 1:
					List<VirusRecord> virusRecords = new ArrayList<VirusRecord>();
					virusRecords = CloudResultParser.parseVirusInfo(notification);
					// Each record overwrites the fields, so only the last one is kept; an empty
					// list leaves the values from an earlier message.
					for(VirusRecord itemData:virusRecords){
						service.virusType = itemData.getVirusType();
						service.virusName = itemData.getVirusName();
		            }					
					service.title = service.getString(R.string.clonud_virus_attack);
					service.detail = service.getString(R.string.clonud_virus_attack_detail);
					break;
				case 2:
					List<VirusRecord> virusReport = new ArrayList<VirusRecord>();
					virusReport = CloudResultParser.parseVirusReport(notification);
					for(VirusRecord itemData:virusReport){
						service.virusType = itemData.getVirusType();
						service.virusName = itemData.getVirusName();
		            }		
					service.title = service.getString(R.string.clonud_virus_attack_vip);
					service.detail = service.getString(R.string.clonud_virus_attack_detail);
					break;
				case 3:
					List<VirusRecord> virusCount = new ArrayList<VirusRecord>();
					virusCount = CloudResultParser.parseVirusCount(notification);
					// Week count, time and virus are overwritten per record, so the store ends up
					// holding the last record's values.
					for(VirusRecord itemData:virusCount){
						int count = itemData.getCount();
						String weekTime = itemData.getTime();
						String weekVirus = itemData.getVirusName();
						service.reportStore.setWeekCount(count);
						service.reportStore.setWeekTime(weekTime);
						service.reportStore.setWeekVirus(weekVirus);
		            }
					service.title = service.getString(R.string.clonud_virus_attack_week);
					service.detail = service.getString(R.string.clonud_virus_attack_detail);
					break;
				case 4:
					List<VirusRecord> contentList = new ArrayList<VirusRecord>();
					contentList = CloudResultParser.parseContentList(notification);
					for(VirusRecord itemData:contentList){
						String weekTime = itemData.getTime();
						String weekVirus = itemData.getVirusType();
						service.reportStore.setWeekTime(weekTime);
						service.reportStore.setWeekVirus(weekVirus);
						// Type 4 is the no-attack weekly report, so the stored count is reset to 0
						// for every record.
						service.reportStore.setWeekCount(0);
		            }
					service.title = service.getString(R.string.clonud_no_virus_attack_week);
					service.detail = service.getString(R.string.clonud_virus_attack_detail);
					break;
				case 5:
					List<VirusRecord> contentNews = new ArrayList<VirusRecord>();
					contentNews = CloudResultParser.parseSecurityEvents(notification);
					for (VirusRecord itemData : contentNews) {
						String monthTime = itemData.getMonthTime();
						int monthCount = itemData.getCount();
						String news = itemData.getNews();
						String virus = itemData.getMonthVirus();
						service.reportStore.setMonthTime(monthTime);
						service.reportStore.setMonthCount(monthCount);
						service.reportStore.setMonthVirus(virus);
						service.reportStore.setNews(news);
					}
					service.title = service.getString(R.string.clonud_virus_attack_month);
					service.detail = service.getString(R.string.clonud_virus_attack_detail);
					break;
			}
		} catch(JSONException e){
			e.printStackTrace();
			return;
		}
		service.updateNotification();
	}
}

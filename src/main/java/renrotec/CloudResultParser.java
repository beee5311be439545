/*
 * Turns one JSON message, given as any object whose toString is JSON text, into a single-element
 * list of VirusRecord or into its type number. Each method reads date, imsi and type at the top
 * level, plus its own fields under the content object. Missing keys or text that is not an object
 * throw JSONException. A type or count that is not an integer string throws NumberFormatException
 * instead.
 */
package renrotec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudResultParser {

    /**
     * Needs a top-level Category key with a capital C, plus content.detail and content.virusname.
     */
    public static List<VirusRecord> parseVirusInfo(Object actionObj) throws JSONException {
        List<VirusRecord> recordList = new ArrayList<VirusRecord>();      
        JSONObject data =null;        
            // actionObj must be non-null, because toString is called on it directly.
            data = new JSONObject(actionObj.toString());           
            String date = data.getString("date");
            String imsi = data.getString("imsi");
            // type arrives as a string, such as "3", and is parsed to 3.
            int type = Integer.parseInt(data.getString("type"));
            String category=data.getString("Category");
            JSONObject content = data.getJSONObject("content");
            String detail = content.getString("detail");
            String virusName = content.getString("virusname");        
            VirusRecord vr = new VirusRecord(detail,virusName,date,type,category,imsi);
            recordList.add(vr);           
        
        return recordList;
    }
    
    
    /**
     * Reads exactly the same keys as parseVirusInfo and builds the same kind of record.
     */
    public static List<VirusRecord> parseVirusReport(Object actionObj) throws JSONException {
        List<VirusRecord> recordList = new ArrayList<VirusRecord>();      
        JSONObject data =null;        
            data = new JSONObject(actionObj.toString());           
            String date = data.getString("date");
            String imsi = data.getString("imsi");
            int type = Integer.parseInt(data.getString("type"));
            String category=data.getString("Category");
            JSONObject content = data.getJSONObject("content");
            String detail = content.getString("detail");
            String virusName = content.getString("virusname");        
            VirusRecord vr = new VirusRecord(detail,virusName,date,type,category,imsi);
            recordList.add(vr);           
        
        return recordList;
    }
    
    
    /**
     * No Category here; content.count is parsed to an int and passed with the virus name.
     */
    public static List<VirusRecord> parseVirusCount(Object actionObj) throws JSONException {
        List<VirusRecord> recordList = new ArrayList<VirusRecord>();      
        JSONObject data =null;       
            data = new JSONObject(actionObj.toString());          
            String date = data.getString("date");
            String imsi = data.getString("imsi");
            int type = Integer.parseInt(data.getString("type"));           
            JSONObject content = data.getJSONObject("content");
            int count = Integer.parseInt(content.getString("count"));
            String virusName = content.getString("virusname");        
            VirusRecord vr = new VirusRecord(count,virusName,date,type,imsi);
            recordList.add(vr);           
        
        return recordList;
    }
    
    
    /**
     * Needs only content.content besides the common keys.
     */
    public static List<VirusRecord> parseContentList(Object actionObj) throws JSONException {
        List<VirusRecord> recordList = new ArrayList<VirusRecord>();      
        JSONObject data =null;       
            data = new JSONObject(actionObj.toString());            
            String date = data.getString("date");
            String imsi = data.getString("imsi");
            int type = Integer.parseInt(data.getString("type"));           
            JSONObject content = data.getJSONObject("content");
            String contentText = content.getString("content");            
            VirusRecord vr = new VirusRecord(contentText,date,type,imsi);
            recordList.add(vr);         
        
        return recordList;
    }
    
    
    /**
     * Needs content.count, securityEventArr, securityNews and yearMonth.
     */
    public static List<VirusRecord> parseSecurityEvents(Object actionObj) throws JSONException {
        List<VirusRecord> recordList = new ArrayList<VirusRecord>();      
        JSONObject data =null;        
            data = new JSONObject(actionObj.toString());           
            String date = data.getString("date");
            String imsi = data.getString("imsi");
            int type = Integer.parseInt(data.getString("type"));
            JSONObject content = data.getJSONObject("content");
            int count = Integer.parseInt(content.getString("count"));
            String securityEventArr = content.getString("securityEventArr");
            // Removes each occurrence of the fixed Chinese lead-in text, so only the listed
            // infections remain.
            securityEventArr=securityEventArr.replace("本月发现您感染：", "");
            String securityNews =content.getString("securityNews");
            String yearMonth =content.getString("yearMonth");
            VirusRecord vr = new VirusRecord(count,securityEventArr,securityNews,yearMonth,date,imsi,type);
            recordList.add(vr);           
      
        return recordList;
    }
    
    /**
     * Reads only the top-level type; the rest of the object is not checked.
     */
    public static int parseMessageType(Object actionObj) throws JSONException {

            JSONObject data = new JSONObject(actionObj.toString());
           return Integer.parseInt(data.getString("type"));
        
    }

}

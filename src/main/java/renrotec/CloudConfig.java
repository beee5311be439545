/*
 * Reads and writes cloud statistics, detail text, times, news and a cloud-first flag as values in
 * the shared preferences held by CloudConfigManager. Each setter commits at once, and each getter
 * returns a fixed default when the key is absent. The preferences must be opened through
 * CloudConfigManager.getInstance before any method runs, because prefs is still null until then.
 */
package renrotec;

public class CloudConfig {

    /**
     * 本周发现病毒类型个数
     * @param count
     */
   public void setWeekCount(int count) {
        
        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        CloudConfigManager.prefs.edit().putInt("cloud_week_count", count).commit();
   }

   /**
    * 设置本月发现病毒类型个数
    * @param count
    */
   public void setMonthCount(int count) {
       
       CloudConfigManager.prefs.edit().putInt("cloud_month_count", count).commit();
       
   }

   /**
    * 设置本周发现病毒类型详细数据
    * @param data
    */
   public void setWeekVirus(String data) {
       
       CloudConfigManager.prefs.edit().putString("cloud_week_virus", data).commit();
       
   }
   
   /**
    * 获取本周发现病毒类型个数
    * @return
    */
   public int getWeekCount(){
       // Returns 0 if the week count was never stored.
       return CloudConfigManager.prefs.getInt("cloud_week_count", 0);
   }
   

   /**
    * 设置本月发现病毒类型详细数据
    * @param data
    */
   public void setMonthVirus(String data) {
       
       CloudConfigManager.prefs.edit().putString("cloud_month_virus", data).commit();
       
   }
   
   
   /**
    * 获取本周发现病毒详细数据
    * @return
    */
   public String getWeekVirus(){
       // Returns an empty string when nothing is stored, as the other string getters do.
       return CloudConfigManager.prefs.getString("cloud_week_virus", "");
  
   }

   /**
    * 设置本月发现病毒数据时间
    * @param time
    */
   public void setMonthTime(String time) {
       
       CloudConfigManager.prefs.edit().putString("cloud_month_time", time).commit();
       
   }
   
   
   /**
    * 获取本月发现病毒个数
    * @return
    */
   public int getMonthCount(){
       return CloudConfigManager.prefs.getInt("cloud_month_count", 0);
   }
   
   /**
    * 设置最新消息
    * @param data
    */
   public void setNews(String data) {
       
       CloudConfigManager.prefs.edit().putString("cloud_news", data).commit();
       
   }
   
   /**
    * 获取本月发现病毒详细数据
    * @return
    */
   public String getMonthVirus(){
       return CloudConfigManager.prefs.getString("cloud_month_virus", "");
       }    
   
   /**
    * 获取本月发现病毒数据时间
    * @return
    */
   public String getMonthTime(){
       return CloudConfigManager.prefs.getString("cloud_month_time", "");
   }  
   
   /**
    * 获取最新消息
    * @return
    */
   public String getNews(){
       return CloudConfigManager.prefs.getString("cloud_news", "");
   }

    /**
     * 设置是否优先使用云端最新数据
     * @param isCloudFirst
     */
    public void setCloudFirst(boolean isCloudFirst) {
        
        // The key is spelled cloud_frist, and isCloudFirst reads the same spelling, so both must
        // change together.
        CloudConfigManager.prefs.edit().putBoolean("cloud_frist", isCloudFirst).commit();
    }
    
    /**
     * 是否优先使用云端最新数据
     * @return
     */
    public boolean isCloudFirst() {
        
        // Defaults to true, so cloud data is preferred until set otherwise.
        return CloudConfigManager.prefs.getBoolean("cloud_frist", true);
    }
    
    /**
     * 获取本周病毒扫动数据时间
     * @return
     */
    public String getWeekTime() {
        
        // Reads the key that setWeekTime writes; it stays empty until that setter runs.
        return CloudConfigManager.prefs.getString("cloud_week_time", "");
    }
    
    /**
     * 设置本周病毒扫动数据时间
     * @param time
     */
    public void setWeekTime(String time) {
        
        CloudConfigManager.prefs.edit().putString("cloud_week_time", time).commit();
    }
    
}

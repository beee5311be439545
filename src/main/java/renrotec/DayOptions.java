/*
 * Builds the day labels 1日 through 31日 and cuts the list to the length of the month read from the
 * clock at call time.
 */
package renrotec;

import android.text.format.Time;

import java.util.ArrayList;
import java.util.List;

public class DayOptions {
	
	public static List<String> getDaysOfMonth(){
		List<String> days = new ArrayList<String>();
		// Each add at index 0 pushes the earlier entries right, so inserting 31日 first and 1日 last
		// leaves the list in ascending order.
		days.add(0, "31日");
		days.add(0, "30日");
		days.add(0, "29日");
		days.add(0, "28日");
		days.add(0, "27日");
		days.add(0, "26日");
		days.add(0, "25日");
		days.add(0, "24日");
		days.add(0, "23日");
		days.add(0, "22日");
		days.add(0, "21日");
		days.add(0, "20日");
		days.add(0, "19日");
		days.add(0, "18日");
		days.add(0, "17日");
		days.add(0, "16日");
		days.add(0, "15日");
		days.add(0, "14日");
		days.add(0, "13日");
		days.add(0, "12日");
		days.add(0, "11日");
		days.add(0, "10日");
		days.add(0, "9日");
		days.add(0, "8日");
		days.add(0, "7日");
		days.add(0, "6日");
		days.add(0, "5日");
		days.add(0, "4日");
		days.add(0, "3日");
		days.add(0, "2日");
		days.add(0, "1日");
		
        // The month and year come from this fixed zone, not the device zone, so near midnight at a
        // month's end the result can differ from the local month.
        Time t = new Time("GMT+8");
        t.setToNow(); 
        
        // Time.month counts from zero, so January's 0 becomes 1 here.
        int month = t.month+1;
        int year = t.year;
        System.out.println(year + ":" + month);
        System.out.println("month:" + month);
        if(month == 1 || month == 3 || month == 5 || month == 7
        		|| month == 8 || month == 10 || month == 12){
            return days;
        }else if(month == 2){
        	// February gets 29 labels when the year divides evenly by 4, otherwise 28; subList
        	// returns a view backed by the full list.
        	if((year % 4) == 0){
        		return days.subList(0, 29);
        	}
        	return days.subList(0, 28);
        }else if (month == 4 || month == 6 || month == 9 || month == 11){
            return days.subList(0, 30);
        }
        return days;

	}
}

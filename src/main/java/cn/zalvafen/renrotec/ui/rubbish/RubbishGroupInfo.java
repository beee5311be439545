package cn.zalvafen.renrotec.ui.rubbish;

/**
 * Holds one group's label and count, plus the owning activity.
 */
public class RubbishGroupInfo {
   public String label;
   public int count;
final RubbishClearMainActivity activity;

   public RubbishGroupInfo(RubbishClearMainActivity activity, String label, int count) {
	   this.activity = activity;
      this.label = label;
      this.count = count;
   }
}

package cn.zalvafen.renrotec.ui.rubbish;

/**
 * Holds one group's label and index, plus the owning activity.
 */
public class RubbishGroupInfo {
   public String label;
   public int index;
final RubbishClearMainActivity activity;

   public RubbishGroupInfo(RubbishClearMainActivity activity, String label, int index) {
	   this.activity = activity;
      this.label = label;
      this.index = index;
   }
}

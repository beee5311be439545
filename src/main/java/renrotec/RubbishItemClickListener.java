package renrotec;

import android.text.format.Formatter;
import android.view.View;

import cn.zalvafen.renrotec.module.rubbish.RubbishItem;

/**
 * This click listener is attached to an item in the list.
 */
class RubbishItemClickListener implements View.OnClickListener {
	private final RubbishItem item;

	final RubbishExpandableAdapter adapter;
	
	RubbishItemClickListener(RubbishExpandableAdapter adapter, RubbishItem item ) {
		this.adapter = adapter;
		this.item = item;
	}

	/**
	 * Flips cleanable, then adds or removes the item and moves the activity's byte total by
	 * item.size. An item with a null path counts only when it is defaultSelected; an item with a
	 * path always counts.
	 */
	@Override
	public void onClick(View v) {
		//Flip the state of the flag.  This is not the state of the checkbox, it's
		//the state of whether or not the item has been selected.
		item.cleanable = !item.cleanable;
		
		if(item.cleanable){
			
			if(item.path==null){
				//是可选中行并且需要添加
				if(item.defaultSelected){
					adapter.selectedSystemItems.add(item);
					Long size = adapter.activity.getScannedBytes()+item.size;
			    	adapter.activity.setScannedBytes(size);
			    	String buttonText = Formatter.formatFileSize(adapter.context, size);
			    	// The formatted size is split into number and unit at its last two characters,
			    	// e.g. "12.34 MB" gives "12.34 " and "MB".
			    	adapter.sizeNumberView.setText(buttonText.substring(0,buttonText.length()-2));
			    	adapter.sizeUnitView.setText(buttonText.substring(buttonText.length()-2,buttonText.length()));
				}
			}else{
				adapter.selectedAppItems.add(item);
				Long size = adapter.activity.getScannedBytes()+item.size;
		    	adapter.activity.setScannedBytes(size);
		    	String buttonText = Formatter.formatFileSize(adapter.context, size);
		    	adapter.sizeNumberView.setText(buttonText.substring(0,buttonText.length()-2));
		    	adapter.sizeUnitView.setText(buttonText.substring(buttonText.length()-2,buttonText.length()));
			}
		}else{
			
			if(item.path==null){
				//是可选中行并且需要移除
				if(item.defaultSelected){
					adapter.selectedSystemItems.remove(item);
					Long size = adapter.activity.getScannedBytes()-item.size;
			    	adapter.activity.setScannedBytes(size);
			    	String buttonText = Formatter.formatFileSize(adapter.context, size);
			    	adapter.sizeNumberView.setText(buttonText.substring(0,buttonText.length()-2));
			    	adapter.sizeUnitView.setText(buttonText.substring(buttonText.length()-2,buttonText.length()));
			    }
			}else{
				adapter.selectedAppItems.remove(item);
				// Removed from both lists, because the adapter pre-adds every group-0 item to
				// selectedSystemItems whatever its path.
				adapter.selectedSystemItems.remove(item);
				Long size = adapter.activity.getScannedBytes()-item.size;
		    	adapter.activity.setScannedBytes(size);
		    	String buttonText = Formatter.formatFileSize(adapter.context, size);
		    	adapter.sizeNumberView.setText(buttonText.substring(0,buttonText.length()-2));
		    	adapter.sizeUnitView.setText(buttonText.substring(buttonText.length()-2,buttonText.length()));
			}
			
		}
		//Notify the adapter we've changed things.  This also forces the view to redraw.
		adapter.notifyDataSetChanged();
	}
}

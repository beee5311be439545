package renrotec;

import android.view.View;

class DismissListener implements View.OnClickListener {
  final ImportClickListener outer;

  DismissListener(ImportClickListener importClickListener) {
    this.outer = importClickListener;
  }

  @Override
  public void onClick(View v) {
    // Closes the confirm dialog only when it exists and is showing; otherwise does nothing.
    if (outer.outer.confirmDialogFactory != null
        && outer.outer.confirmDialogFactory.isShowing()) {
      outer.outer.confirmDialogFactory.dismiss();
    }
  }
}

package renrotec;

import android.view.View;

class CloseDialogListener implements View.OnClickListener {
  final ImportClickListener outer;

  CloseDialogListener(ImportClickListener importClickListener) {
    this.outer = importClickListener;
  }

  @Override
  public void onClick(View v) {
    // Closes the confirm dialog only when it exists and is showing; otherwise a no-op.
    if (outer.outer.confirmDialogFactory != null
        && outer.outer.confirmDialogFactory.isShowing()) {
      outer.outer.confirmDialogFactory.dismiss();
    }
  }
}

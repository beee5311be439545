/*
 * Opens the QR code scanning screen from the fragment's host activity when the bound view is
 * tapped.
 */
package cn.com.veltavia.renrotec.home.view;

import android.content.Intent;
import android.view.View;

import cn.zalvafen.renrotec.qrcode.ui.CaptureActivity;

// ==================== QR scan click ====================
final class QrScanClickListener implements View.OnClickListener {
    private final HomeFragment fragment;
    QrScanClickListener(HomeFragment fragment) { this.fragment = fragment; }
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), CaptureActivity.class);
        // getActivity() returns null while the fragment is detached, so a tap in that state throws
        // here.
        fragment.getActivity().startActivity(intent);
    }
}

/*
 * First home screen fragment: onCreateView inflates the layout, and initViews registers this
 * fragment as click listener on four block items. onClick maps each item's view id to an activity
 * to launch. The QR code entry is guarded by qrcodeOpening, which is set on the first tap and
 * cleared in onResume. Repeated taps before the fragment is resumed again therefore start
 * CaptureActivity only once.
 */
package cn.zalvafen.renrotec.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.veltavia.renrotec.R;
import cn.zalvafen.renrotec.qrcode.ui.CaptureActivity;
import cn.zalvafen.renrotec.support.BlockItemView;
import cn.zalvafen.renrotec.ui.harass.HarassActivity;
import cn.zalvafen.renrotec.ui.traffic.TrafficActivityForAll;
import cn.zalvafen.renrotec.ui.virus.ScanMainActivity;

/**
 * 主页 第一屏
 */
public class FirstFunctionFragment extends Fragment implements View.OnClickListener {

    private View contentView;
    private BlockItemView trafficMonitorItem, virusScanItem, harassInterruptItem, safetyQrcodeItem;

    /**
     * Set when CaptureActivity is launched and reset in onResume; while it is true, further taps
     * on the QR code item are ignored.
     */
    private boolean qrcodeOpening;

    /**
     * Must run after contentView is inflated, because the items are looked up through it; an id
     * missing from the layout gives null, and setOnClickListener then fails.
     */
    private void initViews() {
        trafficMonitorItem = (BlockItemView) contentView.findViewById(R.id.traffic_monitor_item);
        virusScanItem = (BlockItemView) contentView.findViewById(R.id.virus_scan_item);
        harassInterruptItem = (BlockItemView) contentView.findViewById(R.id.harass_interrupt_item);
        safetyQrcodeItem = (BlockItemView) contentView.findViewById(R.id.safety_qrcode_item);
		
        trafficMonitorItem.setOnClickListener(this);
        virusScanItem.setOnClickListener(this);
        safetyQrcodeItem.setOnClickListener(this);
        harassInterruptItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.traffic_monitor_item:
                startActivity(new Intent(getActivity(), TrafficActivityForAll.class));
                break;

            case R.id.harass_interrupt_item:
                startActivity(new Intent(getActivity(), HarassActivity.class));
                break;

            case R.id.virus_scan_item:
                startActivity(new Intent(getActivity(), ScanMainActivity.class));
                break;

            case R.id.safety_qrcode_item:
                // Example: two fast taps arrive before the fragment pauses; the first sets the
                // flag and starts the scanner, and the second sees true and does nothing.
                if (!qrcodeOpening) {
                    qrcodeOpening = true;
                    startActivity(new Intent(getActivity(), CaptureActivity.class));
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.te_activity_first_function_layout, container, false);
        initViews();
        return contentView;
    }
	
    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the QR code item once this fragment is in the foreground again, for example
        // after returning from the scanner.
        qrcodeOpening = false;
    }
}

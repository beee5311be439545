package cn.zalvafen.renrotec.ui.antitheft;

import android.app.admin.DeviceAdminReceiver;

/**
 * 设备管理器接收者：用户激活后，LockActivity 才能通过 DevicePolicyManager 设置锁屏密码并锁屏。
 */
public class LockReceiver extends DeviceAdminReceiver {
}

package cn.zalvafen.renrotec.module.common;

import android.app.Activity;

/**
 * 应用内各设置页面的共同基类。
 */
public abstract class BaseActivity extends Activity {
}

/*
 * Three theme choices: light, dark, or use the global theme.
 */
package cn.com.veltavia.renrotec;

public enum ThemeMode {
    LIGHT,

    DARK,

    USE_GLOBAL
}

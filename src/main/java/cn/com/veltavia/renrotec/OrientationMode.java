/*
 * Three choices: always, never, or only when in landscape.
 */
package cn.com.veltavia.renrotec;

public enum OrientationMode {
    ALWAYS,

    NEVER,

    WHEN_IN_LANDSCAPE
}

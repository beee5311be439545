/*
 * Three choices: always, only when locked, or never.
 */
package cn.com.veltavia.renrotec;

public enum LockDisplayMode {
    ALWAYS,

    WHEN_LOCKED,

    NEVER
}

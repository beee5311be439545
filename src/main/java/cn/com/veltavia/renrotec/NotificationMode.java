/*
 * Three choices: always, only for a single message, or never.
 */
package cn.com.veltavia.renrotec;

public enum NotificationMode {
    ALWAYS,

    FOR_SINGLE_MSG,
    NEVER
}

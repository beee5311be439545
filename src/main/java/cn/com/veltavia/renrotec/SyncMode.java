/*
 * Four choices: when checked, always, never, or when checked with auto-sync.
 */
package cn.com.veltavia.renrotec;

public enum SyncMode {
  WHEN_CHECKED,

  ALWAYS,

  NEVER,

  WHEN_CHECKED_AUTO_SYNC
}

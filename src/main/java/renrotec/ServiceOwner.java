package renrotec;

/**
 * 持有 DelayedStopHandler 的一方（CellLocationListener）
 */
interface ServiceOwner {
}

/*
 * Connection categories returned by TANetworkStateReceiver.getNetworkType; noneNet also covers
 * types it does not recognise.
 */
package cn.zalvafen.renrotec.receiver;

enum NetworkType {
    wifi, CMNET, CMWAP, noneNet;
}

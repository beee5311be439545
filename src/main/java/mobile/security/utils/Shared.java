/*
 * A 64-character alphabet and an '=' pad, as used by Base64-style encoding.
 */
package mobile.security.utils;

class Shared {
	static String chars   = "hijklmnabcdefgopqrGHIJKLMNOP0123456QRSTstuvwxyzABCDEFUVWXYZ789+/";

	static char   pad     = '=';		
}

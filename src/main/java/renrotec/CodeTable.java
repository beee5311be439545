package renrotec;

class CodeTable {
	static String alphabet = "hijklmnabcdefgopqrGHIJKLMNOP0123456QRSTstuvwxyzABCDEFUVWXYZ789+/";
	static char padChar = '=';
}

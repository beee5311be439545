/*
 * Normalizes SMS text so disguised characters compare as plain ones. A single shared instance
 * builds a 65536-slot table that maps look-alike UTF-16 units to escaped replacement text, and
 * decode walks a message one unit at a time through that table. stripSymbols then drops everything
 * except ideographs in U+4E00–U+9FA5, ASCII letters and ASCII digits. The constructor fills the
 * table in three passes (letters, then confusables, then digits), and a later pass overwrites an
 * earlier one wherever they share a character. For example, "BOX" decodes to "80x": 'B' first gets
 * "b" and is then overwritten with "8", 'O' ends as "0" the same way, and 'X' becomes "x".
 */
package cn.zalvafen.renrotec.module.pandora.sms;

import java.util.regex.Pattern;

import renrotec.Logger;

class SmsCharNormalizer {
    /**
     * Created by the first getInstance call and returned by every later one, so the table is built
     * once per process.
     */
    private static SmsCharNormalizer instance = null;
    // Indexed by UTF-16 code unit; holds the escaped replacement for look-alike characters
    public String[] charTable;
    /**
     * Characters walked by fillConfusableMappings. The cases there map them to digits or to "i",
     * "a" or "o".
     */
    public final String confusableChars;
    /**
     * The ten full-width digits walked by fillDigitMappings, each mapped to its ASCII digit.
     */
    public final String fullWidthDigits;
    /**
     * Despite the name, it begins with the 26 ASCII capitals, followed by the full-width capitals
     * and full-width small letters. ASCII lowercase is absent, so those letters get no entry and
     * pass through decode unchanged.
     */
    public final String fullWidthLetters;

    private SmsCharNormalizer() {
        // One slot per possible char value, so any code parsed from a four-hex-digit unit is a
        // valid index. A null slot means the unit is copied unchanged.
        this.charTable = new String[65536];
        this.fullWidthLetters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ\uff21\uff22\uff23\uff24\uff25\uff26\uff27\uff28\uff29\uff2a\uff2b\uff2c\uff2d\uff2e\uff2f\uff30\uff31\uff32\uff33\uff34\uff35\uff36\uff37\uff38\uff39\uff3a\uff41\uff42\uff43\uff44\uff45\uff46\uff47\uff48\uff49\uff4a\uff4b\uff4c\uff4d\uff4e\uff4f\uff50\uff51\uff52\uff53\uff54\uff55\uff56\uff57\uff58\uff59\uff5a";
        this.fullWidthDigits = "\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19";
        this.confusableChars = "zZ\uff5a\uff3aI\uff29l\uff4cO\uff4f\uff2fq\uff51B\uff22!\uff01\u0101\u00e0\u01ce\u00e1\u014d\u00f3\u01d2\u00f2\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u3220\u3221\u3222\u3223\u3224\u3225\u3226\u3227\u3228\u2474\u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u2488\u2489\u248a\u248b\u248c\u248d\u248e\u248f\u2490\u2491\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u7396\u96f6\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d";
        fillLetterMappings();
        fillConfusableMappings();
        // No full-width digit appears in the other two strings, so running this pass last changes
        // no slot set earlier.
        fillDigitMappings();
    }

    /**
     * The first call builds and fills the whole table; later calls return that same object.
     */
    public static SmsCharNormalizer getInstance() {
        if (instance == null) {
            instance = new SmsCharNormalizer();
        }
        return instance;
    }

    // Replaces every character that has an entry in charTable with its normalized form
    public String decode(String msg) {
        StringBuilder sb = new StringBuilder();
        // toUnicodeEscape turns each UTF-16 unit into "U" plus four upper-case hex digits.
        // Splitting on "U" therefore yields an empty first piece and then one hex piece per unit;
        // for example, "Ａb" gives "UFF21U0062" and the pieces "", "FF21", "0062".
        String[] units = UnicodeUtil2.toUnicodeEscape(msg).split("U");
        for (String unit : units) {
            String hex = unit.replace("\\", "");
            // Skips the empty piece in front of the first "U". An empty message yields an empty
            // result.
            if (!hex.equals("")) {
                // Each piece is four hex digits, so code lies in 0..65535 and always indexes
                // inside charTable. A character outside the BMP is handled as its two surrogate
                // halves, which have no entries and pass through unchanged.
                int code = Integer.parseInt(hex, 16);
                if (this.charTable[code] != null) {
                    // The entry is split back the same way, so a mapped unit is replaced by
                    // one char per escaped unit in the entry.
                    for (String part : this.charTable[code].split("U")) {
                        String partHex = part.replace("\\", "");
                        if (!partHex.equals("")) {
                            sb.append(new Character((char) Integer.parseInt(partHex, 16)));
                        }
                    }
                } else {
                    // A unit without an entry is re-emitted as the same char, so lowercase ASCII
                    // and any ideograph not listed in confusableChars keep their content.
                    sb.append(new Character((char) Integer.parseInt(hex, 16)));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Keeps only ideographs U+4E00–U+9FA5, ASCII letters and ASCII digits, so "a-1 中!" becomes
     * "a1中". The result is logged under "clearMsg" before it is returned.
     */
    public String stripSymbols(String value) {
        // The separate [_] alternative also removes '_'. The find only skips replaceAll when
        // there is nothing to remove; the result is the same either way.
        if (Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]").matcher(value).find()) {
            value = value.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]", "");
        }
        Logger.logInfo("clearMsg", value);
        return value;
    }

    public void fillDigitMappings() {
        for (char ch : this.fullWidthDigits.toCharArray()) {
            int code = UnicodeUtil2.parseHexCode(UnicodeUtil2.toUnicodeEscape(String.valueOf(ch)));
            if (code >= 0) {
                // Every character of fullWidthDigits has a case here, so all ten slots are filled.
                switch (ch) {
                    case '\uff10':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("0");
                        break;
                    case '\uff11':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\uff12':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\uff13':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\uff14':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\uff15':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\uff16':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\uff17':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\uff18':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\uff19':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                }
            }
        }
    }

    public void fillConfusableMappings() {
        for (char ch : this.confusableChars.toCharArray()) {
            // code is derived exactly as in fillDigitMappings: the char's own value, or -1 when
            // parsing fails.
            int code = UnicodeUtil2.parseHexCode(UnicodeUtil2.toUnicodeEscape(String.valueOf(ch)));
            if (code >= 0) {
                switch (ch) {
                    // stripSymbols would otherwise delete '!'; mapping it to "i" keeps it in the
                    // text as a letter.
                    case '!':
                    case '\uff01':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("i");
                        break;
                    case 'B':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case 'I':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case 'O':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("0");
                        break;
                    case 'Z':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case 'l':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case 'z':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    // stripSymbols keeps only ASCII letters, so without these entries the marked
                    // forms would be deleted instead of read as "a" or "o".
                    case '\u00e0':
                    case '\u00e1':
                    case '\u0101':
                    case '\u01ce':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("a");
                        break;
                    case '\u00f2':
                    case '\u00f3':
                    case '\u014d':
                    case '\u01d2':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("o");
                        break;
                    // These code points fall outside the range stripSymbols keeps, so without
                    // entries they would be deleted rather than read as digits.
                    case '\u2460':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u2461':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u2462':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u2463':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u2464':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u2465':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u2466':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u2467':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u2468':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    case '\u2469':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("10");
                        break;
                    case '\u2474':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u2475':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u2476':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u2477':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u2478':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u2479':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u247a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u247b':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u247c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    case '\u2488':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u2489':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u248a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u248b':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u248c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u248d':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u248e':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u248f':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u2490':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    case '\u2491':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("10");
                        break;
                    case '\u3220':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u3221':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u3222':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u3223':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u3224':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u3225':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u3226':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u3227':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u3228':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    // These ideographs lie inside U+4E00–U+9FA5, which stripSymbols keeps. Without
                    // these entries they would survive stripping as ideographs instead of becoming
                    // digits.
                    case '\u4e00':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u4e03':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u4e09':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u4e5d':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    case '\u4e8c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u4e94':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u4f0d':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("5");
                        break;
                    case '\u516b':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u516d':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u53c1':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("3");
                        break;
                    case '\u56db':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u58f9':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\u634c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\u67d2':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("7");
                        break;
                    case '\u7396':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("9");
                        break;
                    case '\u8086':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("4");
                        break;
                    case '\u8d30':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\u9646':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("6");
                        break;
                    case '\u96f6':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("0");
                        break;
                    // fillLetterMappings first set these full-width slots to lowercase letters;
                    // this pass, which runs later, replaces them with the digits given here.
                    case '\uff22':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("8");
                        break;
                    case '\uff29':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\uff2f':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("0");
                        break;
                    case '\uff3a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                    case '\uff4c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("1");
                        break;
                    case '\uff4f':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("0");
                        break;
                    case '\uff5a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("2");
                        break;
                }
            }
        }
    }

    public void fillLetterMappings() {
        for (char ch : this.fullWidthLetters.toCharArray()) {
            int code = UnicodeUtil2.parseHexCode(UnicodeUtil2.toUnicodeEscape(String.valueOf(ch)));
            if (code >= 0) {
                // Every character of fullWidthLetters has a case, so all 78 slots are filled here.
                // Some are overwritten afterwards by fillConfusableMappings.
                switch (ch) {
                    case 'A':
                    case '\uff21':
                    case '\uff41':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("a");
                        break;
                    case 'B':
                    case '\uff22':
                    case '\uff42':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("b");
                        break;
                    case 'C':
                    case '\uff23':
                    case '\uff43':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("c");
                        break;
                    case 'D':
                    case '\uff24':
                    case '\uff44':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("d");
                        break;
                    case 'E':
                    case '\uff25':
                    case '\uff45':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("e");
                        break;
                    case 'F':
                    case '\uff26':
                    case '\uff46':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("f");
                        break;
                    case 'G':
                    case '\uff27':
                    case '\uff47':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("g");
                        break;
                    case 'H':
                    case '\uff28':
                    case '\uff48':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("h");
                        break;
                    case 'I':
                    case '\uff29':
                    case '\uff49':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("i");
                        break;
                    case 'J':
                    case '\uff2a':
                    case '\uff4a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("j");
                        break;
                    case 'K':
                    case '\uff2b':
                    case '\uff4b':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("k");
                        break;
                    case 'L':
                    case '\uff2c':
                    case '\uff4c':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("l");
                        break;
                    case 'M':
                    case '\uff2d':
                    case '\uff4d':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("m");
                        break;
                    case 'N':
                    case '\uff2e':
                    case '\uff4e':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("n");
                        break;
                    case 'O':
                    case '\uff2f':
                    case '\uff4f':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("o");
                        break;
                    case 'P':
                    case '\uff30':
                    case '\uff50':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("p");
                        break;
                    case 'Q':
                    case '\uff31':
                    case '\uff51':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("q");
                        break;
                    case 'R':
                    case '\uff32':
                    case '\uff52':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("r");
                        break;
                    case 'S':
                    case '\uff33':
                    case '\uff53':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("s");
                        break;
                    case 'T':
                    case '\uff34':
                    case '\uff54':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("t");
                        break;
                    case 'U':
                    case '\uff35':
                    case '\uff55':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("u");
                        break;
                    case 'V':
                    case '\uff36':
                    case '\uff56':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("v");
                        break;
                    case 'W':
                    case '\uff37':
                    case '\uff57':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("w");
                        break;
                    case 'X':
                    case '\uff38':
                    case '\uff58':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("x");
                        break;
                    case 'Y':
                    case '\uff39':
                    case '\uff59':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("y");
                        break;
                    case 'Z':
                    case '\uff3a':
                    case '\uff5a':
                        this.charTable[code] = UnicodeUtil2.toUnicodeEscape("z");
                        break;
                }
            }
        }
    }
}

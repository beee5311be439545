/*
 * Normalises SMS text for filtering by mapping look-alike characters to plain ASCII letters and
 * digits. A single shared instance, obtained from createManager, fills a 65536-slot lookup table
 * once in its constructor. Three builders each walk a character string and store an encoded
 * replacement for each character they list. charTranslate then rewrites a message unit by unit
 * through that table. getClearMsg works separately and strips anything that is not a CJK ideograph
 * in U+4E00–U+9FA5, an ASCII letter or a digit.
 */
package mobile.security.pandora.api;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobile.security.utils.UnicodeUtil;

class SmsFilterPretreat {
    /**
     * Source characters for en_2number_table. Several of them (z, Z, I, l, O, B and their
     * fullwidth forms) also appear in CHAR_EN_FULL, and because en_2number_table runs second,
     * their digit entries win.
     */
    public final String CHAR_TO_NUMBER = "zZｚＺIＩlｌOｏＯqｑBＢ!！āàǎáōóǒò①②③④⑤⑥⑦⑧⑨⑩㈠㈡㈢㈣㈤㈥㈦㈧㈨⑴⑵⑶⑷⑸⑹⑺⑻⑼⒈⒉⒊⒋⒌⒍⒎⒏⒐⒑壹贰叁肆伍陆柒捌玖零一二三四五六七八九";
    /**
     * Uppercase ASCII plus fullwidth upper- and lowercase letters. Plain ASCII lowercase is
     * absent, so 'a' to 'z' get no entry here and pass through charTranslate unchanged unless
     * CHAR_TO_NUMBER lists them.
     */
    public final String CHAR_EN_FULL = "ABCDEFGHIJKLMNOPQRSTUVWXYZＡＢＣＤＥＦＧＨＩＪＫＬＭＮＯＰＱＲＳＴＵＶＷＸＹＺａｂｃｄｅｆｇｈｉｊｋｌｍｎｏｐｑｒｓｔｕｖｗｘｙｚ";
    /**
     * Fullwidth digits ０ to ９, read by number_table.
     */
    public final String CHAR_NUMBER_FULL = "０１２３４５６７８９";
    /**
     * Created lazily by createManager and stays null until the first call.
     */
    private static SmsFilterPretreat instance = null;
    // Indexed by code point; holds the encoded replacement character, or null to keep the original
    public String[] table = new String[65536];

    /**
     * Order matters because each builder overwrites slots set before it. For 'B',
     * en_full2hafe_table stores "b", then en_2number_table replaces it with "8", so
     * charTranslate("B") gives "8", not "b".
     */
    private SmsFilterPretreat() {
        this.en_full2hafe_table();
        this.en_2number_table();
        this.number_table();
    }

    /**
     * The first call runs the constructor and so builds the whole table; every later call returns
     * that same instance.
     */
    public static SmsFilterPretreat createManager() {
        if (instance == null) {
            instance = new SmsFilterPretreat();
        }
        return instance;
    }
    
    /**
     * Each unit from the encoded string is looked up in the table. A unit with an entry is
     * replaced by that entry's characters, and any other unit is kept as it is. For example, "ＡB!①"
     * becomes "a8i1".
     */
    public String charTranslate(String val) {
    	StringBuilder sb = new StringBuilder();
        String u16 = UnicodeUtil.encode(val);
        // The encoded form is cut at each "U". After backslashes are removed, each piece is read
        // as a hexadecimal code unit value, which then serves as the table index.
        String[] sp = u16.split("U");
        for(String e : sp) {
        	e = e.replace("\\", "");
        	// Empty pieces carry no unit and are skipped. A piece that is not hex would make
        	// parseInt throw NumberFormatException.
        	if(!e.equals("")) {
        		int index = Integer.parseInt(e,16);
        		// A slot holds encoded text rather than plain characters, so it must go through
        		// decode before it is appended.
        		if(table[index] != null) {
        			// The entry is decoded unit by unit, so "10" stays two chars.
        			sb.append(UnicodeUtil.decode(table[index]));	
        		}
        		else {
        			// With no entry, the unit is rebuilt from its own hex value, so unmapped
        			// characters such as '中' or 'a' come out unchanged.
        			sb.append(new Character((char) Integer.parseInt(e,16)));
        		}
        	}
        }
        return sb.toString();
    }
    
    public void en_2number_table() {
    	char[] chars = CHAR_TO_NUMBER.toCharArray();
        for (char c : chars) {
        	String unichars = UnicodeUtil.encode(String.valueOf(c));
        	// A negative index can't address the table, so that character is skipped and gets no
        	// entry.
        	int index = UnicodeUtil.str2Index(unichars);
        	if(index < 0) {
        		continue;
        	}
        	// 'q' and 'ｑ' are listed in CHAR_TO_NUMBER but reach the default branch. As a result
        	// 'q' stays unmapped and 'ｑ' keeps the "q" set earlier by en_full2hafe_table.
        	switch(c) {
        	case 'z':
        	case 'Z':
        	case 'ｚ':
        	case 'Ｚ':
        		this.table[index] = UnicodeUtil.encode("2");
        		break;
        	case 'I':
        	case 'Ｉ':
        	case 'l':
        	case 'ｌ':
        		this.table[index] = UnicodeUtil.encode("1");
        		break;
        	case 'O':
        	case 'ｏ':
        	case 'Ｏ':
        		this.table[index] = UnicodeUtil.encode("0");
        		break;
        	case 'B':
        	case 'Ｂ':
        		this.table[index] = UnicodeUtil.encode("8");
        		break;
        	case '!':
        	case '！':
        		this.table[index] = UnicodeUtil.encode("i");
        		break;
        	case 'ā':
			case 'à':
			case 'ǎ':
			case 'á':
				this.table[index] = UnicodeUtil.encode("a");
				break;
        	case 'ō':
        	case 'ó':
        	case 'ǒ':
        	case 'ò':
        		this.table[index] = UnicodeUtil.encode("o");
        		break;
        	case '①':
        		this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '②':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '③':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '④':
				this.table[index] = UnicodeUtil.encode("4");
				break;
        	case '⑤':
				this.table[index] = UnicodeUtil.encode("5");
				break;
        	case '⑥':
				this.table[index] = UnicodeUtil.encode("6");
				break;
        	case '⑦':
				this.table[index] = UnicodeUtil.encode("7");
				break;
        	case '⑧':
				this.table[index] = UnicodeUtil.encode("8");
				break;
        	case '⑨':
				this.table[index] = UnicodeUtil.encode("9");
				break;
        	// ⑩ and ⒑ map to the two-character "10", so charTranslate can return a string longer
        	// than its input: "⑩元" becomes "10元".
        	case '⑩':
				this.table[index] = UnicodeUtil.encode("10");
				break;
        	case '㈠':
				this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '㈡':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '㈢':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '㈣':
				this.table[index] = UnicodeUtil.encode("4");
				break;
        	case '㈤':
				this.table[index] = UnicodeUtil.encode("5");
				break;
        	case '㈥':
				this.table[index] = UnicodeUtil.encode("6");
				break;
        	case '㈦':
				this.table[index] = UnicodeUtil.encode("7");
				break;
        	case '㈧':
				this.table[index] = UnicodeUtil.encode("8");
				break;
        	case '㈨':
				this.table[index] = UnicodeUtil.encode("9");
				break;
        	case '⑴':
				this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '⑵':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '⑶':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '⑷':
				this.table[index] = UnicodeUtil.encode("4");
				break;
        	case '⑸':
				this.table[index] = UnicodeUtil.encode("5");
				break;
        	case '⑹':
				this.table[index] = UnicodeUtil.encode("6");
				break;
        	case '⑺':
				this.table[index] = UnicodeUtil.encode("7");
				break;
        	case '⑻':
				this.table[index] = UnicodeUtil.encode("8");
				break;
        	case '⑼':
				this.table[index] = UnicodeUtil.encode("9");
				break;
        	case '⒈':
				this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '⒉':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '⒊':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '⒋':
				this.table[index] = UnicodeUtil.encode("4");
				break;
        	case '⒌':
				this.table[index] = UnicodeUtil.encode("5");
				break;
        	case '⒍':
				this.table[index] = UnicodeUtil.encode("6");
				break;
        	case '⒎':
				this.table[index] = UnicodeUtil.encode("7");
				break;
        	case '⒏':
				this.table[index] = UnicodeUtil.encode("8");
				break;
        	case '⒐':
				this.table[index] = UnicodeUtil.encode("9");
				break;
        	case '⒑':
				this.table[index] = UnicodeUtil.encode("10");
				break;
        	// The common Chinese numerals here and the formal forms from 壹 onward map to the same
        	// digits; 零 is the only zero among them.
        	case '一':
				this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '二':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '三':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '四':
				this.table[index] = UnicodeUtil.encode("4");
				break;
        	case '五':
				this.table[index] = UnicodeUtil.encode("5");
				break;
        	case '六':
				this.table[index] = UnicodeUtil.encode("6");
				break;
        	case '七':
				this.table[index] = UnicodeUtil.encode("7");
				break;
        	case '八':
				this.table[index] = UnicodeUtil.encode("8");
				break;
        	case '九':
				this.table[index] = UnicodeUtil.encode("9");
				break;
        	case '零':
				this.table[index] = UnicodeUtil.encode("0");
				break;
        	case '壹':
				this.table[index] = UnicodeUtil.encode("1");
				break;
        	case '贰':
				this.table[index] = UnicodeUtil.encode("2");
				break;
        	case '叁':
				this.table[index] = UnicodeUtil.encode("3");
				break;
        	case '肆':
				this.table[index] = UnicodeUtil.encode("4");
				break;
			case '伍':
				this.table[index] = UnicodeUtil.encode("5");
				break;
			case '陆':
				this.table[index] = UnicodeUtil.encode("6");
				break;
			case '柒':
				this.table[index] = UnicodeUtil.encode("7");
				break;
			case '捌':
				this.table[index] = UnicodeUtil.encode("8");
				break;
			case '玖':
				this.table[index] = UnicodeUtil.encode("9");
				break;
			default:
				break;
        	}
        }
    }
    
    /**
     * Folds uppercase ASCII and fullwidth letters of both cases to plain ASCII lowercase, so 'Ｑ',
     * 'ｑ' and 'Q' all become "q". It runs first in the constructor, so entries for letters that
     * en_2number_table also lists are later replaced by digits.
     */
    public void en_full2hafe_table() {
    	char[] chars = CHAR_EN_FULL.toCharArray();
        for (char c : chars) {
        	String unichars = UnicodeUtil.encode(String.valueOf(c));
        	// Same negative-index rule as in en_2number_table: such a character is left without an
        	// entry.
        	int index = UnicodeUtil.str2Index(unichars);
        	if(index < 0) {
        		continue;
        	}
        	switch(c) {
        	case 'A':
        	case 'Ａ':
        	case 'ａ':
        		this.table[index] = UnicodeUtil.encode("a");
        		break;
        	case 'B':
        	case 'Ｂ':
        	case 'ｂ':
        		this.table[index] = UnicodeUtil.encode("b");
        		break;
        	case 'C':
        	case 'Ｃ':
        	case 'ｃ':
        		this.table[index] = UnicodeUtil.encode("c");
        		break;
        	case 'D':
        	case 'Ｄ':
        	case 'ｄ':
        		this.table[index] = UnicodeUtil.encode("d");
        		break;
        	case 'E':
        	case 'Ｅ':
        	case 'ｅ':
        		this.table[index] = UnicodeUtil.encode("e");
        		break;
        	case 'F':
        	case 'Ｆ':
        	case 'ｆ':
        		this.table[index] = UnicodeUtil.encode("f");
        		break;
        	case 'G':
        	case 'Ｇ':
        	case 'ｇ':
        		this.table[index] = UnicodeUtil.encode("g");
        		break;
        	case 'H':
        	case 'Ｈ':
        	case 'ｈ':
        		this.table[index] = UnicodeUtil.encode("h");
        		break;
        	case 'I':
        	case 'Ｉ':
        	case 'ｉ':
        		this.table[index] = UnicodeUtil.encode("i");
        		break;
        	case 'J':
        	case 'Ｊ':
        	case 'ｊ':
        		this.table[index] = UnicodeUtil.encode("j");
        		break;
        	case 'K':
        	case 'Ｋ':
        	case 'ｋ':
        		this.table[index] = UnicodeUtil.encode("k");
        		break;
        	case 'L':
        	case 'Ｌ':
        	case 'ｌ':
        		this.table[index] = UnicodeUtil.encode("l");
        		break;
        	case 'M':
        	case 'Ｍ':
        	case 'ｍ':
        		this.table[index] = UnicodeUtil.encode("m");
        		break;
        	case 'N':
        	case 'Ｎ':
        	case 'ｎ':
        		this.table[index] = UnicodeUtil.encode("n");
        		break;
        	case 'O':
        	case 'Ｏ':
        	case 'ｏ':
        		this.table[index] = UnicodeUtil.encode("o");
        		break;
        	case 'P':
        	case 'Ｐ':
        	case 'ｐ':
        		this.table[index] = UnicodeUtil.encode("p");
        		break;
        	case 'Q':
        	case 'Ｑ':
        	case 'ｑ':
        		this.table[index] = UnicodeUtil.encode("q");
        		break;
        	case 'R':
        	case 'Ｒ':
        	case 'ｒ':
        		this.table[index] = UnicodeUtil.encode("r");
        		break;
        	case 'S':
        	case 'Ｓ':
        	case 'ｓ':
        		this.table[index] = UnicodeUtil.encode("s");
        		break;
        	case 'T':
        	case 'Ｔ':
        	case 'ｔ':
        		this.table[index] = UnicodeUtil.encode("t");
        		break;
        	case 'U':
        	case 'Ｕ':
        	case 'ｕ':
        		this.table[index] = UnicodeUtil.encode("u");
        		break;
        	case 'V':
        	case 'Ｖ':
        	case 'ｖ':
        		this.table[index] = UnicodeUtil.encode("v");
        		break;
        	case 'W':
        	case 'Ｗ':
        	case 'ｗ':
        		this.table[index] = UnicodeUtil.encode("w");
        		break;
        	case 'X':
        	case 'Ｘ':
        	case 'ｘ':
        		this.table[index] = UnicodeUtil.encode("x");
        		break;
        	case 'Y':
        	case 'Ｙ':
        	case 'ｙ':
        		this.table[index] = UnicodeUtil.encode("y");
        		break;
        	case 'Z':
        	case 'Ｚ':
        	case 'ｚ':
        		this.table[index] = UnicodeUtil.encode("z");
        		break;
        	default:
        		break;
        	}
        }
    }
    
    public String getClearMsg(String msg) {
        // Everything outside CJK 4E00–9FA5, ASCII letters and digits is stripped; the [_]
        // alternative also removes underscore.
        Pattern pattern = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]");
        // find serves only as a test. With no match, the same msg object is returned; otherwise
        // replaceAll removes every match, so "A_b, 1中!" becomes "Ab1中". The pattern is recompiled
        // on each call, and a null msg makes matcher throw NullPointerException.
        Matcher matcher = pattern.matcher(msg);
        return matcher.find() ? msg.replaceAll("[^\\u4e00-\\u9fa5a-zA-Z0-9]|[_]", "") : msg;
    }
    
    /**
     * Maps the ten fullwidth digits to ASCII digits. It runs last in the constructor, and none of
     * these characters appears in the other two source strings, so it neither overwrites nor is
     * overwritten.
     */
    public void number_table() {
    	char[] chars = CHAR_NUMBER_FULL.toCharArray();
        for (char c : chars) { 
        	String unichars = UnicodeUtil.encode(String.valueOf(c));
        	int index = UnicodeUtil.str2Index(unichars);
        	if(index < 0) {
        		continue;
        	}
        	// Every character in CHAR_NUMBER_FULL has its own case, so no default branch is
        	// reached.
        	switch(c) {
        		case '０':
        			this.table[index] = UnicodeUtil.encode("0");
        			break;
        	    case '１':
        	    	this.table[index] = UnicodeUtil.encode("1");
        	    	break;
        	    case '２':
        	    	this.table[index] = UnicodeUtil.encode("2");
        	    	break;
        	    case '３':
        	    	this.table[index] = UnicodeUtil.encode("3");
        	    	break;
        	    case '４':
        	    	this.table[index] = UnicodeUtil.encode("4");
        	    	break;
        	    case '５':
        	    	this.table[index] = UnicodeUtil.encode("5");
        	    	break;
        	    case '６':
        	    	this.table[index] = UnicodeUtil.encode("6");
        	    	break;
        	    case '７':
        	    	this.table[index] = UnicodeUtil.encode("7");
        	    	break;
        	    case '８':
        	    	this.table[index] = UnicodeUtil.encode("8");
        	    	break;
        	    case '９':
        	    	this.table[index] = UnicodeUtil.encode("9");
        	    	break;
        	}
        }
    }
}

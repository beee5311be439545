/*
 * Holds one contact with company, email, phone, photo and a list of phone entries, and keeps the
 * name encrypted with SecretApplication.key. setName and getName take a flag that says whether the
 * text is already in stored form, so each caller chooses between the stored text and the plain
 * text. getSortLetters derives a one-letter index key from the decrypted name's pinyin and caches
 * it.
 */
package cn.com.veltavia.renrotec.bean;

import android.graphics.Bitmap;

import cn.com.veltavia.renrotec.SecretApplication;
import cn.com.veltavia.renrotec.util.CharacterParser;
import cn.com.veltavia.renrotec.util.PasswordCipher;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 联系人信息.
 *
 */
public class Contact implements Serializable {

    private static final long serialVersionUID = -4609730222028120821L;
    private String company; // 公司信息.
    private String email; // 邮箱地址.
    private String name; // 联系人名称
    private String sortLetters; // 显示数据拼音的首字母

    private String tel;
    private static CharacterParser characterParser = CharacterParser
            .getInstance(); // 汉字转换成拼音的类

    public Bitmap photo;

    /**
     * The list of phone entries starts empty, so it is never null on a new Contact.
     */
    public ArrayList<ContactData> contactDatas = new ArrayList<ContactData>();

    /**
     * 联系人ID
     */
    public long id;

    public String getCompany() {
        return company;
    }

    public String getEmail() {
        return email;
    }

    /**
     * With true, the stored (encrypted) text comes back unchanged; with false, it is decrypted
     * with SecretApplication.key.
     */
    public String getName(boolean hasDecode) {
        return hasDecode ? name : PasswordCipher.decrypt(name,
                SecretApplication.key);
    }

    public String getSortLetters() {
        // The key is computed once and cached in sortLetters. setName leaves the cache as it is,
        // and setSortLetters(null) makes the next call recompute it.
        if (sortLetters == null) {
            if (name != null) {
                String pinyin = characterParser.convert(getName(false));
                // An empty pinyin gives "#", because substring(0, 1) throws on an
                // empty string.
                String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    // If convert returns "zhang", sortString is "Z" and is kept; a leading digit
                    // such as "1" fails the [A-Z] match and gives "#".
                    sortLetters = sortString.toUpperCase();
                } else {
                    sortLetters = "#";
                }
            } else {
                sortLetters = "#";
            }
        }
        return sortLetters;
    }

    public String getTel() {
        return tel;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * With true, the text is stored as given, as already encrypted; with false, it is encrypted
     * first, and getName(false) decrypts it back.
     */
    public void setName(String name, boolean hasEncode) {
        if (hasEncode) {
            this.name = name;
        } else {
            this.name = PasswordCipher.encrypt(name, SecretApplication.key);
        }
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

}

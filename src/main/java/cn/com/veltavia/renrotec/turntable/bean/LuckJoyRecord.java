/*
 * Links a prize, a turntable and a user string with an id and an insertion time kept as text. It
 * can also carry the matching Prize object itself.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class LuckJoyRecord {
    private int fkPrize;
    private int fkTurntable;
    private String fkUser;
    private int id;
    private String insertTime;
    /**
     * Set separately from fkPrize and null until setPrize is called. Nothing here checks that
     * prize.getPkPrize() matches fkPrize.
     */
    private Prize prize;

    public int getFkPrize() {
        return fkPrize;
    }

    public int getFkTurntable() {
        return fkTurntable;
    }

    public String getFkUser() {
        return fkUser;
    }

    public int getId() {
        return id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public Prize getPrize() {
        return prize;
    }

    public void setFkPrize(int fkPrize) {
        this.fkPrize = fkPrize;
    }

    public void setFkTurntable(int fkTurntable) {
        this.fkTurntable = fkTurntable;
    }

    public void setFkUser(String fkUser) {
        this.fkUser = fkUser;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setPrize(Prize prize) {
        this.prize = prize;
    }
}

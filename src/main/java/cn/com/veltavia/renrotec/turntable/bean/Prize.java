/*
 * Plain holder for one prize's id, name, count, percentage, min and max bounds, real flag and
 * turntable id, with no logic of its own. It has the same fields as LuckJoy, minus random and the
 * rotation math.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class Prize {
    private float max;
    private float min;
    private int num;
    private int pkPrize;
    private float precent;
    private String prizeName;
    /**
     * Unlike in LuckJoy, real has no explicit initializer. It still starts at Java's default of 0,
     * the same value LuckJoy assigns.
     */
    private int real;
    private int fkTruntable;

    public int getFkTruntable() {
        return fkTruntable;
    }

    public float getMax() {
        return max;
    }

    public float getMin() {
        return min;
    }

    public int getNum() {
        return num;
    }

    public int getPkPrize() {
        return pkPrize;
    }

    public float getPrecent() {
        return precent;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public int getReal() {
        return real;
    }

    public void setFkTruntable(int fkTruntable) {
        this.fkTruntable = fkTruntable;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public void setMin(float min) {
        this.min = min;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPkPrize(int pkPrize) {
        this.pkPrize = pkPrize;
    }

    public void setPrecent(float precent) {
        this.precent = precent;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public void setReal(int real) {
        this.real = real;
    }
}

/*
 * Holds one spin result: the prize fields plus a random value on a 0–100 scale, which
 * getRotateDegree turns into a wheel rotation in degrees.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class LuckJoy {
    private static final int RANDOM_MIN = 0;
    private static final int RANDOM_MAX = 100;

    private static final int REAL_NOLUCK_0 = 0;
    private static final int REAL_AWARD_1 = 1;

    /**
     * Number of full turns added to every rotation; 5 turns add 1800 degrees.
     */
    private static final int RINGS_COUNT_MIN = 5;
    private static final float CIRCLE_DEGREE = 360;

    private float max;
    private float min;
    private int num;
    private int pkPrize;
    private float precent;
    private String prizeName;
    private int random;
    /**
     * Starts at 0 until setReal is called.
     */
    private int real = REAL_NOLUCK_0;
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

    public int getRandom() {
        return random;
    }

    public int getReal() {
        return real;
    }

    /**
     * Folds random into 0–100 in steps of 100 and writes the folded value back to the field. It
     * then maps it to 360 − 3.6·random degrees plus five full turns. For example, 25 gives 360 −
     * 90 + 1800 = 2070, and −30 becomes 70, giving 1908.
     */
    public float getRotateDegree() {
        while (random < RANDOM_MIN)
            random += RANDOM_MAX;
        while (random > RANDOM_MAX)
            random -= RANDOM_MAX;
        int ringCount = RINGS_COUNT_MIN;
        return (CIRCLE_DEGREE - CIRCLE_DEGREE * (float) random / RANDOM_MAX) + CIRCLE_DEGREE * ringCount;
    }

    /**
     * True only when num equals 1; real is not consulted.
     */
    public boolean isAwarded() {
        return num == REAL_AWARD_1;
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

    public void setRandom(int random) {
        this.random = random;
    }

    public void setReal(int real) {
        this.real = real;
    }
}

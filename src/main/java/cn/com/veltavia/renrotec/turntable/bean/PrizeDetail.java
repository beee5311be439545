/*
 * Describes one prize for display: a text description, a picture reference, and brand, material,
 * spec, model, price and circulation, all kept as strings, plus the Prize it belongs to. No method
 * transforms anything; values go in and come out unchanged.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class PrizeDetail {
    /**
     * Both ids are ints and read as 0 until set.
     */
    private int fkPrize;
    private int pkDesc;
    private String describe;
    /**
     * A plain string; nothing here loads or checks what it points to.
     */
    private String prizePic;
    private String prizeBrand;
    private String prizeMaterial;
    private String prizeSpec;
    private String prizeModel;
    /**
     * Price and circulation are stored as text, so any arithmetic or comparison needs the caller
     * to parse them first.
     */
    private String prizePrice;
    private String prizeCirculation;
    /**
     * Independent of fkPrize. They are set through separate setters, and nothing keeps them in
     * step.
     */
    private Prize prize;

    public String getDescribe() {
        return describe;
    }

    public int getFkPrize() {
        return fkPrize;
    }

    public int getPkDesc() {
        return pkDesc;
    }

    public Prize getPrize() {
        return prize;
    }

    public String getPrizeBrand() {
        return prizeBrand;
    }

    public String getPrizeCirculation() {
        return prizeCirculation;
    }

    public String getPrizeMaterial() {
        return prizeMaterial;
    }

    public String getPrizeModel() {
        return prizeModel;
    }

    public String getPrizePic() {
        return prizePic;
    }

    public String getPrizePrice() {
        return prizePrice;
    }

    public String getPrizeSpec() {
        return prizeSpec;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setFkPrize(int fkPrize) {
        this.fkPrize = fkPrize;
    }

    public void setPkDesc(int pkDesc) {
        this.pkDesc = pkDesc;
    }

    public void setPrize(Prize prize) {
        this.prize = prize;
    }

    public void setPrizeBrand(String prizeBrand) {
        this.prizeBrand = prizeBrand;
    }

    public void setPrizeCirculation(String prizeCirculation) {
        this.prizeCirculation = prizeCirculation;
    }

    public void setPrizeMaterial(String prizeMaterial) {
        this.prizeMaterial = prizeMaterial;
    }

    public void setPrizeModel(String prizeModel) {
        this.prizeModel = prizeModel;
    }

    public void setPrizePic(String prizePic) {
        this.prizePic = prizePic;
    }

    public void setPrizePrice(String prizePrice) {
        this.prizePrice = prizePrice;
    }

    public void setPrizeSpec(String prizeSpec) {
        this.prizeSpec = prizeSpec;
    }
}

/*
 * Wraps a single result string; isSucess compares it with "success" ignoring case, so "Success"
 * also counts.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class PostAnswer {

    private static final String RESULT_SUCESS = "success";
    private String result;

    public String getResult() {
        return result;
    }

    public boolean isSucess() {
        return result.equalsIgnoreCase(RESULT_SUCESS);
    }

    public void setResult(String result) {
        this.result = result;
    }
}

/*
 * Carries a response head string and an untyped body. isSucess is true only when head is non-null
 * and equals "success" ignoring case, so "SUCCESS" also passes.
 */
package cn.com.veltavia.renrotec.turntable.bean;

public class HttpAnswer {
    private static final String sucess = "success";
    private String head;
    private Object body;

    public Object getBody() {
        return body;
    }

    public String getHead() {
        return head;
    }

    public boolean isSucess() {
        if ((head != null) && head.equalsIgnoreCase(sucess)) {
            return true;
        } else
            return false;
    }

    public void setBody(Object body) {
        this.body = body;
    }

    public void setHead(String head) {
        this.head = head;
    }
}

/*
 * One restorable message row: title and body are shown, and checked drives selection and the
 * selected count.
 */
package cn.zalvafen.renrotec.ui.harass;

//自定义列表项类
class RecoverItem {
    final HarassRecoverPart owner;
    String title;
    String body;
    String date;
    //是否选择
    boolean checked;
    RecoverItem(HarassRecoverPart harassRecoverPart) {
        this.owner=harassRecoverPart;
    }
}

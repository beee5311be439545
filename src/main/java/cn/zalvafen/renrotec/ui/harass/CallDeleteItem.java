/*
 * One row of the delete list: its title, its body text and whether it is checked.
 */
package cn.zalvafen.renrotec.ui.harass;

class CallDeleteItem {
    final HarassCallDeletePart part;
    String body;
    String title;
    Boolean checked;

    CallDeleteItem(HarassCallDeletePart harassCallDeletePart) {
        this.part = harassCallDeletePart;
    }
}

/*
 * Display data for one call-list row as read by CallBlockListAdapter. A hidden value of true
 * collapses the row's action panel.
 */
package cn.zalvafen.renrotec.ui.harass;

class CallRecordItem {
    final HarassCallFragment fragment;

    CallRecordItem(HarassCallFragment fragment) {
        this.fragment = fragment;
    }

    String name;

    String number;

    String type;

    Boolean hidden;

    String time;

    int pointType;

}

/*
 * Holds one selectable row of the partial-delete screen: its checked state, title, body and
 * number.
 */
package cn.zalvafen.renrotec.ui.harass;

class DeleteItem {

  final HarassDeletePart activity;

  DeleteItem(HarassDeletePart activity) {
    this.activity = activity;
  }

  boolean checked;
  String title;
  String body;
  String number;

}

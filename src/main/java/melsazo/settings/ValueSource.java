/*
 * Contract for objects supplying data, a label, a count and an EntryDialog action.
 */
package melsazo.settings;

public interface ValueSource {
  Object getData();

  String getLabel();

  int getCount();

  void execute(EntryDialog dialog);
}

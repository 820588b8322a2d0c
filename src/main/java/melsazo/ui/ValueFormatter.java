/*
 * Formats a value as text, using a column or a pattern.
 */
package melsazo.ui;

import melsazo.column.Column;

public interface ValueFormatter {

    String formatWith(Object value, Column column);

    String formatWithPattern(Object value, String pattern);
}

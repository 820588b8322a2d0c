/*
 * Document that drops any insertion that would not keep the text shorter than maxLength.
 */
package melsazo.fromTemplate;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class LimitedDocument extends PlainDocument {

    private int maxLength;

    public LimitedDocument(int length) {
        maxLength = length;
    }

    public void insertString(int offs, String str, javax.swing.text.AttributeSet a)
            throws BadLocationException {
        if (str.length() == 0) {
            return;
        }
        // An insertion is taken whole or not at all: with maxLength 10 and 8 characters present,
        // adding 1 works but adding 2 is refused.
        if (getLength() + str.length() < maxLength) {
            super.insertString(offs, str, a);
        }
    }

}

package melsazo.ui;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A document that rejects any insertion which would exceed the maximum length. An insertion that
 * is too long is dropped as a whole, not truncated.
 */
public class MaxLengthDocument extends PlainDocument {
    private int maxLength;
    
    
    /** Erstellt ein neues MaxLengthDocument mit der angegebenen maximalen Länge.
     * 
     * @param length Maximale Anzahl von Zeichen, die eingegeben werden dürfen.
     */
    public MaxLengthDocument(int length) {
        this.maxLength = length;
    }
    
    
    /**
     * Fügt einen String in das Dokument ein, wobei überprüft wird, ob die
     * maximale Länge erreicht wurde.
     *
     * @param offset Position im Dokument
     * @param str String, der eingefügt werden soll
     * @param attrSet Attribute
     *
     * @throws javax.swing.text.BadLocationException
     */
    @Override
    public void insertString(int offset, String str, AttributeSet attrSet)
            throws BadLocationException {
        // Wenn kein Zeichen eingefügt werden soll, abbrechen
        if (str.length() == 0)
            return;

        // Prüfen, ob maximale Länge noch nicht überschritten wurde
        if ((this.getLength() + str.length()) <= this.maxLength) {
            // An insertion is allowed only when the new total length is at most maxLength.
            super.insertString(offset, str, attrSet);
        }
    }
}

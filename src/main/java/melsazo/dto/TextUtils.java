/*
 * Converts text for HTML display and into names usable as file names.
 */
package melsazo.dto;

public class TextUtils {
    
    /** 
     * replaces line breaks, ampersands and tabs by their HTML forms
     * @param text
     * @return 
     */
    
    public static String toHtml(String text){

        // Newlines become <br /> before ampersands are escaped. The inserted tag contains no
        // ampersand, so the escape does not alter it; the tab span likewise has none.
        text=text.replace("\n", "<br />");
        text=text.replace("&", "&amp;");
        text=text.replace("\t", "<span style=\"padding: 0 10px;\"></span>");
        
        return text;
    }

    public static String toFileSafeName(String originalFileName) {
        //special foreign chars like umlauts have to be replaced explicitly
        String result = "";
        // Example: Größe.txt becomes Groesse.txt here, then Groesse_txt below, because the dot is
        // not in the allowed set.
        String filename=originalFileName.replaceAll("ö", "oe")
                                        .replaceAll("ä", "ae")
                                        .replaceAll("ü", "ue")
                                        .replaceAll("ß", "ss")
                                        .replaceAll("Ö", "Oe")
                                        .replaceAll("Ä", "Ae")
                                        .replaceAll("Ü", "Ue");
        String allowedChars = "abcdefghijklmnopqrstuvwxyz0123456789" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        
        // Any character outside the allowed letters and digits becomes one underscore. This
        // includes spaces, dots and accented letters not replaced above, so the result has the
        // same length as the transliterated string.
        for (char c : filename.toCharArray()) {
            boolean found=false;
            for (char c2 : allowedChars.toCharArray()) {
                if (c == c2) {
                    result = result +c;
                    found=true;
                    break;
                }
            }
            if (!found) {
                result = result +"_";
            }
        }
        
        return result;
    }



}

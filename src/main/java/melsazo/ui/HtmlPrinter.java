/*
 * Turns a JTable into an HTML page and renders HTML to PDF with the xhtmlrenderer ITextRenderer.
 * buildPrintHtml escapes the title and remarks, converts the table through tableToHtml and wraps
 * everything with centeredPrintStyle; openPdf passes such HTML to PdfGenerator and opens the
 * result in the desktop's default viewer, while exportPdf renders into a fresh temporary folder
 * itself. Both PDF paths first write the HTML to a temporary file, because the renderer loads its
 * document from a URL. escapeHtml is where all text is made HTML-safe before it is embedded.
 */
package melsazo.ui;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.xhtmlrenderer.pdf.ITextRenderer;

import melsazo.dto.DtoUtils;

public class HtmlPrinter {
    /**
     * 8.27 by 11.69 inches is the A4 page size; this variant names a Tahoma-first font stack and
     * left-aligns header cells.
     */
    public static String defaultPrintStyle = "@page { size: 8.27in 11.69in; margin: 15px; } @media all {   body,table,td{  font: small/1.5 \"Tahoma\", \"Bitstream Vera Sans\", Verdana, Helvetica, sans-serif; color: #666666; } table,td{ border: 1px solid #CCC;border-collapse: collapse;font: small/1.5 \"Tahoma\", \"Bitstream Vera Sans\", Verdana, Helvetica, sans-serif;color: #666666; } table{ border:1px solid #CCC;width:100%; } th{ color: #666; padding: 5px;border-left: 1px solid #CCC; } th{  background: #fafafb; border-top: 1px solid #CCC; text-align: left; font-weight: normal; } tr td{ padding: 5px;color: #666; } table a:link{ color: #666; } } ";
    /**
     * Same A4 page and borders, but header cells are centered; this is the style buildPrintHtml
     * embeds.
     */
    public static java.lang.String centeredPrintStyle = "@page { size: 8.27in 11.69in; margin: 15px; } @media all {   body,table,td{  font: small/1.5 \\\"Arial Unicode MS\\\"; color: #666666; } table,td{ border: 1px solid #CCC;border-collapse: collapse;font: small/1.5 ;color: #666666; } table{ border:1px solid #CCC;width:100%; } th{ color: #666; padding: 5px;border-left: 1px solid #CCC; } th{  background: #fafafb; border-top: 1px solid #CCC; text-align: center; font-weight: normal; } tr td{ padding: 5px;color: #666; } table a:link{ color: #666; } } ";

    /**
     * The prev paragraph is left out when prev is null or empty, while tableName and rem must be
     * non-null because escapeHtml throws on null. The page runs title heading, remarks paragraph,
     * optional prev paragraph, then the table.
     */
    public static String buildPrintHtml(AppContext ctx, JTable table, java.lang.String tableName, java.lang.String rem, java.lang.String prev) {
        java.lang.String tableName2 = escapeHtml(tableName);
        java.lang.String html = tableToHtml(table);
        java.lang.String rem2 = escapeHtml(rem);
        java.lang.String prev2 = (prev == null || prev.isEmpty()) ? "" : "<p>" + escapeHtml(prev) + "</p>";
        return (((("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><style>" + centeredPrintStyle + "</style></head><body>") + "<h1>" + tableName2 + "</h1>") + "<p>" + rem2 + "</p>" + prev2) + html) + "</body></html>";
    }

    public static void openPdf(java.lang.String html, java.lang.String printName) {
        try {
            // Any failure, including a desktop without support or no application registered for
            // PDF files, is logged at SEVERE and swallowed, so the caller gets no signal.
            java.lang.String filename = PdfGenerator.createPdf(html, printName);
            Desktop desktop = Desktop.getDesktop();
            desktop.open(new File(filename));
        } catch (Exception ex) {
            Logger.getLogger(HtmlPrinter.class.getName()).log(Level.SEVERE, (java.lang.String) null, (Throwable) ex);
        }
    }

    public static java.lang.String exportPdf(java.lang.String html, java.lang.String printName)
            throws java.io.IOException, com.lowagie.text.DocumentException {
        try {
            // Unlike PdfGenerator.createPdf, this always uses DtoUtils.createTempDirectory and the
            // fixed name "Ausdruck.html"; printName goes into the PDF file name unchanged, so it
            // must form a valid file name.
            java.lang.String tmpPath = DtoUtils.createTempDirectory("print");
            java.lang.String tmpFile = tmpPath + File.separator + "Ausdruck.html";
            java.lang.String pdfFile = tmpPath + File.separator + printName + ".pdf";
            Utils.writeTextFile(tmpFile, html);
            java.lang.String inputFile = new File(tmpFile).toURI().toURL().toString();
            OutputStream os = new FileOutputStream(pdfFile);
            ITextRenderer renderer = new ITextRenderer();
            renderer.getFontResolver();
            renderer.setDocument(inputFile);
            renderer.layout();
            renderer.createPDF(os);
            os.close();
            // The temporary HTML is removed only after the PDF is written; if rendering throws,
            // both files stay on disk.
            new File(tmpFile).delete();
            return pdfFile;
        } catch (Throwable th) {
            // rethrow throws the original Throwable unchanged, so no RuntimeException is ever
            // returned; writing throw lets the method end here without a return value.
            throw rethrow(th);
        }
    }

    /**
     * Columns are printed in view order as held by the column model, and each cell is read from the
     * model through the model index of its view column. Every cell value must be a non-null String,
     * or the cast or escapeHtml fails.
     */
    public static java.lang.String tableToHtml(JTable table) {
        StringBuilder sb = new StringBuilder();
        sb.append("<table class=\"clTab\"><tr>");
        for (int columnIndex = 0; columnIndex < table.getColumnCount(); columnIndex++) {
            java.lang.String columnName = (java.lang.String) table.getColumnModel().getColumn(columnIndex).getHeaderValue();
            sb.append("<th>");
            sb.append(escapeHtml(columnName));
            sb.append("</th>");
        }
        sb.append("</tr>");
        // Rows are read in model order and every one is printed, so a sorter or filter on the view
        // does not change the output.
        for (int rowIndex = 0; rowIndex < table.getModel().getRowCount(); rowIndex++) {
            sb.append("<tr>");
            for (int columnIndex2 = 0; columnIndex2 < table.getColumnCount(); columnIndex2++) {
                java.lang.String attr = "";
                TableCellRenderer rend = table.getColumnModel().getColumn(columnIndex2).getCellRenderer();
                if (rend instanceof DefaultTableCellRenderer) {
                    int align = ((DefaultTableCellRenderer) rend).getHorizontalAlignment();
                    // Alignment 4 maps to align="right" and 0 to align="center"; any other value
                    // gives no attribute. A column without its own renderer returns null here and
                    // therefore also gets no attribute.
                    if (align == 4) {
                        attr = " align=\"right\"";
                    } else if (align == 0) {
                        attr = " align=\"center\"";
                    }
                }
                java.lang.String txt = (java.lang.String) table.getModel().getValueAt(rowIndex, table.convertColumnIndexToModel(columnIndex2));
                sb.append("<td");
                sb.append(attr);
                sb.append(">");
                sb.append(escapeHtml(txt));
                sb.append("</td>");
            }
            sb.append("</tr>");
        }
        sb.append("</table>");
        return sb.toString();
    }

    /**
     * Any character at or above 160 becomes a decimal numeric entity. For example, the euro sign
     * (U+20AC) becomes "&#8364;". A null argument throws.
     */
    public static java.lang.String escapeHtml(java.lang.String string) {
        StringBuffer sb = new StringBuffer(string.length());
        // Every second blank of a run becomes a non-breaking space
        boolean lastWasBlankChar = false;
        int len = string.length();
        for (int i = 0; i < len; i++) {
            char c = string.charAt(i);
            if (c == ' ') {
                // Alternating plain and non-breaking blanks keeps a run of blanks visible in HTML
                // while still allowing line breaks. Four blanks become " &#160; &#160;".
                if (lastWasBlankChar) {
                    lastWasBlankChar = false;
                    sb.append("&#160;");
                } else {
                    lastWasBlankChar = true;
                    sb.append(' ');
                }
            } else {
                lastWasBlankChar = false;
                if (c == '<') {
                    sb.append("&lt;");
                } else if (c == '>') {
                    sb.append("&gt;");
                } else if (c == '\"') {
                    sb.append("&quot;");
                } else if (c == '&') {
                    sb.append("&amp;");
                } else if (c == '\t') {
                    // A tab becomes four non-breaking spaces and a newline a line-break tag; a
                    // carriage return falls through to the branch below and is copied unchanged.
                    sb.append("&#160;&#160;&#160;&#160;");
                } else if (c == '\n') {
                    sb.append("<br />");
                } else {
                    int ci = c & 65535;
                    if (ci < 160) {
                        sb.append(c);
                    } else {
                        sb.append("&#");
                        sb.append(new Integer(ci).toString());
                        sb.append(';');
                    }
                }
            }
        }
        // The escaping above never produces "&nbsp;", so this only changes that text where it
        // appeared literally in the input, as "&amp;nbsp;".
        return sb.toString().replaceAll("&nbsp;", " ");
    }

    // Passes checked exceptions on without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

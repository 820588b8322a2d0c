/*
 * Builds a printable HTML page from a JTable and prints it by way of a PDF. buildPage escapes the
 * title, subtitle and optional info text with escapeHtml and renders the table with tableToHtml.
 * It wraps them in a page styled by printStyle. printHtml hands that HTML to createPdf, which
 * writes it to a temporary file and renders it with Flying Saucer's ITextRenderer into a sibling
 * .pdf file. printPdf then passes that path to PdfPrinter. Cell text wrapped as
 * "<html><b>…</b></html>" stays bold, and all other text is escaped.
 */
package melsazo.fromTemplate;

import java.awt.print.PrinterException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import lombok.SneakyThrows;

import org.xhtmlrenderer.pdf.ITextRenderer;

import melsazo.AppContext;
import melsazo.dto.DtoUtils;
import melsazo.invoice.ui.PdfPrinter;
import melsazo.ui2.AppUtils;

public class HtmlPrinter {

    /**
     * Alternative stylesheet to printStyle: the same 15px page margin and grey collapsed borders,
     * but a Tahoma/Verdana/Helvetica font stack and left-aligned header text.
     */
    public static String defaultStyle
            = "@page "
            + "{ "
            + " margin: 15px; "
            + "} "
            + "@media all "
            + "{ "
            + "  " + "body,"
            + "table,"
            + "td" + "{ "
            + " font: small/1.5 \"Tahoma\", "
            + "\"Bitstream Vera Sans\", Verdana, Helvetica, "
            + "sans-serif;" + " color: #666666;"
            + " }" + " "
            + "table," + "td" + "{ "
            + "border: 1px solid #CCC;"
            + "border-collapse: collapse;"
            + "font: small/1.5 \"Tahoma\", "
            + "\"Bitstream Vera Sans\", Verdana,"
            + " Helvetica, sans-serif;" + "color: #666666;"
            + " }" + " "
            + "table" + "{ "
            + "border:1px solid #CCC;" + "width:100%;"
            + " }" + " " + "th" + "{ "
            + "color: #666; "
            + "padding: 5px;"
            + "border-left: 1px solid #CCC;" + " " + "}"
            + " " + "th" + "{ "
            + " background: #fafafb; "
            + "border-top: 1px solid #CCC; "
            + "text-align: left; "
            + "font-weight: normal; "
            + "}" + " " + "tr td" + "{ "
            + "padding: 5px;"
            + "color: #666; "
            + "}" + " " + "table a:link" + "{ "
            + "color: #666; }" + " }" + " ";

    /**
     * Stylesheet embedded by buildPage: 15px page margin, 1px grey collapsed borders, a full-width
     * table and centred header text.
     */
    public static String printStyle
            = "@page {  margin: 15px; } "
            + "@media all {   "
            + "body,"
            + "table,"
            + "td{  font: small/1.5 \\\"Arial Unicode MS\\\";"
            + " color: #666666; } "
            + "table,"
            + "td"
            + "{ border: 1px solid #CCC;"
            + "border-collapse: collapse;"
            + "font: small/1.5 ;"
            + "color: #666666; } "
            + "table{ "
            + "border:1px solid #CCC;"
            + "width:100%; } "
            + "th"
            + "{ "
            + "color: #666; "
            + "padding: 5px;"
            + "border-left: 1px solid #CCC; } "
            + "th"
            + "{  background: #fafafb; "
            + "border-top: 1px solid #CCC; "
            + "text-align: center; "
            + "font-weight: normal; } "
            + "tr td"
            + "{ padding: 5px;"
            + "color: #666; } "
            + "table a:link{"
            + " color: #666; } "
            + "} ";

    /**
     * Title and subTitle are always emitted, even when empty, and a null for either makes
     * escapeHtml throw, so callers must pass at least "". infoText becomes a paragraph only when
     * it is non-null and non-empty.
     */
    public static String buildPage(AppContext appContext,
            JTable table, String title, String subTitle,
            String infoText) {

        StringBuilder sb = new StringBuilder();
        title = escapeHtml(title);
        String tableString = tableToHtml(table);
        subTitle = escapeHtml(subTitle);
        String infoString;
        if (infoText != null && !infoText.isEmpty()) {
            infoText = escapeHtml(infoText);
            infoString = "<p>" + infoText + "</p>";
        } else {
            
            infoString = "";
        }
        // The meta tag declares UTF-8, but escapeHtml has already turned every char from 160 up
        // into a numeric entity, so letters such as umlauts reach the renderer as entities, not
        // raw bytes.
        sb.append( "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><style>" + printStyle + "</style>"+
               "</head><body>" );

        sb.append( "<h1>" + title + "</h1>" );

        sb.append( "<p>" + subTitle + "</p>" );

        sb.append( infoString );

        sb.append( tableString );

        sb.append( "</body>" );
        sb.append( "</html>" );

        return sb.toString();
    }

    /**
     * jobName only reaches createPdf, which passes it to PdfMetadataListener. The name handed to
     * the printer is the fixed text "pdf to print".
     */
    public static void printHtml(String html,String jobName) throws PrinterException, IOException {
        String pdfPath=createPdf(html, jobName);
        printPdf(pdfPath,"pdf to print");
    }

    @SneakyThrows
    public static String createPdf(String html,String title) {
        String tempDirectory = DtoUtils.createTempDirectory("print");

        // The HTML is written to toPrint.html inside a directory from
        // DtoUtils.createTempDirectory, and the renderer then reads it back from disk.
        String outputFile = tempDirectory + File.separator + "toPrint.html";
        AppUtils.writeTextFile( outputFile, html );

        // setDocument takes a URL string, so the path is converted through a URI, which also
        // escapes spaces and similar characters in the directory name.
        String inputFile = new File( outputFile ).toURI().toURL().toString();
        // The PDF lands beside the HTML as toPrint.html.pdf, and that path is what this method
        // returns for printPdf.
        outputFile = outputFile + ".pdf";
        OutputStream os = new FileOutputStream( outputFile );
        ITextRenderer renderer = new ITextRenderer();
        // The font file is given as a relative name, so it resolves against the working directory;
        // Identity-H lets glyphs outside Latin-1 be embedded. Without the file the renderer's own
        // fonts are used.
        String fileName = "ARIALUNI.TTF";
        if (new File(fileName).exists()) {
            renderer.getFontResolver()
                    .addFont( fileName, "Identity-H", false );
        }
        // PdfMetadataListener gets the title argument, which via printHtml is the job name.
        renderer.setListener( new PdfMetadataListener(title));

        // These three calls must run in this order: the document is loaded, laid out into pages,
        // and only then written to os.
        renderer.setDocument( inputFile );
        renderer.layout();
        renderer.createPDF( os );
        os.close();
        return outputFile;
    }

    private static void printPdf(String pdfPath,String jobName) throws PrinterException, IOException {
        PdfPrinter.printFile( pdfPath,jobName );

    }


    /**
     * Header cells come from the column model and data cells are mapped to model columns through
     * it, so the output follows view column order even if columns were reordered in the view.
     */
    public static String tableToHtml(JTable table) {

        StringBuilder ret = new StringBuilder();
        String columnName;

        ret.append( "<table class=\"clTab\"><tr>" );

        // The loop runs over model columns but indexes the column model by view position. The
        // column model must therefore hold at least as many columns as the model, or getColumn
        // throws.
        for (int c = 0; c < table.getModel().getColumnCount(); c++) {
            // Header values are cast to String, so a non-String header throws ClassCastException,
            // and a null header makes escapeHtml throw.
            columnName = (String) table.getColumnModel().getColumn( c ).getHeaderValue();

            ret.append( "<th " ).append( ">" );

            ret.append( escapeHtml( columnName ) );

            ret.append( "</th>" );
        }
        ret.append( "</tr>" );
        // Rows are read straight from the model in model order, so any sorting or filtering shown
        // in the view does not appear in the HTML.
        for (int corw = 0; corw < table.getModel().getRowCount(); corw++) {
            ret.append( "<tr>" );
            for (int c = 0; c < table.getModel().getColumnCount(); c++) {

                String align = "";
               // Only the column's own renderer is checked. A DefaultTableCellRenderer set to
               // RIGHT or CENTER adds an align attribute. Any other alignment, another renderer
               // type, or a null renderer (no column-specific renderer) leaves the cell unaligned.
               TableCellRenderer rend= table.getColumnModel().getColumn( c ).getCellRenderer();
              if (rend instanceof DefaultTableCellRenderer ){
                  int a= ((DefaultTableCellRenderer)rend).getHorizontalAlignment();
                  if (a==SwingConstants.RIGHT)
                      align=" align=\"right\"";
                    else if (a==SwingConstants.CENTER)
                      align=" align=\"center\"";
                }

                // Model values are cast to String, so each must be a String or null, and null
                // gives an empty cell.
                String value = (String) table.
                        getModel().getValueAt( corw, table.convertColumnIndexToModel( c ) );
                boolean fett=false;
                ret.append( "<td" ).append(align).append( ">" );
                if (value != null) {
                    // Swing's bold-label form is unwrapped, escaped and re-wrapped in a real b
                    // tag, so bold survives while any other markup is escaped;
                    // "<html><b>Sum</b></html>" becomes "<b>Sum</b>".
                    if (value.startsWith( "<html><b>" )) {
                        value = value.replace( "<html><b>", "" ).
                                replace( "</b></html>", "" );
                        fett = true;
                    }

                    value = escapeHtml( value );
                    if (fett)
                        value = "<b>" + value + "</b>";
                    ret.append( value );
                }

                ret.append( "</td>" );

            }
            ret.append( "</tr>" );

        }
        ret.append( "</table>" );
        return ret.toString();
    }

    /**
     * Escapes markup characters, turns newlines into br tags and tabs into four non-breaking
     * spaces, and writes chars from 160 up as decimal entities, e.g. 'ä' becomes "&#228;". A null
     * text throws.
     */
    public static String escapeHtml(String text) {
        char c;
        StringBuffer hold = new StringBuffer( text.length() );
        // Set right after a plain space was emitted and cleared by any non-space, so each run of
        // blanks restarts with a plain space.
        boolean lastWasBlankChar = false;
        int len = text.length();

        for (int i = 0; i < len; i++) {
            c = text.charAt( i );
            // Alternate blanks in a run become non-breaking so HTML does not collapse them: three
            // spaces give " &#160; ".
            if (c == ' ') {
                // blanks gets special treatment.
                if (lastWasBlankChar) {
                    lastWasBlankChar = false;
                    hold.append( "&#160;" );
                } else {
                    lastWasBlankChar = true;
                    hold.append( ' ' );
                }
                continue;
            }

            lastWasBlankChar = false;
            //
            // check for escape seqs.
            //
            if (c == '<') {
                hold.append( "&lt;" );
            } else if (c == '>') {
                hold.append( "&gt;" );
            } else if (c == '"') {
                hold.append( "&quot;" );
            } else if (c == '&') {
                hold.append( "&amp;" );
            } else if (c == '\t') {
                hold.append( "&#160;&#160;&#160;&#160;" );
            } else if (c == '\n') {
                hold.append( "<br />" );
            } else { // the character is not a
                // special one.
                int ci = 0xffff & c;
                // Chars below 160 pass through unchanged, including carriage returns and the
                // 128–159 control range.
                if (ci < 160) {
                    hold.append( c );
                } else {
                    // chars from 160 on become numeric entities
                    hold.append( "&#" );
                    // Decimal form: '€' (U+20AC, 8364) becomes "&#8364;".
                    hold.append( new Integer( ci ).toString() );
                    hold.append( ';' );
                }
            }
        }
        String ret = hold.toString();
        // The loop never emits "&nbsp;" itself, and a literal "&nbsp;" in the input has already
        // become "&amp;nbsp;", so this replacement has nothing to match.
        ret = ret.replaceAll( "&nbsp;", " " );
        return ret;
    }
}

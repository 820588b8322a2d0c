/*
 * Hooks into the PDF creation events of the Flying Saucer renderer. Before the document opens,
 * preOpen sets a viewer preference on the iText writer and fills the document info dictionary. The
 * title comes from the constructor; the creator, description and keywords entries are fixed.
 */
package melsazo.fromTemplate;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfString;

import org.xhtmlrenderer.pdf.DefaultPDFCreationListener;
import org.xhtmlrenderer.pdf.ITextRenderer;

public class PdfMetadataListener extends DefaultPDFCreationListener {

    private String title;

    public PdfMetadataListener( String aTitle ) {
        this.title = aTitle;
    }

    @Override
    public void preOpen( ITextRenderer renderer ) {
        renderer.getWriter().setViewerPreferences( 131072 );
        renderer.getWriter().getInfo().put( PdfName.TITLE, new PdfString( title ) );
        renderer.getWriter().getInfo().put( PdfName.CREATOR, new PdfString( "vendor-de.example" ) );
        renderer.getWriter().getInfo().put( PdfName.DESC, new PdfString( "Generiert von ExampleApp" ) );
        renderer.getWriter().getInfo().put( PdfName.KEYWORDS, new PdfString( "rechnung" ) );
    }

}

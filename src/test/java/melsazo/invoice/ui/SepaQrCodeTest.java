/*
 * Writes the QR code PNG for a stored invoice and decodes it with ZXing. The decoded bank text
 * must carry the name, reason, IBAN, BIC and the amount with two decimals. Spaces are encoded as
 * %20 and the decimal comma as %2C.
 */
package melsazo.invoice.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import melsazo.TestSupport;
import melsazo.dict.Invoice;
import melsazo.dict.InvoicePosition;
import melsazo.sepa.SepaQrCodeWriter;

class SepaQrCodeTest {

    @Test
    void qrCodeDecodesToIbanAndAmountWithTwoCentDigits() throws Exception {
        SampleInvoices.start();
        Invoice inv = SampleInvoices.store("QR-1", new ArrayList<InvoicePosition>(), new long[] { 1, 1013 });
        // One position of 10,13 plus 1,92 tax gives the gross 12,05 that the code must carry.
        assertEquals("12,05", inv.getGrossTotal().toString());
        String png = new SepaQrCodeWriter(TestSupport.local(), inv).save();
        // The saved PNG is read back from disk and decoded with an empty hint map.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(ImageIO.read(new File(png))))), Collections.emptyMap()).getText();
        assertEquals("bank://singlepaymentsepa?name=Max%20Lieferant&reason=Rechnung%20QR-1"
                + "&iban=DE89370400440532013000&bic=COBADEFFXXX&amount=12%2C05", text);
    }
}

/*
 * Turns one invoice into a payment QR code image on disk. save builds a file path under the image
 * directory and opens it as the shared output stream. renderQr then encodes the URI from
 * buildPaymentUri, draws it pixel by pixel and decodes the image again. It writes the PNG only
 * when the decoded text matches the URI exactly. setOutput must run before renderQr, since
 * renderQr writes to getOutput.
 */
package melsazo.sepa;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import melsazo.AppContext;
import melsazo.dict.Invoice;
import melsazo.fromTemplate.DateUtils;

public class SepaQrCodeWriter {
	private AppContext currentAccount;
	private Invoice currentTransfer;
	private OutputStream output;

	public SepaQrCodeWriter(AppContext currentAccount,Invoice transfer) {
		this.currentAccount=currentAccount;
		this.currentTransfer=transfer;
	}

	public String save() {		
		String dateiname = DateUtils.currentTimestamp()+"_qrcode.png";
		String path = currentAccount.getImagePath();
		File verzeichnis = new File(path);
		// mkdirs creates any missing parent directories; its result is ignored, so an already
		// existing directory is fine.
		verzeichnis.mkdirs();
		String ausgabeDatei = verzeichnis + File.separator + dateiname;

		// IOExceptions from opening or closing the file are dropped, and the path is returned in
		// any case. If the check in renderQr rejects the image, the file is created but left
		// empty.
		try {
			String e2ePaymentUrl = this.buildPaymentUri();
			this.setOutput(new FileOutputStream(new File(ausgabeDatei)));
			this.renderQr(e2ePaymentUrl, 200, "png");
			this.getOutput().close();
		} catch (IOException e) {
		}		
		return ausgabeDatei ;
	}
	
	
	private String buildPaymentUri() { 
		// Text field values are URL-encoded before they are joined in. The amount is euro part, then
		// "%2C" (a URL-encoded comma), then cent part. For example, 12 and 50 give
		// "amount=12%2C50".
		String uri="bank://singlepaymentsepa?name="+encodeParam(currentTransfer.getBankLine1())
		+"&reason="+encodeParam(currentTransfer.getUsagePurpose())+"&iban="+encodeParam(currentTransfer.getBankLine2())+"&bic="+encodeParam(currentTransfer.getBankLine3())+"&amount="+currentTransfer.getGrossTotal().getEuros()+"%2C"+currentTransfer.getGrossTotal().formatCents();
		return uri;
	}

	/**
	 * String.valueOf turns null into the text "null". URLEncoder writes a space as "+", which is
	 * then replaced by "%20". A literal plus was already encoded as "%2B", so the replacement does
	 * not touch it. Example: "Rechnung 7" becomes "Rechnung%207". UTF-8 is a charset every Java
	 * platform supports, so the catch only satisfies the checked exception.
	 */
	private static String encodeParam(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	private void renderQr(String e2ePaymentUrl, int size, String format) {
		try {
		Hashtable hintMap = new Hashtable();
		// Error correction level H keeps the most redundancy of the four QR levels.
		hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
		QRCodeWriter qrCodeWriter = new QRCodeWriter();
		BitMatrix byteMatrix = qrCodeWriter.encode(e2ePaymentUrl,
		BarcodeFormat.QR_CODE, size, size, hintMap);
		int matrixWidth = byteMatrix.getWidth();
		BufferedImage image = new BufferedImage(matrixWidth, matrixWidth,
		BufferedImage.TYPE_INT_RGB);
		image.createGraphics();

		Graphics2D graphics = (Graphics2D) image.getGraphics();
		graphics.setFont(new Font("SansSerif", Font.PLAIN, 18));
		graphics.setColor(Color.WHITE);
		graphics.fillRect(0, 0, matrixWidth, matrixWidth);
		// Paint and save the image using the ByteMatrix
		graphics.setColor(Color.BLACK);

		// i is the x and j the y coordinate; each set module is painted as one black pixel on the
		// white background.
		for (int i = 0; i < matrixWidth; i++) {
		for (int j = 0; j < matrixWidth; j++) {
		if (byteMatrix.get(i, j)) {
		graphics.fillRect(i, j, 1, 1);
		}
		}
		}

		boolean qrIsCompatible = verifyQr(e2ePaymentUrl, image);
		if(qrIsCompatible) {
			ImageIO.write(image, format, this.getOutput());
		}
		} catch(Exception e) {
			System.out.println(e.getMessage());		
			e.printStackTrace();
		}
	}
	
	private boolean verifyQr(String e2ePaymentUrl, BufferedImage image) {
		Result qrCodeResult=decodeQr(image);
		return qrCodeResult != null && e2ePaymentUrl != null && e2ePaymentUrl.equals(qrCodeResult.getText());
	}

	/**
	 * Returns null for a null image or when no code is found, and verifyQr then reports false.
	 */
	private Result decodeQr(BufferedImage image) {
		if (image == null) {
			return null;
		}
		try {
			LuminanceSource source = new BufferedImageLuminanceSource(image);
			BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
			Result result = new MultiFormatReader().decode(bitmap, Collections.emptyMap());
			return result;
		} catch (NotFoundException e) {
			// no QR code found in the image
			e.printStackTrace();
		}
		return null;
	}
	
	public OutputStream getOutput() {
		return output;
	}

	public void setOutput(OutputStream output) {
		this.output = output;
	}
}

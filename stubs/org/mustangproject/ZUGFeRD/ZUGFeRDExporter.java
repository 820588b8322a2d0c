// Replacement for the old ZUGFeRD exporter (not served by any registry): it marks a PDF as PDF/A-3 in its
// metadata and attaches the ZUGFeRD 1.0 invoice XML, built from the transaction, with PDFBox 1.8.
package org.mustangproject.ZUGFeRD;

import java.awt.color.ColorSpace;
import java.awt.color.ICC_Profile;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentCatalog;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.apache.pdfbox.pdmodel.PDEmbeddedFilesNameTreeNode;
import org.apache.pdfbox.pdmodel.common.PDMetadata;
import org.apache.pdfbox.pdmodel.common.filespecification.PDComplexFileSpecification;
import org.apache.pdfbox.pdmodel.common.filespecification.PDEmbeddedFile;
import org.apache.pdfbox.pdmodel.graphics.color.PDOutputIntent;

public class ZUGFeRDExporter {

	public static final String FILE_NAME = "ZUGFeRD-invoice.xml";

	private static final String CUR = " currencyID=\"EUR\"";

	private boolean zugferdHeaders;

	/**
	 * Writes the PDF/A-3b identification (and, with attachZugferdHeaders, the ZUGFeRD schema) into
	 * the document's XMP metadata, names producer and creator, and adds an sRGB output intent.
	 */
	public void PDFmakeA3compliant(PDDocument doc, String producer, String creator,
			boolean attachZugferdHeaders) throws IOException {
		zugferdHeaders = attachZugferdHeaders;
		doc.getDocumentInformation().setProducer(producer);
		doc.getDocumentInformation().setCreator(creator);
		PDDocumentCatalog catalog = doc.getDocumentCatalog();
		PDMetadata metadata = new PDMetadata(doc);
		metadata.importXMPMetadata(xmp(producer, creator).getBytes(StandardCharsets.UTF_8));
		catalog.setMetadata(metadata);
		try {
			PDOutputIntent intent = new PDOutputIntent(doc,
					new ByteArrayInputStream(ICC_Profile.getInstance(ColorSpace.CS_sRGB).getData()));
			intent.setInfo("sRGB IEC61966-2.1");
			intent.setOutputCondition("sRGB IEC61966-2.1");
			intent.setOutputConditionIdentifier("sRGB IEC61966-2.1");
			intent.setRegistryName("http://www.color.org");
			catalog.addOutputIntent(intent);
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	/** Builds the invoice XML from the transaction and embeds it as ZUGFeRD-invoice.xml. */
	public void PDFattachZugferdFile(PDDocument doc, IZUGFeRDExportableTransaction trans)
			throws IOException {
		byte[] xml = buildXml(trans).getBytes(StandardCharsets.UTF_8);
		Calendar now = Calendar.getInstance();
		PDEmbeddedFile ef = new PDEmbeddedFile(doc, new ByteArrayInputStream(xml));
		ef.setSubtype("text/xml");
		ef.setSize(xml.length);
		ef.setCreationDate(now);
		ef.setModDate(now);
		PDComplexFileSpecification fs = new PDComplexFileSpecification();
		fs.setFile(FILE_NAME);
		fs.setFileUnicode(FILE_NAME);
		fs.setFileDescription("ZUGFeRD invoice");
		fs.setEmbeddedFile(ef);
		fs.setEmbeddedFileUnicode(ef);
		fs.getCOSDictionary().setName("AFRelationship", "Alternative");

		PDEmbeddedFilesNameTreeNode tree = new PDEmbeddedFilesNameTreeNode();
		tree.setNames(Collections.singletonMap(FILE_NAME, fs));
		PDDocumentCatalog catalog = doc.getDocumentCatalog();
		PDDocumentNameDictionary names = new PDDocumentNameDictionary(catalog);
		names.setEmbeddedFiles(tree);
		catalog.setNames(names);
		COSArray af = new COSArray();
		af.add(fs);
		catalog.getCOSDictionary().setItem(COSName.getPDFName("AF"), af);
	}

	String buildXml(IZUGFeRDExportableTransaction t) {
		Map<BigDecimal, BigDecimal> basisByRate = new LinkedHashMap<BigDecimal, BigDecimal>();
		StringBuilder lines = new StringBuilder();
		BigDecimal lineTotal = BigDecimal.ZERO;
		int no = 0;
		for (IZUGFeRDExportableItem item : t.getZFItems()) {
			if (item == null) {
				continue;
			}
			IZUGFeRDExportableProduct p = item.getProduct();
			BigDecimal net = item.getPrice().multiply(item.getQuantity()).setScale(2, RoundingMode.HALF_UP);
			lineTotal = lineTotal.add(net);
			BigDecimal rate = p.getVATPercent().setScale(2, RoundingMode.HALF_UP);
			basisByRate.merge(rate, net, BigDecimal::add);
			lines.append("<ram:IncludedSupplyChainTradeLineItem>")
					.append("<ram:AssociatedDocumentLineDocument><ram:LineID>").append(++no)
					.append("</ram:LineID></ram:AssociatedDocumentLineDocument>")
					.append("<ram:SpecifiedSupplyChainTradeAgreement><ram:GrossPriceProductTradePrice>")
					.append(amount("ChargeAmount", item.getPrice(), 4))
					.append("</ram:GrossPriceProductTradePrice><ram:NetPriceProductTradePrice>")
					.append(amount("ChargeAmount", item.getPrice(), 4))
					.append("</ram:NetPriceProductTradePrice></ram:SpecifiedSupplyChainTradeAgreement>")
					.append("<ram:SpecifiedSupplyChainTradeDelivery><ram:BilledQuantity unitCode=\"")
					.append(unitCode(p.getUnit())).append("\">")
					.append(item.getQuantity().setScale(4, RoundingMode.HALF_UP).toPlainString())
					.append("</ram:BilledQuantity></ram:SpecifiedSupplyChainTradeDelivery>")
					.append("<ram:SpecifiedSupplyChainTradeSettlement><ram:ApplicableTradeTax>")
					.append("<ram:TypeCode>VAT</ram:TypeCode><ram:CategoryCode>S</ram:CategoryCode>")
					.append(elem("ApplicablePercent", rate.toPlainString()))
					.append("</ram:ApplicableTradeTax><ram:SpecifiedTradeSettlementMonetarySummation>")
					.append(amount("LineTotalAmount", net, 2))
					.append("</ram:SpecifiedTradeSettlementMonetarySummation></ram:SpecifiedSupplyChainTradeSettlement>")
					.append("<ram:SpecifiedTradeProduct>").append(elem("Name", p.getName()))
					.append(elem("Description", p.getDescription())).append("</ram:SpecifiedTradeProduct>")
					.append("</ram:IncludedSupplyChainTradeLineItem>");
		}
		BigDecimal taxBasis = t.getTotal();
		BigDecimal taxTotal = t.getTotalGross().subtract(taxBasis);

		StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
		x.append("<rsm:CrossIndustryDocument xmlns:rsm=\"urn:ferd:CrossIndustryDocument:invoice:1p0\"")
				.append(" xmlns:ram=\"urn:un:unece:uncefact:data:standard:ReusableAggregateBusinessInformationEntity:12\"")
				.append(" xmlns:udt=\"urn:un:unece:uncefact:data:standard:UnqualifiedDataType:15\">")
				.append("<rsm:SpecifiedExchangedDocumentContext><ram:GuidelineSpecifiedDocumentContextParameter>")
				.append("<ram:ID>urn:ferd:CrossIndustryDocument:invoice:1p0:comfort</ram:ID>")
				.append("</ram:GuidelineSpecifiedDocumentContextParameter></rsm:SpecifiedExchangedDocumentContext>")
				.append("<rsm:HeaderExchangedDocument>").append(elem("ID", t.getNumber()))
				.append("<ram:Name>RECHNUNG</ram:Name><ram:TypeCode>380</ram:TypeCode>")
				.append(date("IssueDateTime", t.getIssueDate())).append("</rsm:HeaderExchangedDocument>")
				.append("<rsm:SpecifiedSupplyChainTradeTransaction><ram:ApplicableSupplyChainTradeAgreement>")
				.append("<ram:SellerTradeParty>").append(elem("Name", t.getOwnOrganisationName()))
				.append(address(t.getOwnZIP(), t.getOwnStreet(), t.getOwnLocation(), t.getOwnCountry()))
				.append(taxId("FC", t.getOwnTaxID())).append(taxId("VA", t.getOwnVATID()))
				.append("</ram:SellerTradeParty>");
		IZUGFeRDExportableContact r = t.getRecipient();
		x.append("<ram:BuyerTradeParty>").append(elem("Name", r.getName()))
				.append(address(r.getZIP(), r.getStreet(), r.getLocation(), r.getCountry()))
				.append(taxId("VA", r.getVATID())).append("</ram:BuyerTradeParty>")
				.append("</ram:ApplicableSupplyChainTradeAgreement>")
				.append("<ram:ApplicableSupplyChainTradeDelivery><ram:ActualDeliverySupplyChainEvent>")
				.append(date("OccurrenceDateTime", t.getDeliveryDate()))
				.append("</ram:ActualDeliverySupplyChainEvent></ram:ApplicableSupplyChainTradeDelivery>")
				.append("<ram:ApplicableSupplyChainTradeSettlement><ram:InvoiceCurrencyCode>EUR</ram:InvoiceCurrencyCode>")
				.append("<ram:SpecifiedTradeSettlementPaymentMeans><ram:TypeCode>58</ram:TypeCode>")
				.append("<ram:PayeePartyCreditorFinancialAccount>").append(elem("IBANID", t.getOwnIBAN()))
				.append("</ram:PayeePartyCreditorFinancialAccount><ram:PayeeSpecifiedCreditorFinancialInstitution>")
				.append(elem("BICID", t.getOwnBIC())).append(elem("Name", t.getOwnBankName()))
				.append("</ram:PayeeSpecifiedCreditorFinancialInstitution></ram:SpecifiedTradeSettlementPaymentMeans>");
		for (Map.Entry<BigDecimal, BigDecimal> e : basisByRate.entrySet()) {
			BigDecimal tax = basisByRate.size() == 1 ? taxTotal
					: e.getValue().multiply(e.getKey()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
			BigDecimal basis = basisByRate.size() == 1 ? taxBasis : e.getValue();
			x.append("<ram:ApplicableTradeTax>").append(amount("CalculatedAmount", tax, 2))
					.append("<ram:TypeCode>VAT</ram:TypeCode>").append(amount("BasisAmount", basis, 2))
					.append("<ram:CategoryCode>S</ram:CategoryCode>")
					.append(elem("ApplicablePercent", e.getKey().toPlainString())).append("</ram:ApplicableTradeTax>");
		}
		x.append("<ram:SpecifiedTradePaymentTerms>").append(date("DueDateDateTime", t.getDueDate()))
				.append("</ram:SpecifiedTradePaymentTerms><ram:SpecifiedTradeSettlementMonetarySummation>")
				.append(amount("LineTotalAmount", lineTotal, 2))
				.append(amount("ChargeTotalAmount", BigDecimal.ZERO, 2))
				.append(amount("AllowanceTotalAmount", BigDecimal.ZERO, 2))
				.append(amount("TaxBasisTotalAmount", taxBasis, 2)).append(amount("TaxTotalAmount", taxTotal, 2))
				.append(amount("GrandTotalAmount", t.getTotalGross(), 2))
				.append(amount("DuePayableAmount", t.getTotalGross(), 2))
				.append("</ram:SpecifiedTradeSettlementMonetarySummation></ram:ApplicableSupplyChainTradeSettlement>")
				.append(lines).append("</rsm:SpecifiedSupplyChainTradeTransaction></rsm:CrossIndustryDocument>\n");
		return x.toString();
	}

	private String xmp(String producer, String creator) {
		String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date());
		StringBuilder s = new StringBuilder("<?xpacket begin=\"\uFEFF\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?>")
				.append("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\"><rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">")
				.append("<rdf:Description rdf:about=\"\" xmlns:pdfaid=\"http://www.aiim.org/pdfa/ns/id/\">")
				.append("<pdfaid:part>3</pdfaid:part><pdfaid:conformance>B</pdfaid:conformance></rdf:Description>")
				.append("<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">")
				.append("<dc:creator><rdf:Seq><rdf:li>").append(esc(creator)).append("</rdf:li></rdf:Seq></dc:creator></rdf:Description>")
				.append("<rdf:Description rdf:about=\"\" xmlns:pdf=\"http://ns.adobe.com/pdf/1.3/\">")
				.append("<pdf:Producer>").append(esc(producer)).append("</pdf:Producer></rdf:Description>")
				.append("<rdf:Description rdf:about=\"\" xmlns:xmp=\"http://ns.adobe.com/xap/1.0/\">")
				.append("<xmp:CreatorTool>").append(esc(producer)).append("</xmp:CreatorTool><xmp:CreateDate>")
				.append(date).append("</xmp:CreateDate><xmp:ModifyDate>").append(date)
				.append("</xmp:ModifyDate></rdf:Description>");
		if (zugferdHeaders) {
			s.append("<rdf:Description rdf:about=\"\" xmlns:zf=\"urn:ferd:pdfa:CrossIndustryDocument:invoice:1p0#\">")
					.append("<zf:DocumentType>INVOICE</zf:DocumentType><zf:DocumentFileName>").append(FILE_NAME)
					.append("</zf:DocumentFileName><zf:Version>1.0</zf:Version><zf:ConformanceLevel>COMFORT</zf:ConformanceLevel>")
					.append("</rdf:Description>")
					.append("<rdf:Description rdf:about=\"\" xmlns:pdfaExtension=\"http://www.aiim.org/pdfa/ns/extension/\"")
					.append(" xmlns:pdfaSchema=\"http://www.aiim.org/pdfa/ns/schema#\" xmlns:pdfaProperty=\"http://www.aiim.org/pdfa/ns/property#\">")
					.append("<pdfaExtension:schemas><rdf:Bag><rdf:li rdf:parseType=\"Resource\">")
					.append("<pdfaSchema:schema>ZUGFeRD PDFA Extension Schema</pdfaSchema:schema>")
					.append("<pdfaSchema:namespaceURI>urn:ferd:pdfa:CrossIndustryDocument:invoice:1p0#</pdfaSchema:namespaceURI>")
					.append("<pdfaSchema:prefix>zf</pdfaSchema:prefix><pdfaSchema:property><rdf:Seq>");
			for (String name : new String[] { "DocumentFileName", "DocumentType", "Version", "ConformanceLevel" }) {
				s.append("<rdf:li rdf:parseType=\"Resource\"><pdfaProperty:name>").append(name)
						.append("</pdfaProperty:name><pdfaProperty:valueType>Text</pdfaProperty:valueType>")
						.append("<pdfaProperty:category>external</pdfaProperty:category>")
						.append("<pdfaProperty:description>").append(name).append("</pdfaProperty:description></rdf:li>");
			}
			s.append("</rdf:Seq></pdfaSchema:property></rdf:li></rdf:Bag></pdfaExtension:schemas></rdf:Description>");
		}
		return s.append("</rdf:RDF></x:xmpmeta><?xpacket end=\"w\"?>").toString();
	}

	private static String address(String zip, String street, String city, String country) {
		return "<ram:PostalTradeAddress>" + elem("PostcodeCode", zip) + elem("LineOne", street)
				+ elem("CityName", city) + elem("CountryID", country) + "</ram:PostalTradeAddress>";
	}

	private static String taxId(String scheme, String id) {
		if (id == null || id.trim().isEmpty()) {
			return "";
		}
		return "<ram:SpecifiedTaxRegistration><ram:ID schemeID=\"" + scheme + "\">" + esc(id.trim())
				+ "</ram:ID></ram:SpecifiedTaxRegistration>";
	}

	private static String date(String name, Date d) {
		return "<ram:" + name + "><udt:DateTimeString format=\"102\">" + new SimpleDateFormat("yyyyMMdd").format(d)
				+ "</udt:DateTimeString></ram:" + name + ">";
	}

	private static String amount(String name, BigDecimal value, int scale) {
		return "<ram:" + name + CUR + ">" + value.setScale(scale, RoundingMode.HALF_UP).toPlainString() + "</ram:" + name + ">";
	}

	private static String elem(String name, String value) {
		return "<ram:" + name + ">" + esc(value == null ? "" : value.trim()) + "</ram:" + name + ">";
	}

	private static String unitCode(String unit) {
		return unit != null && unit.trim().matches("[A-Z0-9]{2,3}") ? unit.trim() : "C62";
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}

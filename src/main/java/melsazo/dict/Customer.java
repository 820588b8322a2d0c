/*
 * Holds one customer master record as plain fields and turns pairs of records into a list of
 * change rows. diff chooses the case by which of the old and new record is null. A new record
 * alone gives one row per non-empty field with an empty old side. Both records give a row only for
 * fields whose text differs. An old record alone gives one row per non-empty field with an empty
 * new side, and two nulls give an empty list. Every row label goes through AppContext's translate
 * except the number's fixed label, and duplicate builds a field-by-field copy that clone delegates
 * to.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/*
 * Kunde
 */
public class Customer extends DataRow {

	// Kundenart
	protected static String kind = "kunde";
	
	// Erstelldatum
	private Date createdAt;
	
	// Bearbeitungsdatum
	private Date updatedAt;
	
	// Nummer
	private String number = "";
	
	// Erstellbenutzer
	private String createdBy = "";
	
	// Bearbeitungsbenutzer
	private String updatedBy = "";
		
	// Empfaenger 1
	private String recipient1 = "";
	
	// Empfaenger 2
	private String recipient2 = "";
	
	// Strasse
	private String street = "";
	
	// Postleitzahl
	private String postalCode = "";
	
	// Ort
	private String city = "";
	
	// Land
	private String country = "";
	
	// Anrede
	private String salutation = "";
	
	// Ansprechpartner
	private String contactPerson = "";
	
	// Email
	private String email = "";
	
	// Telefonnummer
	private String phone = "";
	
	// Notiz
	private String note = "";
	
	// Bankkonto Inhaber
	private String bankAccountHolder = "";
	
	// Bank Iban
	private String iban = "";
	
	// Bank Bic
	private String bic = "";
	
	// Bankname
	private String bankName = "";
		
	// Kategorie
	private String category = "";
	
	// Umsatzsteuer-Id
	private String vatId = "";
		
	/*
	 * Ermittelt den Erstelldatum/-zeit als Timestamp
	 */
	public Timestamp getCreatedAtTimestamp() {
		// A missing creation date gives null instead of a Timestamp, so callers of this method
		// must handle a null result.
		if(createdAt==null) {
			return null;
		}
		// Builds a new Timestamp from the Date's epoch milliseconds, so changing the returned
		// object does not touch createdAt; for example 1500 ms gives a Timestamp of one second
		// with nanos 500000000.
		return new Timestamp(createdAt.getTime());
	}
	
	/*
	 * Ermittelt den Erstelldatum/-zeit
	 */
	public Date getCreatedAt() {
		// Returns the stored Date object itself, not a copy, so a caller that mutates it changes
		// this record as well.
		return createdAt;
	}

	/*
	 * Stellt den Erstelldatum/-zeit ein
	 */
	public void setCreatedAt(Date createdAt) {
		// Stores the given reference without copying; a later change to the caller's Date shows up
		// here, and null clears the date.
		this.createdAt = createdAt;
	}
	
	/*
	 * Ermittelt den Bearbeitungsdatum/-zeit als Timestamp
	 */
	public Timestamp getUpdatedAtTimestamp() {
		// Same rule as the creation date: no modification date means a null result.
		if(updatedAt==null) {
			return null;
		}
		// A fresh Timestamp per call, built from the same millisecond value as updatedAt.
		return new Timestamp(updatedAt.getTime());
	}
	
	/*
	 * Ermittelt den Bearbeitungsdatum/-zeit
	 */
	public Date getUpdatedAt() {
		// Returns the shared Date reference, like getCreatedAt.
		return updatedAt;
	}

	/*
	 * Stellt den Bearbeitungsdatum/-zeit ein
	 */
	public void setUpdatedAt(Date updatedAt) {
		// Stored without copying; duplicate is the place where dates get their own copies.
		this.updatedAt = updatedAt;
	}	

	/*
	 * Ermittelt die Nummer
	 */
	public String getNumber() {
		// Starts as an empty string, which addCreated and addDeleted treat as "no value" and leave
		// out of the change list.
		return number;
	}

	/*
	 * Stellt die Nummer ein
	 */
	public void setNumber(String number) {
		// Null is accepted here, but addCreated, addDeleted and the number check in addChanged
		// call methods on the number directly, so a null number makes them throw a
		// NullPointerException.
		this.number = number;
	}
	
	/*
	 * Ermittelt den Erstellbenutzer
	 */
	public String getCreatedBy() {
		return createdBy;
	}

	/*
	 * Stellt den Erstellbenutzer ein
	 */
	public void setCreatedBy(String createdBy) {
		// Like every string setter here, null is stored as is; addChanged handles a null creator,
		// but addCreated and addDeleted call isEmpty on it.
		this.createdBy = createdBy;
	}
	
	/*
	 * Ermittelt den Bearbeitungsbenutzer
	 */
	public String getUpdatedBy() {
		return updatedBy;
	}

	/*
	 * Stellt den Bearbeitungsbenutzer ein
	 */
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}

	/*
	 * Ermittelt den Empfaenger 1
	 */
	public String getRecipient1() {
		return recipient1;
	}

	/*
	 * Stellt den Empfaenger 1 ein
	 */
	public void setRecipient1(String recipient1) {
		this.recipient1 = recipient1;
	}

	/*
	 * Ermittelt den Empfaenger 2
	 */
	public String getRecipient2() {
		return recipient2;
	}

	/*
	 * Stellt den Empfaenger 2 ein
	 */
	public void setRecipient2(String recipient2) {
		this.recipient2 = recipient2;
	}

	/*
	 * Ermittelt die Strasse
	 */
	public String getStreet() {
		return street;
	}

	/*
	 * Stellt die Strasse ein
	 */
	public void setStreet(String street) {
		this.street = street;
	}

	/*
	 * Ermittelt die Postleitzahl
	 */
	public String getPostalCode() {
		return postalCode;
	}

	/*
	 * Stellt die Postleitzahl ein
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	/*
	 * Ermittelt den Ort
	 */
	public String getCity() {
		return city;
	}

	/*
	 * Stellt den Ort ein
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/*
	 * Ermittelt das Land
	 */
	public String getCountry() {
		return country;
	}

	/*
	 * Stellt das Land ein
	 */
	public void setCountry(String country) {
		this.country = country;
	}

	/*
	 * Ermittelt die Anrede
	 */
	public String getSalutation() {
		return salutation;
	}

	/*
	 * Stellt die Anrede ein
	 */
	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	/*
	 * Ermittelt den Ansprechpartner
	 */
	public String getContactPerson() {
		return contactPerson;
	}

	/*
	 * Stellt den Ansprechpartner ein
	 */
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	/*
	 * Ermittelt die E-Mail
	 */
	public String getEmail() {
		return email;
	}

	/*
	 * Stellt die E-Mail ein
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/*
	 * Ermittelt die Telefonnummer
	 */
	public String getPhone() {
		return phone;
	}

	/*
	 * Stellt die Telefonnummer ein
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

	/*
	 * Ermittelt die Notiz
	 */
	public String getNote() {
		return note;
	}

	/*
	 * Stellt die Notiz ein
	 */
	public void setNote(String note) {
		// Notes are compared as whole strings in addChanged, so any edit produces a single row
		// carrying the full old and new text.
		this.note = note;
	}

	/*
	 * Ermittelt den Bankkontoinhaber
	 */
	public String getBankAccountHolder() {
		return bankAccountHolder;
	}

	/*
	 * Stellt den Bankkontoinhaber ein
	 */
	public void setBankAccountHolder(String bankAccountHolder) {
		this.bankAccountHolder = bankAccountHolder;
	}

	/*
	 * Ermittelt die Bankkonto Iban
	 */
	public String getIban() {
		return iban;
	}

	/*
	 * Stellt die Bankkonto Iban ein
	 */
	public void setIban(String iban) {
		// Stored verbatim with no format check or normalisation, so diff compares IBANs by exact
		// text and a change in spacing or case counts as a change.
		this.iban = iban;
	}

	/*
	 * Ermittelt die Bankkonto Bic
	 */
	public String getBic() {
		return bic;
	}

	/*
	 * Stellt den Bankkonto Bic ein
	 */
	public void setBic(String bic) {
		this.bic = bic;
	}

	/*
	 * Ermittelt das Bankinstitut des Bankkontos
	 */
	public String getBankName() {
		return bankName;
	}

	/*
	 * Stellt das Bankinstitut des Bankkontos ein
	 */
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	/*
	 * Ermittelt die Kundenkategorie
	 */
	public String getCategory() {
		return category;
	}

	/*
	 * Stellt die Kundenkategorie ein
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/*
	 * Ermittelt die USt.-Id
	 */
	public String getVatId() {
		return vatId;
	}

	/*
	 * Stellt die USt.-Id ein
	 */
	public void setVatId(String vatId) {
		// Stored verbatim like the other strings; it is the last field that the diff helpers walk.
		this.vatId = vatId;
	}
	
	/*
	 * Textdarstellung
	 */
	@Override
	public String toString() {
		// Builds a bracketed list of key=value pairs in field order, using the German column-style
		// keys rather than the field names.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[");
		// Appending a null Date writes the text "null"; a set Date appears in Date's default
		// format in the JVM's time zone.
		buffer.append("createdt=").append(createdAt);
		buffer.append(", updatedt=").append(updatedAt);
		buffer.append(", objnummer=").append(number);
		buffer.append(", create_ben=").append(createdBy);
		buffer.append(", update_ben=").append(updatedBy);
		buffer.append(", empfaenger1=").append(recipient1);
		buffer.append(", empfaenger2=").append(recipient2);
		buffer.append(", strasse=").append(street);
		buffer.append(", plz=").append(postalCode);
		buffer.append(", ort=").append(city);
		buffer.append(", land=").append(country);
		buffer.append(", kundenanrede=").append(salutation);
		buffer.append(", kundenansprechpartner=").append(contactPerson);
		buffer.append(", kundenmail=").append(email);
		buffer.append(", kundentelefon=").append(phone);
		buffer.append(", notiz=").append(note);
		buffer.append(", bankinhaber=").append(bankAccountHolder);
		buffer.append(", bankiban=").append(iban);
		buffer.append(", bankbic=").append(bic);
		buffer.append(", bankbankname=").append(bankName);
		buffer.append(", kunde_kat=").append(category);
		buffer.append(", kunde_ustid=").append(vatId);
		buffer.append("}");
		return buffer.toString();
	}
	
	/*
	 * Vergleicht zwei Kundenstammsaetze. Ermittelt den Unterschied.
	 * Liefert Change-Record
	 */
	public static List diff(Customer oldCustomer, Customer newCustomer) {
		// addCreated goes through the fields from number to VAT id and adds a row only for
		// non-empty text, with "" as the old value. addDeleted goes through them in the same order
		// with the text as the old value and "" as the new. No path through diff looks at
		// createdAt or updatedAt, so dates never appear as change rows.
		List list = new ArrayList();

		// A new record alone is a creation, both records present is a change, and an old record
		// alone is a deletion; two nulls match no branch and return the empty list. Example:
		// diff(null, c) where only the city is "Berlin" and all other strings keep their ""
		// defaults yields a single row labelled translate("Ort") with old "" and new "Berlin".
		if(oldCustomer==null && newCustomer!=null) {

			// Eintrag erzeugt
			
			addCreated(list, newCustomer);
		}
		
		else if(oldCustomer!=null && newCustomer!=null) {

			// Eintrag geaendert
			
			addChanged(list, oldCustomer, newCustomer);
		}

		else if(oldCustomer!=null && newCustomer==null) {

			// Eintrag geloescht
			
			addDeleted(list, oldCustomer);
		}

		// Fertig
		
		return list;
	}
	
	/*
	 * Vergleicht Neuaufnahme
	 */
	public static void addCreated(List list, Customer customer) {

		// Nummer
		
		if (!customer.getNumber().isEmpty())
			addTextRow(list, "Nummer", "", customer.getNumber());

		// Erstellbenutzer
		
		if (!customer.getCreatedBy().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ersteller"), "", customer.getCreatedBy());
				
		// Bearbeitungsbenutzer
		
		if (!customer.getUpdatedBy().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Letzter Bearbeiter"), "", customer.getUpdatedBy());

		// Empfaenger 1
		
		if (!customer.getRecipient1().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("empfaenger"), "", customer.getRecipient1());
		
		// Empfaenger 2
		
		if (!customer.getRecipient2().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("c/o"), "", customer.getRecipient2());

		// Strasse
		
		if (!customer.getStreet().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Straße, Hausnummer"), "", customer.getStreet());
		
		// Postleitzahl
		
		if (!customer.getPostalCode().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("PLZ"), "", customer.getPostalCode());

		// Ort
		
		if (!customer.getCity().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ort"), "", customer.getCity());

		// Land
		
		if (!customer.getCountry().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Land"), "", customer.getCountry());

		// Anrede
		
		if (!customer.getSalutation().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Anrede"), "", customer.getSalutation());
		
		// Ansprechpartner
		
		if (!customer.getContactPerson().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ansprechpartner"), "", customer.getContactPerson());

		// E-Mail
		
		if (!customer.getEmail().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("E-Mail"), "", customer.getEmail());
		
		// Telefon
		
		if (!customer.getPhone().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Telefon"), "", customer.getPhone());
		
		// Notiz
		
		if (!customer.getNote().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("notiz"), "", customer.getNote());

		// Bankkontoinhaber
		
		if (!customer.getBankAccountHolder().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Kontoinhaber"), "", customer.getBankAccountHolder());

		// Bankkonto IBAN
		
		if (!customer.getIban().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("IBAN"), "", customer.getIban());
		
		// Bankkonto BIC
		
		if (!customer.getBic().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("BIC"), "", customer.getBic());
							
		// Bankkonto Bankname
		
		if (!customer.getBankName().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Bankname"), "", customer.getBankName());
		
		// Kategorie
		
		if (!customer.getCategory().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("kundenkategorie"), "", customer.getCategory());

		// USt.-Id.
		
		if (!customer.getVatId().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("USt.-Id."), "", customer.getVatId());
	}
	
	/*
	 * Vergleicht veraenderte Eintraege
	 */
	public static void addChanged(List list, Customer oldItem, Customer newItem) {

		// Nummer
		
		if (!oldItem.getNumber().equals(newItem.getNumber()))
			addTextRow(list, "Nummer", oldItem.getNumber(), newItem.getNumber());
		
		// Erstellerbenutzer
		
		if (oldItem.getCreatedBy()!=null || newItem.getCreatedBy()!=null) {
			// The outer test skips the field when both sides are null. Inside it, a null on one
			// side records null on that side, and only two non-null values are compared with
			// equals. Example: old creator "a" and new "b" give the row ("a", "b"); old null and
			// new "" give the row (null, "") even though both look empty.
			if(oldItem.getCreatedBy()==null) {
				// Old side missing: the row carries null as the old value, whereas addCreated uses
				// an empty string for the same situation.
				addTextRow(list, AppContext.getInstance().translate("Ersteller"), null, newItem.getCreatedBy());
			}
			else if(newItem.getCreatedBy()==null) {
				// New side missing: the old value is kept and null stands for the new one.
				addTextRow(list, AppContext.getInstance().translate("Ersteller"), oldItem.getCreatedBy(), null);
			}
			else if(!oldItem.getCreatedBy().equals(newItem.getCreatedBy()))
				addTextRow(list, AppContext.getInstance().translate("Ersteller"), oldItem.getCreatedBy(), newItem.getCreatedBy());
		}
		
		// Bearbeiterbenutzer
		
		if (oldItem.getUpdatedBy()!=null || newItem.getUpdatedBy()!=null) {
			// Same three-way rule as for the creator; two equal texts, including two empty
			// strings, add nothing.
			if(oldItem.getUpdatedBy()==null) {
				addTextRow(list, AppContext.getInstance().translate("Letzter Bearbeiter"), null, newItem.getUpdatedBy());
			}
			else if(newItem.getUpdatedBy()==null) {
				addTextRow(list, AppContext.getInstance().translate("Letzter Bearbeiter"), oldItem.getUpdatedBy(), null);
			}
			else if(!oldItem.getUpdatedBy().equals(newItem.getUpdatedBy()))
				addTextRow(list, AppContext.getInstance().translate("Letzter Bearbeiter"), oldItem.getUpdatedBy(), newItem.getUpdatedBy());
		}
		
		// Empfaenger 1
		
		if (oldItem.getRecipient1()!=null || newItem.getRecipient1()!=null) {
			// Recipient lines are compared independently, so swapping recipient 1 and recipient 2
			// yields two rows, one per label.
			if(oldItem.getRecipient1()==null) {
				addTextRow(list, AppContext.getInstance().translate("empfaenger"), null, newItem.getRecipient1());
			}
			else if(newItem.getRecipient1()==null) {
				addTextRow(list, AppContext.getInstance().translate("empfaenger"), oldItem.getRecipient1(), null);
			}
			else if(!oldItem.getRecipient1().equals(newItem.getRecipient1()))
				addTextRow(list, AppContext.getInstance().translate("empfaenger"), oldItem.getRecipient1(), newItem.getRecipient1());
		}
		
		// Empfaenger 2
		
		if (oldItem.getRecipient2()!=null || newItem.getRecipient2()!=null) {
			if(oldItem.getRecipient2()==null) {
				addTextRow(list, AppContext.getInstance().translate("c/o"), null, newItem.getRecipient2());
			}
			else if(newItem.getRecipient2()==null) {
				addTextRow(list, AppContext.getInstance().translate("c/o"), oldItem.getRecipient2(), null);
			}
			else if(!oldItem.getRecipient2().equals(newItem.getRecipient2()))
				addTextRow(list, AppContext.getInstance().translate("c/o"), oldItem.getRecipient2(), newItem.getRecipient2());
		}
		
		// Strasse
		
		if (oldItem.getStreet()!=null || newItem.getStreet()!=null) {
			// equals is case-sensitive, so "Main St" changed to "main st" counts as a change and
			// produces a row.
			if(oldItem.getStreet()==null) {
				addTextRow(list, AppContext.getInstance().translate("Straße, Hausnummer"), null, newItem.getStreet());
			}
			else if(newItem.getStreet()==null) {
				addTextRow(list, AppContext.getInstance().translate("Straße, Hausnummer"), oldItem.getStreet(), null);
			}
			else if(!oldItem.getStreet().equals(newItem.getStreet()))
				addTextRow(list, AppContext.getInstance().translate("Straße, Hausnummer"), oldItem.getStreet(), newItem.getStreet());
		}

		// Postleitzahl
		
		if (oldItem.getPostalCode()!=null || newItem.getPostalCode()!=null) {
			// Postal codes are compared as strings, so leading zeros matter: "01067" against
			// "1067" yields a row.
			if(oldItem.getPostalCode()==null) {
				addTextRow(list, AppContext.getInstance().translate("PLZ"), null, newItem.getPostalCode());
			}
			else if(newItem.getPostalCode()==null) {
				addTextRow(list, AppContext.getInstance().translate("PLZ"), oldItem.getPostalCode(), null);
			}
			else if(!oldItem.getPostalCode().equals(newItem.getPostalCode()))
				addTextRow(list, AppContext.getInstance().translate("PLZ"), oldItem.getPostalCode(), newItem.getPostalCode());
		}
		
		// Ort
		
		if (oldItem.getCity()!=null || newItem.getCity()!=null) {
			if(oldItem.getCity()==null) {
				addTextRow(list, AppContext.getInstance().translate("Ort"), null, newItem.getCity());
			}
			else if(newItem.getCity()==null) {
				addTextRow(list, AppContext.getInstance().translate("Ort"), oldItem.getCity(), null);
			}
			else if(!oldItem.getCity().equals(newItem.getCity()))
				addTextRow(list, AppContext.getInstance().translate("Ort"), oldItem.getCity(), newItem.getCity());
		}
		
		// Land
		
		if (oldItem.getCountry()!=null || newItem.getCountry()!=null) {
			// Country follows the same rule; at most one row is appended per field.
			if(oldItem.getCountry()==null) {
				addTextRow(list, AppContext.getInstance().translate("Land"), null, newItem.getCountry());
			}
			else if(newItem.getCountry()==null) {
				addTextRow(list, AppContext.getInstance().translate("Land"), oldItem.getCountry(), null);
			}
			else if(!oldItem.getCountry().equals(newItem.getCountry()))
				addTextRow(list, AppContext.getInstance().translate("Land"), oldItem.getCountry(), newItem.getCountry());
		}
		
		// Anrede
		
		if (oldItem.getSalutation()!=null || newItem.getSalutation()!=null) {
			if(oldItem.getSalutation()==null) {
				addTextRow(list, AppContext.getInstance().translate("Anrede"), null, newItem.getSalutation());
			}
			else if(newItem.getSalutation()==null) {
				addTextRow(list, AppContext.getInstance().translate("Anrede"), oldItem.getSalutation(), null);
			}
			else if(!oldItem.getSalutation().equals(newItem.getSalutation()))
				addTextRow(list, AppContext.getInstance().translate("Anrede"), oldItem.getSalutation(), newItem.getSalutation());
		}

		// Ansprechpartner
		
		if (oldItem.getContactPerson()!=null || newItem.getContactPerson()!=null) {
			if(oldItem.getContactPerson()==null) {
				addTextRow(list, AppContext.getInstance().translate("Ansprechpartner"), null, newItem.getContactPerson());
			}
			else if(newItem.getContactPerson()==null) {
				addTextRow(list, AppContext.getInstance().translate("Ansprechpartner"), oldItem.getContactPerson(), null);
			}
			else if(!oldItem.getContactPerson().equals(newItem.getContactPerson()))
				addTextRow(list, AppContext.getInstance().translate("Ansprechpartner"), oldItem.getContactPerson(), newItem.getContactPerson());
		}

		// E-Mail
		
		if (oldItem.getEmail()!=null || newItem.getEmail()!=null) {
			if(oldItem.getEmail()==null) {
				addTextRow(list, AppContext.getInstance().translate("E-Mail"), null, newItem.getEmail());
			}
			else if(newItem.getEmail()==null) {
				addTextRow(list, AppContext.getInstance().translate("E-Mail"), oldItem.getEmail(), null);
			}
			else if(!oldItem.getEmail().equals(newItem.getEmail()))
				addTextRow(list, AppContext.getInstance().translate("E-Mail"), oldItem.getEmail(), newItem.getEmail());
		}
		
		// Telefonnummer
		
		if (oldItem.getPhone()!=null || newItem.getPhone()!=null) {
			if(oldItem.getPhone()==null) {
				addTextRow(list, AppContext.getInstance().translate("Telefon"), null, newItem.getPhone());
			}
			else if(newItem.getPhone()==null) {
				addTextRow(list, AppContext.getInstance().translate("Telefon"), oldItem.getPhone(), null);
			}
			else if(!oldItem.getPhone().equals(newItem.getPhone()))
				addTextRow(list, AppContext.getInstance().translate("Telefon"), oldItem.getPhone(), newItem.getPhone());
		}
		
		// Notiz
		
		if (oldItem.getNote()!=null || newItem.getNote()!=null) {
			if(oldItem.getNote()==null) {
				addTextRow(list, AppContext.getInstance().translate("notiz"), null, newItem.getNote());
			}
			else if(newItem.getNote()==null) {
				addTextRow(list, AppContext.getInstance().translate("notiz"), oldItem.getNote(), null);
			}
			else if(!oldItem.getNote().equals(newItem.getNote()))
				addTextRow(list, AppContext.getInstance().translate("notiz"), oldItem.getNote(), newItem.getNote());
		}
		
		// Kontoinhaber
		
		if (oldItem.getBankAccountHolder()!=null || newItem.getBankAccountHolder()!=null) {
			if(oldItem.getBankAccountHolder()==null) {
				addTextRow(list, AppContext.getInstance().translate("Kontoinhaber"), null, newItem.getBankAccountHolder());
			}
			else if(newItem.getBankAccountHolder()==null) {
				addTextRow(list, AppContext.getInstance().translate("Kontoinhaber"), oldItem.getBankAccountHolder(), null);
			}
			else if(!oldItem.getBankAccountHolder().equals(newItem.getBankAccountHolder()))
				addTextRow(list, AppContext.getInstance().translate("Kontoinhaber"), oldItem.getBankAccountHolder(), newItem.getBankAccountHolder());
		}
		
		// Iban
		
		if (oldItem.getIban()!=null || newItem.getIban()!=null) {
			// Exact comparison: an IBAN re-entered without spaces, e.g. old "AB12 34" and new
			// "AB1234", still yields a row.
			if(oldItem.getIban()==null) {
				addTextRow(list, AppContext.getInstance().translate("IBAN"), null, newItem.getIban());
			}
			else if(newItem.getIban()==null) {
				addTextRow(list, AppContext.getInstance().translate("IBAN"), oldItem.getIban(), null);
			}
			else if(!oldItem.getIban().equals(newItem.getIban()))
				addTextRow(list, AppContext.getInstance().translate("IBAN"), oldItem.getIban(), newItem.getIban());
		}
		
		// Bic
		
		if (oldItem.getBic()!=null || newItem.getBic()!=null) {
			if(oldItem.getBic()==null) {
				addTextRow(list, AppContext.getInstance().translate("BIC"), null, newItem.getBic());
			}
			else if(newItem.getBic()==null) {
				addTextRow(list, AppContext.getInstance().translate("BIC"), oldItem.getBic(), null);
			}
			else if(!oldItem.getBic().equals(newItem.getBic()))
				addTextRow(list, AppContext.getInstance().translate("BIC"), oldItem.getBic(), newItem.getBic());
		}
		
		// Bankname
		
		if (oldItem.getBankName()!=null || newItem.getBankName()!=null) {
			if(oldItem.getBankName()==null) {
				addTextRow(list, AppContext.getInstance().translate("Bankname"), null, newItem.getBankName());
			}
			else if(newItem.getBankName()==null) {
				addTextRow(list, AppContext.getInstance().translate("Bankname"), oldItem.getBankName(), null);
			}
			else if(!oldItem.getBankName().equals(newItem.getBankName()))
				addTextRow(list, AppContext.getInstance().translate("Bankname"), oldItem.getBankName(), newItem.getBankName());
		}
		
		// Kategorie
		
		if (oldItem.getCategory()!=null || newItem.getCategory()!=null) {
			if(oldItem.getCategory()==null) {
				addTextRow(list, AppContext.getInstance().translate("kundenkategorie"), null, newItem.getCategory());
			}
			else if(newItem.getCategory()==null) {
				addTextRow(list, AppContext.getInstance().translate("kundenkategorie"), oldItem.getCategory(), null);
			}
			else if(!oldItem.getCategory().equals(newItem.getCategory()))
				addTextRow(list, AppContext.getInstance().translate("kundenkategorie"), oldItem.getCategory(), newItem.getCategory());
		}
		
		// USt.-Id
		
		if (oldItem.getVatId()!=null || newItem.getVatId()!=null) {
			// Last field compared; since each block appends at most one row, the list keeps the
			// same field order that addCreated and addDeleted use.
			if(oldItem.getVatId()==null) {
				addTextRow(list, AppContext.getInstance().translate("USt.-Id."), null, newItem.getVatId());
			}
			else if(newItem.getVatId()==null) {
				addTextRow(list, AppContext.getInstance().translate("USt.-Id."), oldItem.getVatId(), null);
			}
			else if(!oldItem.getVatId().equals(newItem.getVatId()))
				addTextRow(list, AppContext.getInstance().translate("USt.-Id."), oldItem.getVatId(), newItem.getVatId());
		}
	}

	/*
	 * Vergleicht geloeschte Eintraege
	 */
	public static void addDeleted(List list, Customer customer) {

		// Nummer
		
		if (!customer.getNumber().isEmpty())
			addTextRow(list, "Nummer", customer.getNumber(), "");		
		
		// Erstellbenutzer
		
		if (!customer.getCreatedBy().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ersteller"), customer.getCreatedBy(), "");
		
		// Bearbeitungsbenutzer
		
		if (!customer.getUpdatedBy().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Letzter Bearbeiter"), customer.getUpdatedBy(), "");
		
		// Empfaenger 1
		
		if (!customer.getRecipient1().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("empfaenger"), customer.getRecipient1(), "");
		
		// Empfaenger 2
		
		if (!customer.getRecipient2().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("c/o"), customer.getRecipient2(), "");
		
		// Strasse
		
		if (!customer.getStreet().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Straße, Hausnummer"), customer.getStreet(), "");
		
		// Postleitzahl
		
		if (!customer.getPostalCode().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("PLZ"), customer.getPostalCode(), "");		
		
		// Ort
		
		if (!customer.getCity().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ort"), customer.getCity(), "");		
		
		// Land
		
		if (!customer.getCountry().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Land"), customer.getCountry(), "");	
		
		// Anrede
		
		if (!customer.getSalutation().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Anrede"), customer.getSalutation(), "");
		
		// Ansprechpartner
		
		if (!customer.getContactPerson().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Ansprechpartner"), customer.getContactPerson(), "");
		
		// EMail
		
		if (!customer.getEmail().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("E-Mail"), customer.getEmail(), "");	

		// Telefon
		
		if (!customer.getPhone().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Telefon"), customer.getPhone(), "");	

		// Notiz
		
		if (!customer.getNote().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("notiz"), customer.getNote(), "");		
		
		// Kontoinhaber
		
		if (!customer.getBankAccountHolder().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Kontoinhaber"), customer.getBankAccountHolder(), "");
		
		// Iban
		
		if (!customer.getIban().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("IBAN"), customer.getIban(), "");
		
		// Bic
		
		if (!customer.getBic().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("BIC"), customer.getBic(), "");	
		
		// Bankname
		
		if (!customer.getBankName().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("Bankname"), customer.getBankName(), "");	
		
		// Kategorie
		
		if (!customer.getCategory().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("kundenkategorie"), customer.getCategory(), "");	
		
		// USt.-Id
		
		if (!customer.getVatId().isEmpty())
			addTextRow(list, AppContext.getInstance().translate("USt.-Id."), customer.getVatId(), "");	
	}
	
	/*
	 * Klont Kunde
	 */
	@Override
	public DataRow duplicate() {
		// The inherited value is carried over through getValue and setValue. Each Date is cloned
		// so that edits to one copy's dates do not reach the other, and null dates stay null
		// because their set calls are skipped. Strings are shared, which needs no copy because
		// Java strings cannot be changed.
		Customer other = new Customer();
	
		// Allgemeines
		
		other.setValue(getValue());

		// Erstelldatum
		
		if(getCreatedAt()!=null)
			other.setCreatedAt((Date)getCreatedAt().clone());
		
		// Bearbeitungsdatum
		
		if(getUpdatedAt()!=null) 
			other.setUpdatedAt((Date)getUpdatedAt().clone());
		
		// Nummer
		
		other.setNumber(getNumber());

		// Ersteller
		
		other.setCreatedBy(getCreatedBy());
			
		// Bearbeiter
		
		other.setUpdatedBy(getUpdatedBy());

		// Empfaenger 1
		
		other.setRecipient1(getRecipient1());
		
		// Empfaenger 2
		
		other.setRecipient2(getRecipient2());
						
		// Strasse
		
		other.setStreet(getStreet());
					
		// PLZ
		
		other.setPostalCode(getPostalCode());
									
		// Ort
		
		other.setCity(getCity());
							
		// Land
		
		other.setCountry(getCountry());
		
		// Anrede
		
		other.setSalutation(getSalutation());
									
		// Ansprechpartner
		
		other.setContactPerson(getContactPerson());
									
		// EMail
		
		other.setEmail(getEmail());
		
		// Telefon
		
		other.setPhone(getPhone());
		
		// Notiz
		
		other.setNote(getNote());
		
		// Kontoinhaber
		
		other.setBankAccountHolder(getBankAccountHolder());
		
		// Iban
		
		other.setIban(getIban());
		
		// Bic
		
		other.setBic(getBic());
		
		// Bankname
		
		other.setBankName(getBankName());
		
		// Kategorie
		
		other.setCategory(getCategory());
					
		// Umsatzsteuer-Id
		
		other.setVatId(getVatId());

		// Fertig
		
		return other;
	}	
	
	/*
	 * Klont Kunde
	 */
	@Override
	public Object clone() {
		// Delegates to duplicate, so the copy is built through the constructor and setters rather
		// than Object.clone; the result is a Customer typed as Object.
		return (Object)duplicate();
	}
}

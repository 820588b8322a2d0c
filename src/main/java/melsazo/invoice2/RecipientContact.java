package melsazo.invoice2;

import org.mustangproject.ZUGFeRD.IZUGFeRDExportableContact;

/**
 * Reads the customer address fields of the owning invoice live on every call, so later changes to
 * the invoice show up here.
 */
class RecipientContact implements IZUGFeRDExportableContact {
	final ZugferdInvoice owner;
	RecipientContact(ZugferdInvoice aowner){
		owner = aowner;
	}
	public String getCountry(){
		return owner.invoice.getCustomerAddress7();
	}

	public String getLocation(){
		return owner.invoice.getCustomerAddress5();
	}

	public String getName(){
		return owner.invoice.getCustomerAddress1();
	}

	public String getStreet(){
		return owner.invoice.getCustomerAddress3();
	}

	public String getVATID(){
		return owner.invoice.getCustomerVatId();
	}

	public String getZIP(){
		return owner.invoice.getCustomerAddress4();
	}

}

/*
 * Holds the mail account DTOs stored under DATA017. With no file, it starts with one blank
 * MailkontoDto, which is not written until save is called. save sorts the accounts by name through
 * MailAccountComparator before writing. getAccounts returns the live list, so changes made through
 * it are what save persists.
 */
package melsazo.dto;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import melsazo.AppContext;
import melsazo.ui2.Logger2;

public class MailAccountList {

    private List accounts;
    AppContext localizer;

    public MailAccountList(AppContext localizer) {

        this.localizer=localizer;
        
        Logger2.log("DATA017 loading...");
        try {
            accounts=(List)DtoUtils.load("DATA017");
        } catch (FileNotFoundException ex) {
            MailkontoDto mailkontoDto=new MailkontoDto();
            accounts=new ArrayList();
            accounts.add(mailkontoDto);

        }
    }

    public void save(){
        sortAccounts();
        DtoUtils.save("DATA017", accounts);
    }
    public List getAccounts() {
        return accounts;
    }
    
    private void sortAccounts(){
        Collections.sort(this.accounts, new MailAccountComparator(this));
    }
}

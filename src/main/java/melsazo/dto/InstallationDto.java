/*
 * Holds installation data in fields that are written and read through setters and getters, with no
 * logic of its own.
 */
package melsazo.dto;

public class InstallationDto {
  /**
   * installkey, erstellt_tm and installedVersion have no initializer and stay null until set,
   * unlike ip, which starts empty.
   */
  private String installkey;
  private String erstellt_tm;
  private String installedVersion;
  private String ip = "";
  /**
   * starts and wizardNr begin at -1 rather than 0, so a fresh object can be told apart from one
   * whose counter was set to 0. anzMails begins at 0.
   */
  private int    starts = -1;
  private int    anzMails=0;
  private int 	 wizardNr=-1;
  
  public String getErstellt_tm() {
	return erstellt_tm;
}

public void setErstellt_tm(String erstellt_tm) {
	this.erstellt_tm = erstellt_tm;
}

public int getAnzMails() {
	return anzMails;
}

public void setAnzMails(int anzMails) {
	this.anzMails = anzMails;
}




public String getInstalledVersion() {
	return installedVersion;
}

public void setInstalledVersion(String offeneVersion) {
	this.installedVersion = offeneVersion;
}

  public String getInstallkey() {
    return installkey;
  }

  public void setInstallkey(String installkey) {
    this.installkey = installkey;
  }
  
  
  public String getIp() {
    return ip;
  }
  public void setIp(String ip) {
    this.ip = ip;
  }

  public int getStarts() {
    return starts;
  }
  public void setStarts(int starts) {
    this.starts = starts;
  }

public int getWizardNr() {
	return wizardNr;
}

public void setWizardNr(int wizardNr) {
	this.wizardNr = wizardNr;
}

}

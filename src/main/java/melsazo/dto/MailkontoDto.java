/*
 * Holds the settings of one mail account as strings, plus a flag and a command template for
 * sending through an external program.
 */
package melsazo.dto;

public class MailkontoDto {

	/**
	 * All string fields start empty, never null. port is kept as text, and this class does not
	 * check that it is a number.
	 */
	private String name            = "";
	private String mail_name    = "";
	private String mail_passw    = "";
	private String protokoll        = "";
	private String host           = "";
	private String port            = "";
	private String status          = "";
	private String bcc             = "";
	
	/**
	 * extern starts false; this class only stores it and never reads it together with externCmd.
	 */
	private boolean extern = false;
	
	/**
	 * The default command template carries the placeholders <to>, <subject>, <attachment> and
	 * <body> in angle brackets. This class never replaces them, and setExternCmd overwrites the
	 * whole string.
	 */
	private String externCmd = "\"C:\\Program Files (x86)\\Mozilla Thunderbird\\thunderbird.exe\"  -compose \"to='<to>',subject='<subject>',attachment='<attachment>',body='<body>'\"";
	
	
	
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getMail_name() {
		return mail_name;
	}
	public void setMail_name(String mail_name) {
		this.mail_name = mail_name;
	}
	public String getMail_passw() {
		return mail_passw;
	}
	public void setMail_passw(String mail_passw) {
		this.mail_passw = mail_passw;
	}
	public String getName() {
		return name;
	}
	public void setName(String mailname) {
		this.name = mailname;
	}
	public String getPort() {
		return port;
	}
	public void setPort(String port) {
		this.port = port;
	}
	public String getProtokoll() {
		return protokoll;
	}
	public void setProtokoll(String protokoll) {
		this.protokoll = protokoll;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBcc() {
		return bcc;
	}
	public void setBcc(String bcc) {
		this.bcc = bcc;
	}
	
	public boolean isExtern() {
		return extern;
	}
	public void setExtern(boolean extern) {
		this.extern = extern;
	}
	public String getExternCmd() {
		return externCmd;
	}
	public void setExternCmd(String externCmd) {
		this.externCmd = externCmd;
	}

	
}

/*
 * Supplies a fixed SMTP login. JavaMail asks the session's authenticator for it when the server
 * requires authentication, and every request gets the username and password given at construction.
 */
package melsazo.mail.journal;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

public class SmtpAuthenticator extends Authenticator {

	private String username;
	private String password;
	final MailSender owner;

	public SmtpAuthenticator(MailSender owner, String username, String password) {
		super();
		this.owner = owner;
		this.username = username;
		this.password = password;
	}

	@Override
	protected PasswordAuthentication getPasswordAuthentication() {
		return new PasswordAuthentication(username, password);
	}
}

package melsazo.ui2;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Provides user authentication to the email transport.
 * Extends Authenticator and is invoked by the email transport during message
 * dispatch.
 */
public class MailAuthenticator extends Authenticator
{
    /**
     * Both values are kept as given and handed to the transport each time it asks for credentials.
     */
    private String user, password;

    /**
     * Constructor
     *
     * @param user The user name to present to the mail server
     * @param password The password for the above user name
     */
    public MailAuthenticator(String user, String password)
    {
        this.user = user;
        this.password = password;
    }

    /**
     * Retrieve the authentication information
     *
     * @return The authentication data
     */
    protected PasswordAuthentication getPasswordAuthentication()
    {
        // A new credential object is built on every request from the transport.
        return new PasswordAuthentication(user, password);
    }
}

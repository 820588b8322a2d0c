package melsazo.ui2;

import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;

/**
 * SMTP settings of a mail account and a login test against its server.
 */
public class ConnectionTester
{
    /**
     * SMTP with login; protocol "SSL" connects encrypted, "TLS" switches to STARTTLS when the
     * server offers it.
     */
    public static Properties buildProperties(String protocol, String host, String port)
    {
        Properties properties = new Properties();
        properties.put("mail.smtp.auth", "true");
        properties.put("mail.smtp.host", host);
        properties.put("mail.smtp.port", port);
        // Case does not matter. Any other value gives plain SMTP with neither property set, and a
        // null protocol throws.
        if (protocol.equalsIgnoreCase("SSL"))
        {
            properties.put("mail.smtp.ssl.enable", "true");
        } else if (protocol.equalsIgnoreCase("TLS"))
        {
            properties.put("mail.smtp.starttls.enable", "true");
        }
        return properties;
    }

    /**
     * Connects and logs in; throws when the server cannot be reached or refuses the login.
     */
    public static void testConnection(String protocol, String host, String port, String user, String password)
            throws MessagingException
    {
        // The authenticator supplies user and password, since connect() without arguments takes
        // host and port from the properties.
        Session session = Session.getInstance(buildProperties(protocol, host, port), new MailAuthenticator(user, password));
        Transport transport = session.getTransport("smtp");
        // A failing connect throws before close, so nothing is left open.
        transport.connect();
        transport.close();
    }
}

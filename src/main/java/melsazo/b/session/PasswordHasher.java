package melsazo.b.session;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

/**
 * Hasht ein Passwort mittels SHA-256.
 */
public class PasswordHasher
{
    /**
     * Hasht das Passwort mit SHA-256 und gibt es als einen Hex String zurück.
     * 
     * @param password Passwort als String.
     * @return Hex String.
     * @throws NoSuchAlgorithmException 
     */
    public static String hash(String password) throws NoSuchAlgorithmException
    {
        // The fixed suffix is part of the hashed input, so every stored password hash depends on
        // it. Changing it makes all existing logins fail.
        String text = password + "1";

        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(text.getBytes(StandardCharsets.UTF_8), 0, text.length());
        byte[] sha256 = md.digest();

        return toHex(sha256);
    }
    
    /**
     * Each byte becomes two lowercase hex digits, so 32 digest bytes give a 64-character string.
     */
    private static String toHex(byte[] sha256)
    {
        Formatter f = new Formatter();
        for (int i=0; i<sha256.length; ++i) {
            f.format("%02x", sha256[i]);
        }
        return f.toString();
    }
}

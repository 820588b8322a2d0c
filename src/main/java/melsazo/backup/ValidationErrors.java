/*
 * Collects error, warning and info messages in three lists with one shared counter, joins them
 * into one text with buildMessage and shows that text in a dialog. checkField adds an error for an
 * empty required field, or a warning for text that fails date parsing.
 */
package melsazo.backup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import melsazo.AppContext;
import melsazo.fromTemplate.DateUtil;

/**
 * Eine Sammlung von Fehlern, die bei verschiedenen Arten von Eingabevalidierung
 * auftreten.
 */
public class ValidationErrors
{
	/**
	 * Raised by each add method and never lowered; hasMessages reads only this, not the lists.
	 */
	private int count = 0;
	private List errors = new ArrayList();
	private List warnings = new ArrayList();
	private List infos = new ArrayList();

	/**
	 * Zeigt das <code>ValidationErrors</code>-Objekt grafisch an.
	 *
	 */
	public void show(AppContext uiContext)
	{
		String message = buildMessage(uiContext);
		JOptionPane.showMessageDialog(uiContext.getMainFrame(), message,
			uiContext.getText(29), JOptionPane.OK_OPTION);
	}

	/**
	 * Sections come in the order errors, warnings, infos, split by a blank line; only errors (text
	 * 61) and warnings (text 62) get a heading. Example: error A and info B give
	 * "<61>:\nA\n\n\nB", since each info line carries its own leading newline. No messages give an
	 * empty string.
	 */
	public String buildMessage(AppContext uiContext)
	{
		String message = "";

		if (!errors.isEmpty())
		{
			message = uiContext.getText(61) + ":";
			for (String next : (List<String>) errors)
				message += "\n" + next;
		}

		if (!warnings.isEmpty())
		{
			if (!message.isEmpty())
				message += "\n\n";
			message += uiContext.getText(62) + ":";
			for (String next : (List<String>) warnings)
				message += "\n" + next;
		}

		if (!infos.isEmpty())
		{
			if (!message.isEmpty())
				message += "\n\n";
			for (String next : (List<String>) infos)
				message += "\n" + next;
		}

		return(message);
	}

	public boolean hasMessages()
	{
		if (count == 0)
			return(false);
		return(true);
	}

	public void addError(String errorMessage)
	{
		count++;
		errors.add(errorMessage);
	}

	public void addWarning(String warningMessage)
	{
		count++;
		warnings.add(warningMessage);
	}

	public void addInfo(String infoMessage)
	{
		count++;
		infos.add(infoMessage);
	}

	/**
	 * Überprüft das Feld: ist es leer, wird bei Bedarf ein Fehler gemeldet,
	 * sonst eine Warnung, wenn der Inhalt nicht als Datum gelesen werden kann.
	 */
	public void checkField(AppContext uiContext, JTextField field,
		String message, boolean errorIfEmpty)
	{
		String value = field.getText();
		if (value.isEmpty())
		{
			if (errorIfEmpty)
				addError(message);
		}
		else
		{
			Date parsed = DateUtil.parseDateWithPattern(uiContext, value);
			if (parsed == null)
				addWarning(message);
		}
	}
}

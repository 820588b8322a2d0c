/*
 * Sets TmRechnungstoolCloud.lang at startup. A single configured language is taken directly;
 * otherwise a non-empty language from the saved settings is used; otherwise the user chooses from
 * a dialog that lists each language by its own name.
 */
package melsazo;

import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import melsazo.dto.DtoUtils;
import melsazo.dto.EinstellungenDto;
import melsazo.fromTemplate.LanguageOption;

public class LanguageSelector {
	
	public static void selectLanguage(List languages) {
		if(languages.size()==1) {
			TmRechnungstoolCloud.lang=(String) languages.get(0);
			return;
		}
		
		// languages > 1
		try {
			// Any failure while loading or reading the saved settings is ignored and leads on to
			// the dialog.
			EinstellungenDto dto=(EinstellungenDto) DtoUtils.load("DATA014");
			String lang=dto.getLang();
			if(!lang.isEmpty()) {
				TmRechnungstoolCloud.lang=lang;
				return;
			}
		}
		catch(Exception e) {
			// ignored
		}
		
		Object[] possibilities = new Object[languages.size()];
		int i=0;
		LanguageOption english=new LanguageOption("en", "english");
		
		for(Iterator iter=languages.iterator(); iter.hasNext();) {
			String language=(String) iter.next();
			if(language.equals("de"))
				possibilities[i]=new LanguageOption("de", "deutsch");
			else if(language.equals("en"))
				possibilities[i]=english;
			else if(language.equals("ru"))
				possibilities[i]=new LanguageOption("ru", "русский");
			else if(language.equals("fr"))
				possibilities[i]=new LanguageOption("fr", "français");
			else if(language.equals("es"))
				possibilities[i]=new LanguageOption("es", "español");
			else if(language.equals("pt"))
				possibilities[i]=new LanguageOption("pt", "português");
			else if(language.equals("it"))
				possibilities[i]=new LanguageOption("it", "italiano");
			else if(language.equals("pl"))
				possibilities[i]=new LanguageOption("pl", "polski");
			else if(language.equals("zh"))
				possibilities[i]=new LanguageOption("zh", "中文");
			else if(language.equals("hi"))
				possibilities[i]=new LanguageOption("hi", "हिंदी");
			else if(language.equals("ar"))
				possibilities[i]=new LanguageOption("ar", "العربية");
			else if(language.equals("ja"))
				possibilities[i]=new LanguageOption("ja", "日本語");
			else if(language.equals("ko"))
				possibilities[i]=new LanguageOption("ko", "한국어");
			else {
				// Any code not listed above, including "dk", "fi", "no" and "se", ends the program
				// before the dialog appears.
				System.out.println("Die Sprache wird nicht unterstützt: "+language);
				System.exit(0);
			}
			i++;
		}
		
		// English is preselected. Cancelling the dialog returns null, which ends the program.
		Object selectedValue = JOptionPane.showInputDialog(null, null, "Please select...", JOptionPane.QUESTION_MESSAGE, null, possibilities, english);

		if(selectedValue==null)
			System.exit(0);
		else
			TmRechnungstoolCloud.lang=((LanguageOption) selectedValue).getCode();
	}
}

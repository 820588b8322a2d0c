/*
 * Converts MailTemplate fields to display strings by column name and fills a MailTemplate from a
 * ResultSet one named column at a time. All five fields are rendered by string concatenation, and
 * none goes through Money. formatWith and formatWithPattern differ only in whether the name comes
 * from a Column or a plain string. readColumn uses "objid" for the id where the formatters use
 * "id", and unknown names go to an AppContext exit routine.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.MailTemplate;
import melsazo.ui.AppContext;
import melsazo.ui.ValueFormatter;

public class MailTemplateMapper implements ValueFormatter {

	/**
	 * Used only to report unhandled column names from the two formatters.
	 */
	private AppContext appContext;

	public MailTemplateMapper(AppContext appContext) {
		this.appContext = appContext;
	}

	@Override
	public String formatWith(Object object, Column column) {
        if(column.getName().equals("id")) {
            return "" + ((MailTemplate)object).getId();

        } else if(column.getName().equals("bez")) {
            return "" + ((MailTemplate)object).getName();

        } else if(column.getName().equals("def")) {
			// The def flag is rendered by concatenation, giving "true" or "false" for a boolean
			// value.
			return  "" + ((MailTemplate)object).isStandard();

        } else if(column.getName().equals("betreff")) {
            return "" + ((MailTemplate)object).getSubject();

        } else if(column.getName().equals("txt")) {
            return "" + ((MailTemplate)object).getText();

		} else {
            // If exitWithMessage returns, the caller receives an empty string from the final
            // return.
            appContext.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());
        }

		return "";
	}

	@Override
	public String formatWithPattern(Object object, String columnName) {
        if(columnName.equals("id")) {
            return "" + ((MailTemplate)object).getId();

        } else if(columnName.equals("bez")) {
            return "" + ((MailTemplate)object).getName();

        } else if(columnName.equals("def")) {
            return "" + ((MailTemplate)object).isStandard();

        } else if(columnName.equals("betreff")) {
            return "" + ((MailTemplate)object).getSubject();

        } else if(columnName.equals("txt")) {
            return "" + ((MailTemplate)object).getText();

        } else {
            appContext.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
        }

		return "";
	}
	
	// Copies the named result set column into the object.
	public static void readColumn(MailTemplate o, String spaltenBez, ResultSet resultSet) throws SQLException {
		if(spaltenBez.equals("objid")) {
			o.setId(resultSet.getInt("objid"));

        } else if(spaltenBez.equals("bez")) {
            o.setName(resultSet.getString("bez"));

        } else if(spaltenBez.equals("def")) {
            // getBoolean yields false for SQL NULL, so a NULL def marks the template as not
            // standard.
            o.setStandard(resultSet.getBoolean("def"));

        } else if(spaltenBez.equals("betreff")) {
            o.setSubject(resultSet.getString("betreff"));

        } else if(spaltenBez.equals("txt")) {
            // getString returns null for SQL NULL, which formatWith later prints as the text
            // "null".
            o.setText(resultSet.getString("txt"));

        } else{
            // A static method has no appContext field, so the static exitApp is used here.
            AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + spaltenBez);
        }
	}

}

/*
 * Maps the nine columns of a document position between a ResultSet row, a DocumentPosition bean
 * and display text. The static bindItem copies one named field into the bean on each call.
 * formatWith and formatWithPattern each turn one property into a String: ids, position and text
 * through "" + value, and price, factor and sum through Money.format. An unknown name is reported
 * with the name in the message, through the stored AppContext in the instance methods and through
 * AppContext.exitApp in bindItem.
 */
package melsazo.database.tables;

import java.sql.ResultSet;
import java.sql.SQLException;

import melsazo.column.Column;
import melsazo.dict.DocumentPosition;
import melsazo.ui.AppContext;
import melsazo.ui.Money;
import melsazo.ui.ValueFormatter;

/** 
 * Formatiert die Spaltenwerte von Dokumentenpositionen und liest sie aus der DB. 
 * 
 */
public class ItemRowMapper2 implements ValueFormatter {
	
    /**
     * This context is used only to report an unknown column from the two formatting methods.
     */
    private AppContext logger;

    
    public ItemRowMapper2(AppContext logger) {
		this.logger = logger;
	}

    /**
     * o must be a DocumentPosition, or the cast in the matching branch throws ClassCastException;
     * a null text property prints as "null".
     */
    @Override
    public String formatWith(Object o, Column column) {
    	
    	if (column.getName().equals("id")) {
    		return "" + ((DocumentPosition) o).getId();
    	}
    	if (column.getName().equals("idDokument")) {
    		return "" + ((DocumentPosition) o).getDocumentId();
    	}
    	if (column.getName().equals("pos")) {
    		return "" + ((DocumentPosition) o).getPosition();
    	}
    	if (column.getName().equals("kennung")) {
    		return "" + ((DocumentPosition) o).getCode();
    	}
    	if (column.getName().equals("bez")) {
    		return "" + ((DocumentPosition) o).getDescription();
    	}
    	if (column.getName().equals("einheit")) {
    		return "" + ((DocumentPosition) o).getUnit();
    	}
    	if (column.getName().equals("preis")) {
    		return Money.format(((DocumentPosition) o).getPrice());
    	}
    	if (column.getName().equals("faktor")) {
    		return Money.format(((DocumentPosition) o).getFactor());
    	}
    	if (column.getName().equals("summe")) {
    		return Money.format(((DocumentPosition) o).getTotal());
    	}

    	logger.exitWithMessage("Implementierung fehlt! Spalte: " + column.getName());

    	
    	return "";
    }
    

    /**
     * Matches formatWith branch for branch, keyed by the bare name instead of a Column.
     */
    @Override
    public String formatWithPattern(Object o, String columnName) {
    	
    	if (columnName.equals("id")) {
    		return "" + ((DocumentPosition) o).getId();
    	}
    	if (columnName.equals("idDokument")) {
    		return "" + ((DocumentPosition) o).getDocumentId();
    	}
    	if (columnName.equals("pos")) {
    		return "" + ((DocumentPosition) o).getPosition();
    	}
    	if (columnName.equals("kennung")) {
    		return "" + ((DocumentPosition) o).getCode();
    	}
    	if (columnName.equals("bez")) {
    		return "" + ((DocumentPosition) o).getDescription();
    	}
    	if (columnName.equals("einheit")) {
    		return "" + ((DocumentPosition) o).getUnit();
    	}
    	if (columnName.equals("preis")) {
    		return Money.format(((DocumentPosition) o).getPrice());
    	}
    	if (columnName.equals("faktor")) {
    		return Money.format(((DocumentPosition) o).getFactor());
    	}
    	if (columnName.equals("summe")) {
    		return Money.format(((DocumentPosition) o).getTotal());
    	}

    	logger.exitWithMessage("Implementierung fehlt! spaltenBez: " + columnName);
    	
    	return "";

    }
    
    
	/** Zuordnen vom DB Feldname zum DocumentPosition Objekt (Bean). */
	public static void bindItem(DocumentPosition item, String columnName, ResultSet resultSet) throws SQLException {
		
       // The id comes from the "objid" field, while both formatters expose it as "id"; getInt
       // turns an SQL NULL into 0.
       if (columnName.equals("objid")) {
    	   item.setId(resultSet.getInt("objid"));
           return;
       }
       // The key idDokument reads the field "iddokument"; JDBC column labels are matched without
       // regard to case.
       if (columnName.equals("idDokument")) {
    	   item.setDocumentId(resultSet.getInt("iddokument"));
           return;
       }
       if (columnName.equals("pos")) {
    	   item.setPosition(resultSet.getInt("pos"));
           return;
       }
       if (columnName.equals("kennung")) {
    	   item.setCode(resultSet.getString("kennung"));
           return;
       }
       if (columnName.equals("bez")) {
    	   item.setDescription(resultSet.getString("bez"));
           return;
       }
       if (columnName.equals("einheit")) {
    	   item.setUnit(resultSet.getString("einheit"));
           return;
       }
       // Betraege nur setzen, wenn die Spalte nicht NULL ist
       if (columnName.equals("preis")) {
    	   // wasNull must follow getDouble directly. A NULL field leaves the property unset instead
    	   // of storing 0.
    	   double f = resultSet.getDouble("preis");
    	   if (!resultSet.wasNull()) {
    		   item.setPrice(Money.fromDouble(f));
    	   }
           return;
       }
       // Factor and sum are converted through Money.fromDouble like the price, with the same NULL
       // skip.
       if (columnName.equals("faktor")) {
    	   double f = resultSet.getDouble("faktor");
    	   if (!resultSet.wasNull()) {
    		   item.setFactor(Money.fromDouble(f));
    	   }
           return;
       }
       if (columnName.equals("summe")) {
    	   double f = resultSet.getDouble("summe");
    	   if (!resultSet.wasNull()) {
    		   item.setTotal(Money.fromDouble(f));
    	   }
           return;
       }

	   // An unmatched name goes to AppContext.exitApp with the name in the message.
	   AppContext.exitApp("Implementierung fehlt! Bezeichnung: " + columnName);
			
	}
	

}

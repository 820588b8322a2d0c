/*
 * Loads the AUSGEMP address table into NamedEntryDto objects, creating the table first if the
 * connection's cached table list lacks it. findAll chooses between createTable and selectAll, so a
 * first call on a fresh database creates the table and returns an empty list, and later calls read
 * every row.
 */
package melsazo.dto.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import melsazo.dto.NamedEntryDto;
import melsazo.ui2.Logger2;

public class AusgempDao
{

	public static List findAll()
	{
		List recordList = new ArrayList();
		final boolean hasAUSGEMP = DbConnection.hasTable("AUSGEMP");

		if(false == hasAUSGEMP)
		{
			// The new table has no rows, so recordList stays empty; addTable then records the name
			// so the next call reads instead of creating.
			AusgempDao.createTable();
		}
		else
		{
			recordList = AusgempDao.selectAll();
		}
		
		return recordList;
	}

	private static void createTable()
	{
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();

			stmt.executeUpdate(
			"CREATE TABLE IF NOT EXISTS AUSGEMP(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL"
			+ ",empfaenger1 VARCHAR"
			+ ",empfaenger2 VARCHAR"
			+ ",strasse VARCHAR"
			+ ",plz VARCHAR"
			+ ",ort VARCHAR"
			+ ",land VARCHAR"
			+ ")");
			
			DbConnection.addTable("AUSGEMP");
		}
		catch(SQLException e)
		{
			Logger2.log("Error in createTabelleIfNotExists: (AUSGEMP)\n" + e);
		}
	}

	public static List  selectAll()
	{
		List recordList = new ArrayList();
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,empfaenger1,empfaenger2,strasse,plz,ort,land FROM AUSGEMP");

			while(rs.next()){
				NamedEntryDto myRecord = new NamedEntryDto();

				// Result indexes follow the SELECT column order: ID_H2 is 1, empfaenger1 is 2, and
				// so on through land at 7.
				myRecord.setId(rs.getInt(1));
				myRecord.setName(rs.getString(2));
				myRecord.setLabel(rs.getString(3));
				myRecord.setValue(rs.getString(4));
				myRecord.setUnit(rs.getString(5));
				myRecord.setCode(rs.getString(6));
				myRecord.setNote(rs.getString(7));
				recordList.add(myRecord);
			}
			stmt.close();
			
		}
		catch(SQLException e)
		{
			final String msg = "Error in selectFromDb: " + e + " tabNummer: " + "AUSGEMP";
			Logger2.log(msg);
			System.out.println(msg);
		}
		
		return recordList;
	}

}

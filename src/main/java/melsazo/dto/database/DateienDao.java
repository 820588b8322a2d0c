/*
 * Loads the DATEIEN table, with a foreign-key column, description, path and date text, into
 * OptionDto objects. findAll creates the table on first use and returns an empty list; otherwise
 * selectAll reads every row. The in-memory table list in DbConnection decides which branch runs.
 */
package melsazo.dto.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import melsazo.dto.OptionDto;
import melsazo.ui2.Logger2;

public class DateienDao
{

	public static List findAll()
	{
		List recordList = new ArrayList();
		final boolean hasDATEIEN = DbConnection.hasTable("DATEIEN");

		if(false == hasDATEIEN)
		{
			DateienDao.createTable();
		}
		else
		{
			recordList = DateienDao.selectAll();
		}
		
		return recordList;
	}

	private static void createTable()
	{
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();

			stmt.executeUpdate(
			"CREATE TABLE IF NOT EXISTS DATEIEN(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL"
			+ ",fk VARCHAR"
			+ ",bezeichnung VARCHAR"
			+ ",pfad VARCHAR"
			+ ",datum VARCHAR"
			+ ")");
			
			// Registering the name keeps later findAll calls on the select branch without asking
			// the database again.
			DbConnection.addTable("DATEIEN");
		}
		catch(SQLException e)
		{
			Logger2.log("Error in createTabelleIfNotExists: (DATEIEN)\n" + e);
		}
	}

	public static List  selectAll()
	{
		List recordList = new ArrayList();
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,fk,bezeichnung,pfad,datum FROM DATEIEN");

			while(rs.next()){
				OptionDto myRecord = new OptionDto();

				// Indexes match the SELECT list: 1 is the auto-increment ID_H2 and 5 is datum.
				myRecord.setIndex(rs.getInt(1));
				myRecord.setLengthText(rs.getString(2));
				myRecord.setTitle(rs.getString(3));
				myRecord.setGroup(rs.getString(4));
				myRecord.setKey(rs.getString(5));
				recordList.add(myRecord);
			}
			stmt.close();
			
		}
		catch(SQLException e)
		{
			// On failure, the rows read so far remain in the returned list.
			final String msg = "Error in selectFromDb: " + e + " tabNummer: " + "DATEIEN";
			Logger2.log(msg);
			System.out.println(msg);
		}
		
		return recordList;
	}

}

/*
 * Stores name/value parameter pairs in the DBPARAMS table as LabelDto objects, whose position
 * holds the row's ID_H2. findAll creates the table on first use and returns an empty list;
 * otherwise it reads all rows. insert assigns the generated ID back to the DTO, and update later
 * uses that ID to find the row. insert, selectAll and update close their statements in a finally
 * block through closeQuietly.
 */
package melsazo.dto.database;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import melsazo.dto.LabelDto;
import melsazo.ui2.Logger2;

public class DbParamsDao
{

	public static List findAll()
	{
		List recordList = new ArrayList();
		final boolean hasDBPARAMS = DbConnection.hasTable("DBPARAMS");

		if(false == hasDBPARAMS)
		{
			DbParamsDao.createTable();
		}
		else
		{
			recordList = DbParamsDao.selectAll();
		}
		
		return recordList;
	}

	private static void createTable()
	{
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();

			stmt.executeUpdate(
			"CREATE TABLE IF NOT EXISTS DBPARAMS(ID_H2 INT PRIMARY KEY AUTO_INCREMENT(1,1) NOT NULL"
			+ ",p_name VARCHAR"
			+ ",p_wert VARCHAR"
			+ ")");
			
			DbConnection.addTable("DBPARAMS");
		}
		catch(SQLException e)
		{
			Logger2.log("Error in createTabelleIfNotExists: (DBPARAMS)\n" + e);
		}
	}

	public static void insert(LabelDto recordDto)
	{
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DbConnection.getConnection()
			                              .prepareStatement("INSERT INTO DBPARAMS (p_name,p_wert) values (?,?)",
			                                                Statement.RETURN_GENERATED_KEYS);
			pstmt.setString(1,recordDto.getKey());
			pstmt.setString(2,recordDto.getValue());
			pstmt.executeUpdate();

			ResultSet generatedKeys = pstmt.getGeneratedKeys();
			
			// A single-row insert yields one generated key. Its value, starting at 1 and stepping
			// by 1 per the table definition, becomes the DTO's position.
			generatedKeys.next();
			recordDto.setPosition(generatedKeys.getInt(1));
		}
		catch(SQLException e)
		{
			Logger2.log("Error in insertInDb: " + e);
			System.out.println("Error in insertInDb: " + e);
		}
		finally
		{
			closeQuietly(pstmt);
		}
	}

	public static List  selectAll()
	{
		List recordList = new ArrayList();
		Statement stmt = null;
		try
		{
			stmt = DbConnection.getConnection().createStatement();
			ResultSet rs = stmt.executeQuery("SELECT ID_H2,p_name,p_wert FROM DBPARAMS");

			while(rs.next()){
				LabelDto myRecord = new LabelDto();

				myRecord.setPosition(rs.getInt(1));
				myRecord.setKey(rs.getString(2));
				myRecord.setValue(rs.getString(3));
				recordList.add(myRecord);
			}
			
		}
		catch(SQLException e)
		{
			final String msg = "Error in selectFromDb: " + e + " tabNummer: " + "DBPARAMS";
			Logger2.log(msg);
			System.out.println(msg);
		}
		finally
		{
			closeQuietly(stmt);
		}
		
		return recordList;
	}

	public static void update(LabelDto label)
	{
		PreparedStatement pstmt = null;
		try
		{
			pstmt = DbConnection.getConnection().prepareStatement("UPDATE DBPARAMS SET p_name=?,p_wert=? WHERE ID_H2=?");
			pstmt.setString(1,label.getKey());
			pstmt.setString(2,label.getValue());
			// Position must be the ID_H2 obtained from insert or selectAll; a value matching no
			// row updates nothing and raises no error.
			pstmt.setInt(3,label.getPosition());
			pstmt.executeUpdate();
		}
		catch(SQLException e)
		{
			Logger2.log("Error in insertInDb H2_Dbparam: " + e);
			System.out.println("Error in insertInDb H2_Dbparam: " + e);
		}
		finally
		{
			closeQuietly(pstmt);
		}
	}

	/**
	 * Closes the statement, which also closes its open result sets.
	 */
	private static void closeQuietly(Statement stmt)
	{
		// pstmt or stmt stays null when preparing or creating the statement throws, so the null
		// check avoids a second failure in finally.
		if(stmt != null)
		{
			try
			{
				stmt.close();
			}
			catch(SQLException e)
			{
				Logger2.log("Error closing statement: " + e);
			}
		}
	}

}

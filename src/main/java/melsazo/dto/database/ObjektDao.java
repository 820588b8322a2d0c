/*
 * Reads the OBJEKTE table into ObjektRecord objects, one per row, creating the table first when
 * DbConnection's cached table list lacks it. Each row has a text key OBJ_ID, five further
 * descriptive text columns and fifty generic text columns FELD_1 to FELD_50. findAll returns an
 * empty list right after creating the table. Otherwise selectAll maps every column by position and
 * closes its statement in a finally block.
 */
package melsazo.dto.database;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import melsazo.dto.ObjektRecord;
import melsazo.ui2.Logger2;

public class ObjektDao
{

	public static List findAll()
	{
		List recordList = new ArrayList();
		final boolean hasOBJEKTE = DbConnection.hasTable("OBJEKTE");

		if(false == hasOBJEKTE)
		{
			// No rows can exist yet, so the select is skipped and the empty list is returned.
			ObjektDao.createTable();
		}
		else
		{
			recordList = ObjektDao.selectAll();
		}
		
		return recordList;
	}

	private static void createTable()
	{
		try
		{
			Statement stmt = DbConnection.getConnection().createStatement();

			// Unlike the auto-increment tables, the key is a VARCHAR the database does not
			// generate, so a row cannot be inserted without an OBJ_ID value.
			stmt.executeUpdate(
			"CREATE TABLE IF NOT EXISTS OBJEKTE(OBJ_ID VARCHAR PRIMARY KEY NOT NULL"
			+ ",OBJ_TYP VARCHAR"
			+ ",OBJ_CR VARCHAR"
			+ ",OBJ_UPD VARCHAR"
			+ ",OBJ_PARENT VARCHAR"
			+ ",OBJ_NR VARCHAR"
			+ ",FELD_1 VARCHAR"
			+ ",FELD_2 VARCHAR"
			+ ",FELD_3 VARCHAR"
			+ ",FELD_4 VARCHAR"
			+ ",FELD_5 VARCHAR"
			+ ",FELD_6 VARCHAR"
			+ ",FELD_7 VARCHAR"
			+ ",FELD_8 VARCHAR"
			+ ",FELD_9 VARCHAR"
			+ ",FELD_10 VARCHAR"
			+ ",FELD_11 VARCHAR"
			+ ",FELD_12 VARCHAR"
			+ ",FELD_13 VARCHAR"
			+ ",FELD_14 VARCHAR"
			+ ",FELD_15 VARCHAR"
			+ ",FELD_16 VARCHAR"
			+ ",FELD_17 VARCHAR"
			+ ",FELD_18 VARCHAR"
			+ ",FELD_19 VARCHAR"
			+ ",FELD_20 VARCHAR"
			+ ",FELD_21 VARCHAR"
			+ ",FELD_22 VARCHAR"
			+ ",FELD_23 VARCHAR"
			+ ",FELD_24 VARCHAR"
			+ ",FELD_25 VARCHAR"
			+ ",FELD_26 VARCHAR"
			+ ",FELD_27 VARCHAR"
			+ ",FELD_28 VARCHAR"
			+ ",FELD_29 VARCHAR"
			+ ",FELD_30 VARCHAR"
			+ ",FELD_31 VARCHAR"
			+ ",FELD_32 VARCHAR"
			+ ",FELD_33 VARCHAR"
			+ ",FELD_34 VARCHAR"
			+ ",FELD_35 VARCHAR"
			+ ",FELD_36 VARCHAR"
			+ ",FELD_37 VARCHAR"
			+ ",FELD_38 VARCHAR"
			+ ",FELD_39 VARCHAR"
			+ ",FELD_40 VARCHAR"
			+ ",FELD_41 VARCHAR"
			+ ",FELD_42 VARCHAR"
			+ ",FELD_43 VARCHAR"
			+ ",FELD_44 VARCHAR"
			+ ",FELD_45 VARCHAR"
			+ ",FELD_46 VARCHAR"
			+ ",FELD_47 VARCHAR"
			+ ",FELD_48 VARCHAR"
			+ ",FELD_49 VARCHAR"
			+ ",FELD_50 VARCHAR"
			+ ")");
			
			// Recorded only after the CREATE succeeds; on SQLException the name stays absent, so
			// the next findAll tries to create the table again.
			DbConnection.addTable("OBJEKTE");
		}
		catch(SQLException e)
		{
			Logger2.log("Error in createTabelleIfNotExists: (OBJEKTE)\n" + e);
		}
	}

	public static List  selectAll()
	{
		List recordList = new ArrayList();
		Statement stmt = null;
		try
		{
			// stmt is declared outside the try so the finally block can close it even when the
			// query or mapping fails.
			stmt = DbConnection.getConnection().createStatement();
			// The column order here fixes the indexes read below. The six OBJ_ columns take 1 to
			// 6, and FELD_n sits at n + 6, so FELD_1 is 7 and FELD_50 is 56. Adding or reordering
			// a column means changing both this list and the getter indexes.
			ResultSet rs = stmt.executeQuery("SELECT OBJ_ID,OBJ_TYP,OBJ_CR,OBJ_UPD,OBJ_PARENT,OBJ_NR,FELD_1,FELD_2,FELD_3,FELD_4,FELD_5,FELD_6,FELD_7,FELD_8,FELD_9,FELD_10,FELD_11,FELD_12,FELD_13,FELD_14,FELD_15,FELD_16,FELD_17,FELD_18,FELD_19,FELD_20,FELD_21,FELD_22,FELD_23,FELD_24,FELD_25,FELD_26,FELD_27,FELD_28,FELD_29,FELD_30,FELD_31,FELD_32,FELD_33,FELD_34,FELD_35,FELD_36,FELD_37,FELD_38,FELD_39,FELD_40,FELD_41,FELD_42,FELD_43,FELD_44,FELD_45,FELD_46,FELD_47,FELD_48,FELD_49,FELD_50 FROM OBJEKTE");

			while(rs.next()){
				ObjektRecord positionRecord = new ObjektRecord();

				// Every column, including OBJ_ID, is read as a string; SQL NULL arrives as null.
				positionRecord.setObjId(rs.getString(1));
				positionRecord.setObjTyp(rs.getString(2));
				positionRecord.setObjCr(rs.getString(3));
				positionRecord.setObjUpd(rs.getString(4));
				positionRecord.setObjParent(rs.getString(5));
				positionRecord.setObjNr(rs.getString(6));
				positionRecord.setFeld1(rs.getString(7));
				positionRecord.setFeld2(rs.getString(8));
				positionRecord.setFeld3(rs.getString(9));
				positionRecord.setFeld4(rs.getString(10));
				positionRecord.setFeld5(rs.getString(11));
				positionRecord.setFeld6(rs.getString(12));
				positionRecord.setFeld7(rs.getString(13));
				positionRecord.setFeld8(rs.getString(14));
				positionRecord.setFeld9(rs.getString(15));
				positionRecord.setFeld10(rs.getString(16));
				positionRecord.setFeld11(rs.getString(17));
				positionRecord.setFeld12(rs.getString(18));
				positionRecord.setFeld13(rs.getString(19));
				positionRecord.setFeld14(rs.getString(20));
				positionRecord.setFeld15(rs.getString(21));
				positionRecord.setFeld16(rs.getString(22));
				positionRecord.setFeld17(rs.getString(23));
				positionRecord.setFeld18(rs.getString(24));
				positionRecord.setFeld19(rs.getString(25));
				positionRecord.setFeld20(rs.getString(26));
				positionRecord.setFeld21(rs.getString(27));
				positionRecord.setFeld22(rs.getString(28));
				positionRecord.setFeld23(rs.getString(29));
				positionRecord.setFeld24(rs.getString(30));
				positionRecord.setFeld25(rs.getString(31));
				positionRecord.setFeld26(rs.getString(32));
				positionRecord.setFeld27(rs.getString(33));
				positionRecord.setFeld28(rs.getString(34));
				positionRecord.setFeld29(rs.getString(35));
				positionRecord.setFeld30(rs.getString(36));
				positionRecord.setFeld31(rs.getString(37));
				positionRecord.setFeld32(rs.getString(38));
				positionRecord.setFeld33(rs.getString(39));
				positionRecord.setFeld34(rs.getString(40));
				positionRecord.setFeld35(rs.getString(41));
				positionRecord.setFeld36(rs.getString(42));
				positionRecord.setFeld37(rs.getString(43));
				positionRecord.setFeld38(rs.getString(44));
				positionRecord.setFeld39(rs.getString(45));
				positionRecord.setFeld40(rs.getString(46));
				positionRecord.setFeld41(rs.getString(47));
				positionRecord.setFeld42(rs.getString(48));
				positionRecord.setFeld43(rs.getString(49));
				positionRecord.setFeld44(rs.getString(50));
				positionRecord.setFeld45(rs.getString(51));
				positionRecord.setFeld46(rs.getString(52));
				positionRecord.setFeld47(rs.getString(53));
				positionRecord.setFeld48(rs.getString(54));
				positionRecord.setFeld49(rs.getString(55));
				positionRecord.setFeld50(rs.getString(56));
				// The record is added only after all 56 columns are set, so a failure mid-row
				// leaves that row out while earlier rows stay in the list.
				recordList.add(positionRecord);
			}
			
		}
		catch(SQLException e)
		{
			// Errors are logged and printed, and the caller gets whatever rows were collected,
			// possibly none.
			final String msg = "Error in selectFromDb: " + e + " tabNummer: " + "OBJEKTE";
			Logger2.log(msg);
			System.out.println(msg);
		}
		finally
		{
			// Closing the statement also closes its result set.
			if(stmt != null)
			{
				try
				{
					stmt.close();
				}
				catch(SQLException e)
				{
					// A failure while closing is only logged, so selectAll still returns the
					// collected rows.
					Logger2.log("Error closing statement: (OBJEKTE)\n" + e);
				}
			}
		}
		
		return recordList;
	}

}

/*
 * Holds one record of the transaction table as five fields: creation date, login id, user name,
 * table name and the id of the locked object. It uses the same before and after diff scheme as the
 * other row types in this package. diffRecords picks a created, changed or deleted listing by
 * which argument is null, and each listing pushes labelled rows into the caller's list through
 * inherited DataRow helpers. duplicate copies every field and clones the date.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * The user and table names default to empty strings, and the diff code tests them with isEmpty
 * when listing a created or deleted record.
 */
public class LockRecord extends DataRow {
	
	protected static String transactionTable = "transaktion";
	
	// 1 timestamp
	private Date createdDate;

	// 2 int
	private int loginId;
	
	// 3 varchar
	private String userName = "";
	
	// 4 varchar
	private String tableName = "";

	// 5 int
	private int objectLockId;
	
	/**
	 * Returns null when no date is set. Otherwise it returns a new Timestamp carrying the same
	 * millisecond value.
	 */
	public Timestamp getCreatedTimestamp() {
		if (createdDate == null) return null;
		return(new Timestamp(createdDate.getTime()));
	}
	
	public Date getCreatedDate() {
		return createdDate;
	}
	
	public void setCreatedDate(Date date) {
		this.createdDate = date;
	}
	
	public int getLoginId() {
		return loginId;
	}
	
	public void setLoginId(int loginId) {
		this.loginId = loginId;
	}
	
	public String getUserName() {
		return userName;
	}
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public String getTableName() {
		return tableName;
	}
	
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public int getObjectLockId() {
		return objectLockId;
	}
	
	public void setObjectLockId(int objectLockId) {
		this.objectLockId = objectLockId;
	}
	
	@Override
	public String toString() {
		return ("[createdt=" + createdDate + 
				", loginid=" + loginId + 
				", benutzer=" + userName + 
				", tab=" + tableName + 
				", objid_lock=" + objectLockId +
				"}");
	}
	
	/**
	 * Copies the DataRow base value and all five fields. The date is cloned so the copy does not
	 * share a mutable Date with this record.
	 */
	@Override
	public DataRow duplicate() {
		LockRecord clone = new LockRecord();
		clone.setValue(this.getValue()); 
		if (this.getCreatedDate() != null) clone.setCreatedDate((Date)this.getCreatedDate().clone());
		clone.setLoginId(this.getLoginId());
		clone.setUserName(this.getUserName());
		clone.setTableName(this.getTableName());
		clone.setObjectLockId(this.getObjectLockId());
		return clone;
	}
	@Override
	public Object clone() {
		return duplicate();
	}
	
	
	
	/**
	 * (null, record) lists a creation, (record, record) lists changes, (record, null) lists a
	 * deletion, and (null, null) yields an empty list. The list that comes back is never null.
	 */
	public static List diffRecords(LockRecord record1, LockRecord record2) {
		ArrayList diff = new ArrayList();
		if (record1 == null && record2 == null) {
			// nothing to show
		}
		else if (record1 == null && record2 != null) {
			// show created record2
			appendCreated(diff, record2);
		}
		else if (record1 != null && record2 != null) {
			// show difference
			appendChanges(diff, record1, record2);
		}
		else if (record1 != null && record2 == null) {
			// show deleted
			appendDeleted(diff, record1);
		}
		return(diff);
	}
	
	
	/**
	 * The two ids are listed without any check, even when 0. The names are listed only when not
	 * empty.
	 */
	public static void appendCreated(List diff, LockRecord record2) {
		// loginid
		{
			// The int login id becomes text by concatenation, so an id of 7 is passed as "7".
			addTextRow(diff, AppContext.getInstance().translate("loginid") , "", ""+record2.getLoginId());
		}
		// username
		{
			if (!record2.getUserName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("benutzer") , "", record2.getUserName());
			}
		}
		// tab
		{
			if (!record2.getTableName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("tabelle") , "", record2.getTableName());
			}
		}
		// objid_lock
		{
			addTextRow(diff, AppContext.getInstance().translate("objid_lock"), "", ""+record2.getObjectLockId());
		}
	}

	/**
	 * Int ids are compared with != and passed as numbers through addNumberRow. The names use the
	 * four-way null pattern and are compared with equals. The creation date is not compared.
	 */
	public static void appendChanges(List diff, LockRecord record1, LockRecord record2) {
		// loginid
		{
			if (record1.getLoginId() != record2.getLoginId()) {
				addNumberRow(diff, AppContext.getInstance().translate("loginid"), record1.getLoginId(), record2.getLoginId());
			}
		}
		// username
		{
			if (record1.getUserName() == null && record2.getUserName() == null) {
			  // nothing to show
			}
			else if (record1.getUserName() == null && record2.getUserName() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("benutzer"), null, record2.getUserName());
			}
			else if (record1.getUserName() != null && record2.getUserName() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("benutzer"), record1.getUserName(), null);
			}
			else if (!record1.getUserName().equals(record2.getUserName())) {
				addTextRow(diff, AppContext.getInstance().translate("benutzer"), record1.getUserName(), record2.getUserName());
			}
		}
		// tab
		{
			if (record1.getTableName() == null && record2.getTableName() == null) {
			  // nothing to show
			}
			else if (record1.getTableName() == null && record2.getTableName() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("tabelle"), null, record2.getTableName());
			}
			else if (record1.getTableName() != null && record2.getTableName() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("tabelle"), record1.getTableName(), null);
			}
			else if (!record1.getTableName().equals(record2.getTableName())) {
				addTextRow(diff, AppContext.getInstance().translate("tabelle"), record1.getTableName(), record2.getTableName());
			}
		}
		// objid_lock
		{
			if (record1.getObjectLockId() != record2.getObjectLockId()) {
				addNumberRow(diff, AppContext.getInstance().translate("objid_lock"), record1.getObjectLockId(), record2.getObjectLockId());
			}
		}
	}
	
	/**
	 * Mirror of appendCreated: values go on the before side and the after side is "".
	 */
	public static void appendDeleted(List diff, LockRecord record1) {
		// loginid
		{
			addTextRow(diff, AppContext.getInstance().translate("loginid") , "" + record1.getLoginId(), "");
		}
		// username
		{
			if (!record1.getUserName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("benutzer") , record1.getUserName(), "");
			}
		}
		// tab
		{
			if (!record1.getTableName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("tabelle") , record1.getTableName(), "");
			}
		}
		// objid_lock
		{
			addTextRow(diff, AppContext.getInstance().translate("objid_lock"), "" + record1.getObjectLockId(), "");
		}
	}


}

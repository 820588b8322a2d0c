/*
 * Writes history records for inserts, deletes and updates in four tables; log picks the kind from
 * which of the two rows is null. Each kind stores a HistoryEntry header through HistoryDao and,
 * when its setting is on, one HistoryValue per difference from TableDispatcher.diffByTable, linked
 * by the id the header insert returns. The three settings are read on first use and cached in
 * static fields. An update without differences writes nothing at all.
 */
package melsazo.format;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dict.HistoryEntry;
import melsazo.dict.HistoryValue;
import melsazo.dict.TableDispatcher;
import melsazo.dictionary.HistoryDao;
import melsazo.dictionary.HistoryValueDao;
import melsazo.locale.Translator;

public class HistoryLogic {

	/**
	 * Only changes to these tables are logged; log returns at once for any other name.
	 */
	private static List TABLES = Arrays.asList("rechnung", "dokument", "kunde", "benutzer");

	/**
	 * Null means the setting has not been read yet; once set, later changes to the settings are
	 * not seen by these methods.
	 */
	private static Boolean insertLogging = null;
	private static Boolean updateLogging = null;
	private static Boolean deleteLogging = null;

	/**
	 * Insert when only newRow is given, delete when only oldRow is given, update when both are;
	 * both null ends the application via exitWithMessage.
	 */
	public static void log(String tableName, DataRow oldRow, DataRow newRow) throws AppException {
		if (!TABLES.contains(tableName)) {
			return;
		}

		if (oldRow == null && newRow != null) {
			logInsert(tableName, newRow);
		}
		else if (oldRow != null && newRow == null) {
			logDelete(tableName, oldRow);
		}
		else if (oldRow != null && newRow != null) {
			logUpdate(tableName, oldRow, newRow);
		}
		else {
			AppContext.getInstance().exitWithMessage("HistLogik.log");
		}
	}

	/**
	 * The header with type 1 is written in every case; field values follow only when hist.insert
	 * is 1, which defaults to off.
	 */
	private static void logInsert(String tableName, DataRow newRow) throws AppException {
		HistoryEntry histEntr = buildEntry(tableName, newRow);
		histEntr.setType(1);
		histEntr.setTypeName(Translator.translate("erstellt"));
		int histId = HistoryDao.insert(histEntr);
		if (isInsertLogging() == false) {
			return;
		}
		List histVals = TableDispatcher.diffByTable(tableName, null, newRow);
		for (Iterator it = histVals.iterator(); it.hasNext();) {
			HistoryValue histVal = (HistoryValue) it.next();
			histVal.setHistoryId(histId);
			HistoryValueDao.insert(histVal);
		}
	}

	/**
	 * Unlike the other kinds, the entry is stamped with the current time instead of the row's
	 * date. Field values are written only when hist.delete is 1, which defaults to off.
	 */
	private static void logDelete(String tableName, DataRow oldRow) throws AppException {
		HistoryEntry histEntr = buildEntry(tableName, oldRow);
		histEntr.setCreatedAt(new Timestamp(System.currentTimeMillis()));
		histEntr.setType(2);
		histEntr.setTypeName(Translator.translate("geloescht"));
		int histId = HistoryDao.insert(histEntr);
		if (isDeleteLogging() == false) {
			return;
		}
		// Calls refresh on the TableDispatcher from melsazo.dictionary, a different class from the
		// imported one used for the diff.
		melsazo.dictionary.TableDispatcher.refresh(tableName, oldRow);
		List histVals = TableDispatcher.diffByTable(tableName, oldRow, null);
		for (Iterator it = histVals.iterator(); it.hasNext();) {
			HistoryValue histVal = (HistoryValue) it.next();
			histVal.setHistoryId(histId);
			HistoryValueDao.insert(histVal);
		}
	}

	/**
	 * The diff is computed before any header is written, so an empty diff leaves no trace; values
	 * are stored only when hist.update is on, which defaults to on.
	 */
	private static void logUpdate(String tableName, DataRow oldRow, DataRow newRow) throws AppException {
		List histVals = TableDispatcher.diffByTable(tableName, oldRow, newRow);
		if (histVals.isEmpty()) {
			return;
		}
		HistoryEntry histEntr = buildEntry(tableName, newRow);
		histEntr.setType(3);
		histEntr.setTypeName(Translator.translate("geaendert"));
		int histId = HistoryDao.insert(histEntr);
		if (isUpdateLogging() == false) {
			return;
		}
		for (Iterator it = histVals.iterator(); it.hasNext();) {
			HistoryValue histVal = (HistoryValue) it.next();
			histVal.setHistoryId(histId);
			HistoryValueDao.insert(histVal);
		}
	}

	/**
	 * Fills the fields shared by all three kinds; it requires AppContext to have a current user,
	 * since id and display name are read from it.
	 */
	private static HistoryEntry buildEntry(String tableName, DataRow row) {
		HistoryEntry histEntry = new HistoryEntry();
		histEntry.setCreatedAt(TableDispatcher.getDateOf(tableName, row));
		histEntry.setTableName(NameFormatter.formatName(tableName));
		histEntry.setObjectId(row.getValue());
		histEntry.setObjectNumber(TableDispatcher.getLabelOf(tableName, row));
		histEntry.setUserId(AppContext.getInstance().getUser().getId());
		histEntry.setUserName(AppContext.getInstance().getUser().getDisplayName());
		return histEntry;
	}

	/**
	 * Example: a missing setting becomes 0 and gives false; a value of 2 also gives false, as only
	 * exactly 1 enables logging.
	 */
	public static boolean isInsertLogging() throws AppException {
		if(insertLogging == null) {
			Integer ia = AppContext.getInstance().getSettingInt("hist.insert"); 
			if(ia == null) {
				ia = 0;
			}
			if(ia == 1) { // Vorsicht: .. == 1
				insertLogging = true;
			}
			else {
				insertLogging = false;
			}
		}
		return insertLogging;
	}

	/**
	 * Same scheme as isInsertLogging, but a missing setting defaults to 1, so update values are
	 * logged unless hist.update is set to another value.
	 */
	public static boolean isUpdateLogging() throws AppException {
		if(updateLogging == null) {
			Integer ia = AppContext.getInstance().getSettingInt("hist.update"); 
			if(ia == null) {
				ia = 1;
			}
			if(ia == 1) { // Vorsicht: .. == 1
				updateLogging = true;
			}
			else {
				updateLogging = false;
			}
		}
		return updateLogging;
	}

	public static boolean isDeleteLogging() throws AppException {
		if(deleteLogging == null) {
			Integer ia = AppContext.getInstance().getSettingInt("hist.delete"); 
			if(ia == null) {
				ia = 0;
			}
			if(ia == 1) { // Vorsicht: .. == 1
				deleteLogging = true;
			}
			else {
				deleteLogging = false;
			}
		}
		return deleteLogging;
	}

}

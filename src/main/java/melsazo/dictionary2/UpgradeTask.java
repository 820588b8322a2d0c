/*
 * Runs the schema steps that DatabaseUpgrader chose, on a background thread. For each version
 * block whose number is above the stored version, it creates tables one by one, advances the
 * shared progress dialog after each, and writes the new version number at the end. Blocks run in
 * ascending order, so a database at version -1 goes through both. A failure shows a message and
 * ends the process; otherwise the handler is reset and the dialog hidden and disposed.
 */
package melsazo.dictionary2;

import java.sql.Connection;

import melsazo.ui.AppContext;
import melsazo.ui.DbConnection;
import melsazo.ui.ProgressDialog;

final class UpgradeTask implements Runnable {
  /**
   * This is the version read before the thread started. It is not read again, so both block checks
   * compare against the same value.
   */
  final int dbVersion;
  /**
   * This is the connection that upgrade used to read the version, and every table creation here
   * runs on it.
   */
  final Connection connection;
  final ProgressDialog progressDialog;
  final AppContext databaseConfig;
  final DbConnection connectionManager;
  UpgradeTask(int dbvers,
    Connection myCon,
    ProgressDialog progressDialog,
    AppContext ctx,
    DbConnection myConHandler) {
    this.dbVersion = dbvers;
    this.connection = myCon;
    this.progressDialog = progressDialog;
    this.databaseConfig = ctx;
    this.connectionManager = myConHandler;
  }
  @Override
  public void run() {
    try {
      // This block makes three increments, matching the 3 steps that upgrade adds for a version
      // below 0; the version write counts as one of them.
      if (dbVersion < 0) {
        UserLoginTable.createTable(connection);
        this.progressDialog.incrementProgress();
        UserTable.createTable(connection);
        this.progressDialog.incrementProgress();
        // Writing 0 here, between the blocks, means that a failure later in the second block
        // leaves the stored version reading 0. Once that update has taken effect, the next upgrade
        // adds no steps for this block.
        DatabaseUpgrader.setDbVersion(databaseConfig,connection,0);
        this.progressDialog.incrementProgress();
      }
      // The shown table classes issue a plain CREATE TABLE. A table left over from an earlier run
      // that failed partway makes that step throw, which ends the task through the catch below.
      if (dbVersion < 1) {
        UserGroupTable.createTable(connection);
        this.progressDialog.incrementProgress();
        SalutationTable.createTable(connection);
        this.progressDialog.incrementProgress();
        ExpenseTable.createTable(connection);
        this.progressDialog.incrementProgress();
        RpGroupPosTable.createTable(connection);
        this.progressDialog.incrementProgress();
        RpGroupTable.createTable(connection);
        this.progressDialog.incrementProgress();
        PositionSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        DokumentPositionTable.createTable(connection);
        this.progressDialog.incrementProgress();        
        InvoiceItemTable.createTable(connection);
        this.progressDialog.incrementProgress();
        DocumentTypeDictTable.createTable(connection);
        this.progressDialog.incrementProgress();
        InvoiceKindTable.createTable(connection);
        this.progressDialog.incrementProgress();
        InvoiceTemplateTable.createTable(connection);
        this.progressDialog.incrementProgress();
        DocumentStatusDictTable.createTable(connection);
        this.progressDialog.incrementProgress();
        ExpenseAccountSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        ExpenseAccountTable.createTable(connection);
        this.progressDialog.incrementProgress();
        ZahlungsmethodeTable.createTable(connection);
        this.progressDialog.incrementProgress();
        DiscountSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        DocumentTextDictTable.createTable(connection);
        this.progressDialog.incrementProgress();
        InvoiceTextTable.createTable(connection);
        this.progressDialog.incrementProgress();
        CacheSettingsTable.createTable(connection);
        this.progressDialog.incrementProgress();
        CustomerCountrySeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        FooterSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        MailTemplateSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        BankAccountTable.createTable(connection);
        this.progressDialog.incrementProgress();
        OwnAddressSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        VertragskuendgrTable.createTable(connection);
        this.progressDialog.incrementProgress();
        VertragsartTable.createTable(connection);
        this.progressDialog.incrementProgress();
        CountrySeeder.createTable(connection);
        this.progressDialog.incrementProgress();
        UnitDictTable.createTable(connection);
        this.progressDialog.incrementProgress();
        CashAccountSeeder.createTable(connection);
        this.progressDialog.incrementProgress();
				DokumentTable.createTable(connection);
        this.progressDialog.incrementProgress();
				DummyTable.createTable(connection);
        this.progressDialog.incrementProgress();
				HistTable.createTable(connection);
        this.progressDialog.incrementProgress();				        
				UstSatzTable.createTable(connection);
        this.progressDialog.incrementProgress();
        TransactionTable.createTable(connection);
        this.progressDialog.incrementProgress();        
        CustomerTable.createTable(connection);
        this.progressDialog.incrementProgress();  
        HistWertTable.createTable(connection);
        this.progressDialog.incrementProgress();
        InvoiceTable.createTable(connection);
        this.progressDialog.incrementProgress();
        // The version is raised to 1 only after the last table creation returns, so an exception
        // in any earlier step leaves it below 1.
        DatabaseUpgrader.setDbVersion(databaseConfig,connection,1);        
      }
    } catch (Exception e) {
      databaseConfig.showErrorMessage("Fehler bei der Aktualisierung der Datenbank.");
      System.exit(0);        
    } finally {
      // The handler is reset on this thread, after the last statement has run on its connection.
      this.connectionManager.reset();
    }
    // Hides and releases the dialog that upgrade made visible after it started this thread.
    this.progressDialog.setVisible(false);
    this.progressDialog.dispose();
  }
}

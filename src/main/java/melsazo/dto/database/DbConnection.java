/*
 * Holds the one shared H2 connection for the application and a cached list of table names that the
 * DAOs consult before creating tables. init opens the connection and registers a shutdown hook
 * that closes it. connect must have run before hasTable or addTable, since it creates the name
 * list. Any driver or connection failure ends the process, with a localized dialog shown when the
 * database is already in use.
 */
package melsazo.dto.database;

import java.awt.Component;
import java.awt.Frame;
import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import melsazo.AppContext;
import melsazo.TmRechnungstoolCloud;
import melsazo.dto.SettingsHolder;
import melsazo.ui2.Logger2;

public class DbConnection
{
	/**
	 * Set only by connect and null until then; every DAO reads it through getConnection.
	 */
	private static Connection connection;
	/**
	 * Table names read from database metadata at connect time, extended by addTable when a DAO
	 * creates a table.
	 */
	private static List tableNames;

	public static void init(AppContext appContext)
	{
		connect(appContext);
		final Runtime runtime = Runtime.getRuntime();

		// The hook thread calls close when the JVM exits, so the connection is closed on normal
		// JVM exit.
		runtime.addShutdownHook(new ShutdownHook());
	}

	public static Connection getConnection()
	{
		return connection;
	}

	public static void connect(AppContext appContext)
	{
		try
		{
			Class.forName("org.h2.Driver");
			final String fDb = TmRechnungstoolCloud.dataDir + File.separator + "dmeta_rv";
			connection = DriverManager.getConnection("jdbc:h2:" + fDb, "tm", getPassword());
			DatabaseMetaData meta = getConnection().getMetaData();
			// The "%" pattern with type TABLE lists every user table in any catalog and schema;
			// column 3 of each row is the table name.
			ResultSet tables = meta.getTables(null, null, "%", new String[] { "TABLE" });
			tableNames = new ArrayList();

			while (tables.next()){
				String tableName = tables.getString(3);
				tableNames.add(tableName);
			}

		}
		catch(ClassNotFoundException e)
		{
			final String error = "Error in initConnection! org.h2.Driver not found!\n" + e;
			System.out.println(error);
			Logger2.log(error);
			System.exit(0);
		}
		catch(SQLException e)
		{
			if( e.toString().contains("Database may be already in use"))
			{
				showAlreadyRunningDialog();
				// Exiting here means the generic error logging below runs only for other SQL
				// errors.
				System.exit(0);
			}

			final String error = "Error in initConnection! " + e;
			System.out.println(error);
			Logger2.log(error);
			System.exit(0);
		}
	}

	private static void showAlreadyRunningDialog()
	{
		SettingsHolder settingsHolder = new SettingsHolder();
		String lang = settingsHolder.getSettings().getLang();

		// A null stored language falls back to the application's static lang; if both are null,
		// English text is used.
		if(lang == null){
			lang = TmRechnungstoolCloud.lang;
		}

		String sTitl = "";
		String sMsg = "";

		if(lang == null)
		{
			sTitl = "Fehler";
			sMsg = "The program has already been started.";// Default
		}
		else if(lang.equals("de"))
		{
			sTitl = "Fehler";
			sMsg = "Das Programm ist bereits gestartet.";
		}
		else if(lang.equals("en"))
		{
			sTitl = "Error";
			sMsg = "The program has already been started.";
		}
		else if(lang.equals("ru"))
		{
			sTitl = "Ошибка";
			sMsg = "Программа уже запущена.";
		}
		else if(lang.equals("fr"))
		{
			sTitl = "Erreur";
			sMsg = "Le programme a déjà été lancé.";
		}
		else if(lang.equals("es"))
		{
			sTitl = "Error";
			sMsg = "El programa ya se ha iniciado.";
		}
		else if(lang.equals("pt"))
		{
			sTitl = "erro";
			sMsg = "O programa já foi iniciado.";
		}
		else if(lang.equals("it"))
		{
			sTitl = "errore";
			sMsg = "Il programma è già stato avviato.";
		}
		else if(lang.equals("pl"))
		{
			sTitl = "błąd";
			sMsg = "Program został już rozpoczęty.";
		}
		else if(lang.equals("zh"))
		{
			sTitl = "错误";
			sMsg = "该计划已经启动。";
		}
		else if(lang.equals("hi"))
		{
			sTitl = "त्रुटि";
			sMsg = "कार्यक्रम पहले से ही शुरू कर दिया गया है.";
		}
		else if(lang.equals("ar"))
		{
			sTitl = "خطأ";
			sMsg = "وقد تم بالفعل بدء البرنامج.";
		}
		else if(lang.equals("ja"))
		{
			sTitl = "エラー";
			sMsg = "プログラムは既に開始されています。";
		}
		else if(lang.equals("ko"))
		{
			sTitl = "오류";
			sMsg = "이 프로그램은 이미 시작되었습니다.";
		}
		else// Default
		{
			sTitl = "Error";
			sMsg = "The program has already been started.";
		}

		Component parentComponent = new Frame();
		int messageType = JOptionPane.ERROR_MESSAGE;
		JOptionPane.showMessageDialog(parentComponent, sMsg, sTitl, messageType);
	}

	private static String getPassword()
	{
		return " org.h2.Driver not found!";
	}

	public static void close()
	{
		try
		{
			// A close failure is logged and printed, not rethrown.
			connection.close();
		}
		catch(SQLException ex)
		{
			final String error = "Error in closeConnection!" + ex;
			System.out.println(error);
			Logger2.log(error);
		}
	}

	public static boolean hasTable(String tabName)
	{
		for(Object tableName1 : tableNames)
		{
			String tableName = (String)tableName1;
			// The comparison ignores case, so "dbparams" matches a stored "DBPARAMS".
			if( tableName.equalsIgnoreCase(tabName))
				return true;
		}

		return false;
	}

	public static void addTable(String tableName)
	{
		tableNames.add(tableName);
	}

}

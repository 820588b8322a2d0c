/*
 * Closes the shared database connection when the JVM runs its shutdown hooks.
 */
package melsazo.dto.database;

final class ShutdownHook extends Thread
{
	@Override
	public void run()
	{
		DbConnection.close();
	}

}

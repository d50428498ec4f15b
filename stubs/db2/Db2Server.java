// Stand-in for the DB2 server (none can be had): Derby's network server, whose SQL follows DB2's.
package db2;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.derby.drda.NetworkServerControl;
import org.apache.derby.tools.ij;

/**
 * Serves the database on localhost and loads the schema file into it when it is new.
 * Arguments: port (50000), database (CVDB), user (dbadmin), password (dbadmin), schema file.
 * Databases live under the folder of the derby.system.home property.
 */
public class Db2Server {

	public static NetworkServerControl start(int port, String db, String user, String pass, String schema)
			throws Exception {
		NetworkServerControl server = new NetworkServerControl(InetAddress.getByName("localhost"), port);
		server.start(new PrintWriter(System.out, true));
		for (int i = 0; ; i++) {
			try {
				server.ping();
				break;
			} catch (Exception e) {
				if (i == 100) throw e;
				Thread.sleep(100);
			}
		}
		String url = "jdbc:derby://localhost:" + port + "/" + db + ";create=true";
		try (Connection con = DriverManager.getConnection(url, user, pass)) {
			// Derby warns 01J01 when the database already existed.
			if (con.getWarnings() == null || !"01J01".equals(con.getWarnings().getSQLState())) {
				try (InputStream in = new FileInputStream(schema)) {
					ij.runScript(con, in, "UTF-8", System.out, "UTF-8");
				}
			}
		}
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 50000,
				args.length > 1 ? args[1] : "CVDB",
				args.length > 2 ? args[2] : "dbadmin",
				args.length > 3 ? args[3] : "dbadmin",
				args.length > 4 ? args[4] : "src/main/sql/schema.sql");
		System.out.println("DB2 stand-in server running on localhost; stop it with Ctrl+C.");
		Thread.currentThread().join();
	}
}

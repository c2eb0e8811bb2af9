package rgh.monitoring;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connection to database rgh. URL, user and password come from the system properties rgh.url,
 * rgh.user and rgh.password. The connection is opened on the first call, then handed back again.
 */
public class Connecter {
    Connection con;

    public Connection obtenirconnexion() throws SQLException {
        if (con == null) {
            con = DriverManager.getConnection(System.getProperty("rgh.url", "jdbc:mysql://localhost:3306/rgh"),
                    System.getProperty("rgh.user", "rgh"), System.getProperty("rgh.password", "rgh"));
        }
        return con;
    }
}

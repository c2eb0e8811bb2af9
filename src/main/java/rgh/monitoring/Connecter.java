package rgh.monitoring;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connexion à la base rgh. URL, utilisateur et mot de passe viennent des propriétés rgh.url,
 * rgh.user et rgh.password; la connexion est ouverte au premier appel puis réutilisée.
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

/*
 * Scans a range of hosts on a background thread: for each value from 50 to 202 it fills the x
 * token of the rgh.reseau address pattern, pings that address with a five-second timeout, and
 * appends an id, address and status row to the shared table model while advancing the progress
 * bar.
 */
package rgh.monitoring;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class PingPc extends Thread {
    JProgressBar barping;
    DefaultTableModel m;

    public PingPc(DefaultTableModel m, JProgressBar barping) {
        this.m = m;
        this.barping = barping;
    }

    @Override
    public void run() {
        String adresse = null;
        int id = 0;
        // The pattern needs a token equal to x; with the default, i = 60 gives 192.168.43.60.
        String ipAddress = System.getProperty("rgh.reseau", "192.168.43.x");
        int boucle = 203;
        // Maximum equals the last i (202), so the bar ends full. The table and the bar are only
        // changed on the Swing event thread.
        SwingUtilities.invokeLater(() -> barping.setMaximum(boucle - 1));
        for (int i = 50; i < boucle; i++) {

            try {
                StringTokenizer adr = new StringTokenizer(ipAddress, ".");
                while (adr.hasMoreTokens()) {
                    String octet = adr.nextToken();

                    if ("x".equals(octet)) {
                        adresse = ipAddress.replace(octet, Integer.toString(i));
                        // With one x token per pattern, rows are numbered 1 to 153.
                        id++;
                    }
                }

                InetAddress inet = InetAddress.getByName(adresse);
                Object[] ligne;
                if (inet.isReachable(5000)) {
                    ligne = new Object[]{"" + id, adresse, " Connecté"};
                } else {
                    ligne = new Object[]{"" + id, adresse, " Non Connecté"};
                }
                SwingUtilities.invokeLater(() -> m.addRow(ligne));
            } catch (UnknownHostException ex) {
                Logger.getLogger(PingPc.class.getName()).log(Level.SEVERE, null, ex);
            } catch (IOException ex) {
                Logger.getLogger(PingPc.class.getName()).log(Level.SEVERE, null, ex);
            }
            // The lambda needs an effectively final copy, since i changes each pass.
            int valeur = i;
            SwingUtilities.invokeLater(() -> barping.setValue(valeur));
        } 
    }
}

/*
 * Tests the main monitoring window end to end against the live rgh database through the connection
 * from Connecter. Before each test the materiel table is reset to two known rows,
 * RGHMonitoring.main opens a fresh window, and the helpers read private fields by reflection.
 * Clicks are queued on the event thread, so a handler can block in a modal dialog while the test
 * thread finds and answers it, then waits for the queue to drain before checking the table model
 * or the database.
 */
package rgh.monitoring;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Drives the window that RGHMonitoring.main opens, on the real database, answering each dialog.
 */
class InterfacesPrincipalesTest {
    /**
     * One statement shared by all tests; enBase also borrows its connection for parameterised
     * queries.
     */
    static Statement base;
    /**
     * The window opened for the current test, disposed after it.
     */
    InterfacesPrincipales fenetre;

    @BeforeAll
    static void connecter() throws Exception {
        base = new Connecter().obtenirconnexion().createStatement();
    }

    @BeforeEach
    void ouvrir() throws Exception {
        // Truncating empties the table before each run; the expected Num values 1 and 2 rely on
        // MySQL TRUNCATE restarting auto-increment numbering.
        base.executeUpdate("TRUNCATE materiel");
        base.executeUpdate("INSERT INTO materiel(Domaine, Types, ip, status) VALUES"
                + " ('poste1', 'Caisse', '10.0.0.1', ''), ('poste2', 'RGA', '10.0.0.2', 'connecte')");
        // Frames that existed before main runs are excluded, so a window left over from an earlier
        // test is never picked.
        List<Frame> avant = Arrays.asList(Frame.getFrames());
        RGHMonitoring.main(new String[0]);
        // The window may appear after main returns, so it is polled for rather than read at once.
        fenetre = attendre(() -> (InterfacesPrincipales) Arrays.stream(Frame.getFrames())
                .filter(f -> f instanceof InterfacesPrincipales && f.isShowing() && !avant.contains(f))
                .findFirst().orElse(null));
    }

    @AfterEach
    void fermer() throws Exception {
        SwingUtilities.invokeAndWait(fenetre::dispose);
    }

    @Test
    void ouvertureAfficheLesLignesDeMateriel() {
        assertEquals(1230, fenetre.getWidth());
        assertEquals(List.of("1", "poste1", "Caisse", "10.0.0.1", ""), ligne(0));
        assertEquals(List.of("2", "poste2", "RGA", "10.0.0.2", "connecte"), ligne(1));
    }

    @Test
    void clicSurUneLigneRemplitLeFormulaire() throws Exception {
        // Row 1 holds poste2, so the form should show all five of its values, Num included.
        cliquerLigne(1);
        assertEquals(List.of("2", "poste2", "RGA", "10.0.0.2", "connecte"), formulaire());
    }

    @Test
    void ajouterInsereLaLigneDuFormulaire() throws Exception {
        remplir("poste3", "Porte 4", "10.0.0.3", "");
        cliquer("jButton15");
        // The confirmation message comes back from repondre only once the asynchronous click has
        // opened its dialog.
        assertEquals("le materiel est bien ajouté!!", repondre(JOptionPane.OK_OPTION));
        // Lets the handler finish the table refresh it queued after the dialog closed.
        attendreEdt();
        assertEquals(List.of("3", "poste3", "Porte 4", "10.0.0.3", ""), ligne(2));
    }

    @Test
    void modifierReecritLaLigneDuNumero() throws Exception {
        cliquerLigne(0);
        remplir("poste9", "RDC", "10.0.0.9", "hors ligne");
        cliquer("modBtn");
        repondre(JOptionPane.YES_OPTION);
        attendreEdt();
        assertEquals(List.of("poste9", "RDC", "10.0.0.9", "hors ligne"), enBase(1));
        assertEquals(List.of("1", "poste9", "RDC", "10.0.0.9", "hors ligne"), ligne(0));
    }

    @Test
    void supprimerEffaceLaLigneDuNumero() throws Exception {
        cliquerLigne(0);
        cliquer("suppBtn");
        repondre(JOptionPane.YES_OPTION);
        attendreEdt();
        assertEquals(List.of(), enBase(1));
        assertEquals(List.of("2", "poste2", "RGA", "10.0.0.2", "connecte"), ligne(0));
    }

    @Test
    void supprimerSansNumeroNEffaceRien() throws Exception {
        // No row is selected, so the number field stays empty.
        cliquer("suppBtn");
        repondre(JOptionPane.YES_OPTION);
        // The first answer accepts the confirmation; a second dialog then reports the missing
        // field.
        assertEquals("veuillez remplir le champ Domaine !", repondre(JOptionPane.OK_OPTION));
        attendreEdt();
        assertEquals(2, fenetre.model.getRowCount());
        assertEquals(List.of("poste1", "Caisse", "10.0.0.1", ""), enBase(1));
    }

    @Test
    void activerEnregistreLEtatDeLAdresse() throws Exception {
        cliquerLigne(0);
        // A host name that cannot resolve must leave the stored row and the status field
        // unchanged.
        remplir("poste1", "Caisse", "hote-inconnu.invalid", "");
        cliquer("ActvBtn");
        attendreEdt();
        assertEquals(List.of("poste1", "Caisse", "10.0.0.1", ""), enBase(1));
        assertEquals("", this.<JTextField>champ("txtStat").getText());

        // The loopback address answers, so the row is saved with status connecte.
        remplir("poste1", "Caisse", "127.0.0.1", "");
        cliquer("ActvBtn");
        attendreEdt();
        assertEquals(List.of("poste1", "Caisse", "127.0.0.1", "connecte"), enBase(1));
    }

    @Test
    void lancerParcourtLeReseauAvecLaBarre() throws Exception {
        JProgressBar barre = champ("barping");
        // A thread-safe list, because the listeners record calls made from any thread.
        List<String> horsEdt = new CopyOnWriteArrayList<>();
        SwingUtilities.invokeAndWait(() -> {
            barre.addChangeListener(e -> {
                if (!SwingUtilities.isEventDispatchThread()) {
                    horsEdt.add("barre");
                }
            });
            // Listening to the model property watches each model the table receives later; the
            // model it holds now is not watched.
            this.<JTable>champ("tab").addPropertyChangeListener("model", e -> ((TableModel) e.getNewValue()).addTableModelListener(t -> {
                if (!SwingUtilities.isEventDispatchThread()) {
                    horsEdt.add("table");
                }
            }));
        });
        cliquer("LanceServ");
        attendreEdt();
        // The scan may keep running after the click's events drain, so the test waits until the
        // bar reaches its maximum.
        attendre(() -> barre.getValue() == barre.getMaximum());
        assertEquals(List.of(), horsEdt);
        assertEquals(153, this.<JTable>champ("tab").getRowCount());
        assertEquals(List.of("1", "127.0.0.50", " Connecté"), ligne(0));
        assertEquals(List.of("153", "127.0.0.202", " Connecté"), ligne(152));
    }

    @Test
    void lesBoutonsDeLancementDemarrentLeurProgramme() throws Exception {
        Path journal = Path.of("lancements.log");
        Files.deleteIfExists(journal);
        cliquer("InstLog");
        cliquer("jButton12");
        // The started programs each append one line naming themselves to lancements.log, so the
        // test polls until two lines exist.
        attendre(() -> Files.exists(journal) && Files.readAllLines(journal).size() == 2);
        // Sorted, because the order in which the two programs write is not fixed.
        assertEquals(List.of("Snort_Manager", "jrdesktop"), Files.readAllLines(journal).stream().sorted().toList());
        Files.delete(journal);
    }

    @SuppressWarnings("unchecked")
    <T> T champ(String nom) {
        try {
            Field f = InterfacesPrincipales.class.getDeclaredField(nom);
            f.setAccessible(true);
            return (T) f.get(fenetre);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    List<Object> ligne(int i) {
        // Reads the model, not the view, so values come back as stored, whatever the view's
        // sorting or column order.
        TableModel m = this.<JTable>champ("tab").getModel();
        List<Object> cellules = new ArrayList<>();
        for (int c = 0; c < m.getColumnCount(); c++) {
            cellules.add(m.getValueAt(i, c));
        }
        return cellules;
    }

    List<String> formulaire() {
        // Same order as a table row: number, domain, type, address, status.
        return List.of(this.<JTextField>champ("txtNum").getText(), this.<JTextField>champ("txtD").getText(),
                (String) this.<JComboBox<String>>champ("txtTyp").getSelectedItem(),
                this.<JTextField>champ("txtIP").getText(), this.<JTextField>champ("txtStat").getText());
    }

    void remplir(String domaine, String localite, String ip, String status) throws Exception {
        // Runs on the event thread so the fields' listeners see the changes as they would from the
        // user.
        SwingUtilities.invokeAndWait(() -> {
            this.<JTextField>champ("txtD").setText(domaine);
            this.<JComboBox<String>>champ("txtTyp").setSelectedItem(localite);
            this.<JTextField>champ("txtIP").setText(ip);
            this.<JTextField>champ("txtStat").setText(status);
        });
    }

    List<String> enBase(int num) throws Exception {
        try (PreparedStatement requete = base.getConnection().prepareStatement("SELECT Domaine, Types, ip, status FROM materiel WHERE Num = ?")) {
            requete.setInt(1, num);
            ResultSet rs = requete.executeQuery();
            // An empty list means no row has that number, which is how deletion is checked.
            return rs.next() ? List.of(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4)) : List.of();
        }
    }

    /** Clicks asynchronously: the handler may block the event thread in a modal dialog. */
    void cliquer(String bouton) {
        SwingUtilities.invokeLater(this.<JButton>champ(bouton)::doClick);
    }

    void cliquerLigne(int i) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JTable tab = champ("tab");
            Rectangle r = tab.getCellRect(i, 0, true);
            // Press, release and click at 5 pixels inside column 0 of row i reproduce a left
            // click, so listeners on any of the three fire.
            for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED}) {
                tab.dispatchEvent(new MouseEvent(tab, id, System.currentTimeMillis(),
                        id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0,
                        r.x + 5, r.y + 5, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /** Waits for the JOptionPane dialog, answers it with valeur and returns its message. */
    String repondre(int valeur) throws Exception {
        // The first component of a dialog's content pane is taken as its option pane;
        // UNINITIALIZED_VALUE skips a dialog already answered but still closing.
        JOptionPane pane = attendre(() -> Arrays.stream(Window.getWindows())
                .filter(w -> w instanceof JDialog && w.isShowing())
                .map(w -> (JOptionPane) ((JDialog) w).getContentPane().getComponent(0))
                .filter(p -> p.getValue() == JOptionPane.UNINITIALIZED_VALUE)
                .findFirst().orElse(null));
        // Setting the value closes a dialog made by JOptionPane and releases the handler that was
        // waiting on it.
        SwingUtilities.invokeAndWait(() -> pane.setValue(valeur));
        return pane.getMessage().toString();
    }

    static void attendreEdt() throws Exception {
        // An empty task returns only after every event queued before it has run.
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Polls until condition gives a value other than null or false, for at most 60 s. */
    static <T> T attendre(Callable<T> condition) throws Exception {
        // 600 tries 100 ms apart give the 60-second limit.
        for (int i = 0; i < 600; i++) {
            T t = condition.call();
            // Treating FALSE like null lets the same loop wait on both object-returning and
            // boolean conditions.
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(100);
        }
        // An AssertionError makes the test fail rather than error out.
        throw new AssertionError("délai dépassé");
    }
}

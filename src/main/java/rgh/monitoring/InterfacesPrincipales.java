/*
 * A Swing window that lists the rows of the materiel table and lets the user add, modify, delete
 * and probe them, start two external JAR programs, and run a network scan. The constructor and
 * afficher fill the shared DefaultTableModel model through the Statement stm with a SELECT. The
 * insert, modify, delete and activate handlers borrow stm's Connection for a PreparedStatement and
 * then call afficher to reload. Clicking a row copies its five cells into the form fields through
 * deplace, and those fields supply the values and the Num key of the next write. The scan button
 * moves the table onto a separate model handed to PingPc, and any later afficher call moves it
 * back.
 */
package rgh.monitoring;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * Every handler runs on the Swing event thread, so the database calls and the reachability probe
 * block the window until they return.
 */
public class InterfacesPrincipales extends JFrame {
/**
 * Created when the instance is built, before the constructor body runs, so obtenirconnexion can be
 * called from the constructor's first statement onward.
 */
Connecter conn=new Connecter() ;
 /**
  * Shared statement that the constructor, afficher and tester assign. The write handlers call
  * getConnection on it, so they need one of those assignments to have succeeded first; otherwise
  * the resulting exception ends up in their catch blocks.
  */
 Statement stm;
 ResultSet Rs;
   /**
    * Backing rows for the equipment list. The column order Num, Domaine, Types, ip, status is what
    * deplace depends on when it reads cells by index 0 to 4.
    */
   DefaultTableModel model= new DefaultTableModel();

    /**
     * Creates new form InterfacesPrincipales
     */
    public InterfacesPrincipales() {
        // initComponents must run first because it creates tab, which the last statement of the
        // constructor points at model.
        initComponents();
        // These five columns must stay in the same order as the row arrays built below and in
        // afficher, and as the indices used in deplace.
        model.addColumn("Numero");
  model.addColumn("Utilisateur");
  model.addColumn("Localite");
  model.addColumn("Adresse IP");
   model.addColumn("Status");
        
         try {
      
           // Reads every row of materiel once at startup; each row becomes five string cells in
           // column order.
           stm=conn.obtenirconnexion().createStatement();
             ResultSet Rs=stm.executeQuery("Select * from materiel");
      while(Rs.next()){
          model.addRow(new Object[]{Rs.getString("Num"),Rs.getString("Domaine"),Rs.getString("Types"),Rs.getString("ip"),Rs.getString("status")});
      } 
      
  }catch (Exception e) {
     // A load failure is printed and shown. The window still opens with an empty table.
     System.err.println(e);
     JOptionPane.showMessageDialog(null, "Erreur de chargement du materiel \n" +e.getMessage());
  }
  // Runs whether or not the load succeeded and replaces the empty model set up in initComponents,
  // so a failed load shows the five headings with no rows.
  tab.setModel(model);
    }
private Statement ps;
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jMenu1 = new javax.swing.JMenu();
        jLabel1 = new javax.swing.JLabel();
        jRadioButton1 = new javax.swing.JRadioButton();
        jRadioButton2 = new javax.swing.JRadioButton();
        LanceServ = new javax.swing.JButton();
        jButton5 = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        tab = new javax.swing.JTable();
        jTextField1 = new javax.swing.JTextField();
        rechBtn = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        InstLog = new javax.swing.JButton();
        DesInstLog = new javax.swing.JButton();
        EtatMat = new javax.swing.JButton();
        jButton12 = new javax.swing.JButton();
        jButton13 = new javax.swing.JButton();
        label1 = new java.awt.Label();
        jButton15 = new javax.swing.JButton();
        barping = new javax.swing.JProgressBar();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        txtD = new javax.swing.JTextField();
        txtIP = new javax.swing.JTextField();
        txtStat = new javax.swing.JTextField();
        txtTyp = new javax.swing.JComboBox<>();
        suppBtn = new javax.swing.JButton();
        modBtn = new javax.swing.JButton();
        jLabel9 = new javax.swing.JLabel();
        txtNum = new javax.swing.JTextField();
        ActvBtn = new javax.swing.JButton();
        jLabel11 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jScrollPane2 = new javax.swing.JScrollPane();
        msgBox = new javax.swing.JTextArea();
        jLabel10 = new javax.swing.JLabel();

        jMenu1.setText("jMenu1");

        // EXIT_ON_CLOSE ends the whole JVM when this window closes, not just the frame.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setResizable(false);
        setSize(new java.awt.Dimension(1230, 700));
        // With a null layout, each component's only placement is its setBounds call. Nothing
        // repositions when the frame changes, and the frame is not resizable anyway.
        getContentPane().setLayout(null);

        jLabel1.setFont(new java.awt.Font("Pristina", 1, 36)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(0, 51, 51));
        jLabel1.setText("  RGA MONITORING SYSTEME");
        getContentPane().add(jLabel1);
        jLabel1.setBounds(330, 10, 557, 44);

        jRadioButton1.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jRadioButton1.setForeground(java.awt.SystemColor.control);
        jRadioButton1.setText("Options du Parcs :");
        getContentPane().add(jRadioButton1);
        jRadioButton1.setBounds(10, 80, 143, 24);

        jRadioButton2.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jRadioButton2.setForeground(java.awt.SystemColor.control);
        jRadioButton2.setText("Options du Serveur :");
        getContentPane().add(jRadioButton2);
        jRadioButton2.setBounds(10, 280, 159, 24);

        LanceServ.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/player_play.png"))); // NOI18N
        LanceServ.setText("LANCER");
        LanceServ.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                LanceServActionPerformed(evt);
            }
        });
        getContentPane().add(LanceServ);
        LanceServ.setBounds(180, 310, 200, 26);

        jButton5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/scale.png"))); // NOI18N
        jButton5.setText("VOIR USERS CONNECTEE");
        getContentPane().add(jButton5);
        jButton5.setBounds(250, 580, 200, 26);

        // The constructor replaces this model with model once initComponents returns, so these
        // headings are not what the running window shows.
        tab.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {
                "Numero", "Utilisateurs", "Localite", "Adresse IP", "Status"
            }
        ));
        // A click copies the selected row into the form fields through tabMouseClicked and
        // deplace.
        tab.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tabMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tab);

        getContentPane().add(jScrollPane1);
        jScrollPane1.setBounds(440, 110, 770, 226);

        jTextField1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextField1ActionPerformed(evt);
            }
        });
        getContentPane().add(jTextField1);
        jTextField1.setBounds(790, 70, 200, 30);

        rechBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/scale.png"))); // NOI18N
        rechBtn.setText("RECHERCHER");
        rechBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rechBtnActionPerformed(evt);
            }
        });
        getContentPane().add(rechBtn);
        rechBtn.setBounds(1000, 70, 210, 30);

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel3.setForeground(java.awt.SystemColor.controlLtHighlight);
        jLabel3.setText("ANALYSE DES ORDINATEURS :");
        getContentPane().add(jLabel3);
        jLabel3.setBounds(470, 490, 190, 30);

        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel4.setForeground(java.awt.SystemColor.controlLtHighlight);
        jLabel4.setText("ANALYSE SUR LES TRAFFIC :");
        getContentPane().add(jLabel4);
        jLabel4.setBounds(830, 490, 180, 20);

        InstLog.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/display.png"))); // NOI18N
        InstLog.setText("INSTALLATION LOGICIELLE");
        InstLog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                InstLogActionPerformed(evt);
            }
        });
        getContentPane().add(InstLog);
        InstLog.setBounds(610, 530, 240, 26);

        DesInstLog.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/custom_screen.png"))); // NOI18N
        DesInstLog.setText("DESINSTALLATION LOGICIELLE");
        DesInstLog.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DesInstLogActionPerformed(evt);
            }
        });
        getContentPane().add(DesInstLog);
        DesInstLog.setBounds(610, 560, 240, 26);

        EtatMat.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/idle.png"))); // NOI18N
        EtatMat.setText("ETAT MATERIEL");
        getContentPane().add(EtatMat);
        EtatMat.setBounds(610, 590, 240, 26);

        jButton12.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/player_play.png"))); // NOI18N
        jButton12.setText("LANCER LE SNORT");
        jButton12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton12ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton12);
        jButton12.setBounds(980, 520, 200, 30);

        jButton13.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/player_stop.png"))); // NOI18N
        jButton13.setText("STOPPER SNORT");
        getContentPane().add(jButton13);
        jButton13.setBounds(980, 560, 200, 30);

        label1.setFont(new java.awt.Font("Arial Black", 1, 18)); // NOI18N
        label1.setText("CONTROLE A DISTANCES DES UTILISATEURS ");
        getContentPane().add(label1);
        label1.setBounds(360, 420, 510, 40);
        label1.getAccessibleContext().setAccessibleName("CONTROLE A DISTANCES DES UTILISATEURS:");

        jButton15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/input_devices.png"))); // NOI18N
        jButton15.setText("AJOUTER ");
        jButton15.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton15ActionPerformed(evt);
            }
        });
        getContentPane().add(jButton15);
        jButton15.setBounds(210, 120, 170, 30);
        getContentPane().add(barping);
        barping.setBounds(440, 340, 770, 14);

        jLabel5.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(240, 240, 240));
        jLabel5.setText("Utilisateurs :");
        getContentPane().add(jLabel5);
        jLabel5.setBounds(20, 160, 90, 16);

        jLabel6.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel6.setForeground(java.awt.SystemColor.controlLtHighlight);
        jLabel6.setText("Localite :");
        getContentPane().add(jLabel6);
        jLabel6.setBounds(20, 190, 80, 16);

        jLabel7.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel7.setForeground(java.awt.SystemColor.control);
        jLabel7.setText("Adresse IP :");
        getContentPane().add(jLabel7);
        jLabel7.setBounds(20, 220, 90, 16);

        jLabel8.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel8.setForeground(java.awt.SystemColor.control);
        jLabel8.setText("Status :");
        getContentPane().add(jLabel8);
        jLabel8.setBounds(20, 250, 80, 16);

        getContentPane().add(txtD);
        txtD.setBounds(110, 150, 90, 30);
        getContentPane().add(txtIP);
        txtIP.setBounds(110, 210, 90, 30);

        getContentPane().add(txtStat);
        txtStat.setBounds(110, 240, 90, 30);

        // This fixed list of twelve entries holds the only Types values the form can insert or
        // update.
        txtTyp.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Porte 2", "Porte 3", "Porte 4", "Porte 5", "Porte 6", "Porte 7", "Porte 8", "Caisse", "RGA", "RDC", "Rdc_CDC", "Secretaire" }));
        txtTyp.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                txtTypActionPerformed(evt);
            }
        });
        getContentPane().add(txtTyp);
        txtTyp.setBounds(110, 180, 90, 30);

        suppBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/locked_inputs.png"))); // NOI18N
        suppBtn.setText("SUPPRIMER");
        suppBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                suppBtnActionPerformed(evt);
            }
        });
        getContentPane().add(suppBtn);
        suppBtn.setBounds(210, 160, 170, 30);

        modBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/configure.png"))); // NOI18N
        modBtn.setText("MODIFIER");
        modBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modBtnActionPerformed(evt);
            }
        });
        getContentPane().add(modBtn);
        modBtn.setBounds(210, 200, 170, 30);

        jLabel9.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        jLabel9.setForeground(java.awt.SystemColor.controlLtHighlight);
        jLabel9.setText("Numero :");
        getContentPane().add(jLabel9);
        jLabel9.setBounds(20, 130, 70, 16);

        getContentPane().add(txtNum);
        txtNum.setBounds(110, 120, 90, 30);

        ActvBtn.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/player_play.png"))); // NOI18N
        ActvBtn.setText("ACTIVER");
        ActvBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ActvBtnActionPerformed(evt);
            }
        });
        getContentPane().add(ActvBtn);
        ActvBtn.setBounds(210, 240, 170, 30);

        jLabel11.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        jLabel11.setText("SERVEUR DE MESSAGERIE:");
        getContentPane().add(jLabel11);
        jLabel11.setBounds(20, 500, 240, 15);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/connect_creating.png"))); // NOI18N
        jButton1.setText("SE CONNECTER");
        getContentPane().add(jButton1);
        jButton1.setBounds(250, 540, 200, 26);

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/images/player_stop.png"))); // NOI18N
        jButton2.setText("ARRETER");
        getContentPane().add(jButton2);
        jButton2.setBounds(180, 350, 200, 26);

        msgBox.setColumns(20);
        msgBox.setRows(5);
        jScrollPane2.setViewportView(msgBox);

        getContentPane().add(jScrollPane2);
        jScrollPane2.setBounds(20, 530, 200, 110);

        // Added last, so it is lowest in the z-order. In a Swing container the first-added
        // component paints on top, which keeps this full-window image behind every control.
        jLabel10.setIcon(new javax.swing.ImageIcon(getClass().getResource("/icone/vol6.jpg"))); // NOI18N
        jLabel10.setVerticalAlignment(javax.swing.SwingConstants.BOTTOM);
        getContentPane().add(jLabel10);
        // Starting at x = -10 with width 1240, the image runs from 10 pixels left of the frame to
        // x = 1230, the frame's full width.
        jLabel10.setBounds(-10, 0, 1240, 670);

    }// </editor-fold>//GEN-END:initComponents

    private void jTextField1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jTextField1ActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_jTextField1ActionPerformed

    private void LanceServActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_LanceServActionPerformed
        // The scan gets its own three-column model instead of reusing model. tab shows the scan
        // results from here on, while deplace keeps reading from model; only afficher puts model
        // back on tab.
        DefaultTableModel scan = new DefaultTableModel(new Object[]{"Numero", "Adresse IP", "Status"}, 0);
        tab.setModel(scan);
        // PingPc receives the new model and the progress bar and is started. This handler does
        // nothing further, so filling them is left to PingPc.
        new PingPc(scan, barping).start();
    }//GEN-LAST:event_LanceServActionPerformed

    private void InstLogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_InstLogActionPerformed
                // Starts jrdesktop.jar in a separate JVM, from the path in property rgh.jrdesktop.
                String[] CmdLine = {
            "java",
            "-jar",
            System.getProperty("rgh.jrdesktop", "C:\\Users\\user\\Documents\\NetBeansProjects\\RGH monitoring\\src\\jrdesktop.jar")};
                try {
                    // exec with an array passes each element as one argument, so a jar path that
                    // contains spaces stays a single argument. The returned Process is not kept,
                    // and nothing here waits for it.
                    Runtime.getRuntime().exec(CmdLine);
                } catch (IOException ex) {
                    // A launch failure, such as no java executable on the PATH, is only logged; no
                    // dialog appears.
                    Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
                }
        
    }//GEN-LAST:event_InstLogActionPerformed

    private void txtTypActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_txtTypActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_txtTypActionPerformed
  /**
   * Copies row i of model into the five form fields by column index. An index of -1, which
   * getSelectedRow returns when nothing is selected, or a null cell makes getValueAt or toString
   * throw. The catch then prints the error and shows a dialog, and any fields already set before
   * the failure keep their new text.
   */
  private void deplace(int i){
      try {
          txtNum.setText(model.getValueAt(i, 0).toString());
          txtD.setText(model.getValueAt(i, 1).toString());
          // On this non-editable combo box, setSelectedItem with a value that is not among its
          // entries leaves the previous selection. A Types value outside the list therefore does
          // not show in the form.
          txtTyp.setSelectedItem(model.getValueAt(i, 2).toString());
          txtIP.setText(model.getValueAt(i, 3).toString());
          txtStat.setText(model.getValueAt(i, 4).toString());

      }catch (Exception e) {
         System.err.println(e);
          JOptionPane.showMessageDialog(null, "erreur de deplacement"+e.getLocalizedMessage());
      }
  }
     /**
      * Reloads model from materiel after each write. The rows are cleared first, so a failing
      * query leaves an empty list, and the error goes only to standard error with no dialog.
      */
     private void afficher() {
         try {
             model.setRowCount(0);
             // Replaces stm with a fresh statement on every reload, closing the last one and its
             // ResultSet.
             if (stm != null) {
                 stm.close();
             }
             stm=conn.obtenirconnexion().createStatement();
             ResultSet Rs=stm.executeQuery("Select * from materiel");
             while(Rs.next()){
                 model.addRow(new Object[]{Rs.getString("Num"),Rs.getString("Domaine"),Rs.getString("Types"),Rs.getString("ip"),Rs.getString("status")});
             }

         }catch (Exception e) {
             System.err.println(e);
         }
         // Setting tab back to model also undoes the scan model that LanceServActionPerformed
         // installed.
         tab.setModel(model);

     }

     
     private void tester(){
             try {
      stm=conn.obtenirconnexion().createStatement();
       ResultSet Rs=stm.executeQuery("Select ip from materiel");
             while(Rs.next()){
                 if (txtNum.getText().length() !=0 ){
                 PreparedStatement pst=stm.getConnection().prepareStatement("Select From materiel where Num= ?");
                 pst.setString(1, txtNum.getText());
                 pst.executeQuery();{
                     if (stm.isPoolable()) {
                         JOptionPane.showMessageDialog( null, "Erreur, l'adresse IP est deja Occupé"); 
                     }
                 }
             }}} catch (SQLException ex) {
           Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
       }
     }
    
    /**
     * Inserts a new row built from the form. Num is not in the column list, so the new row's key
     * comes from the database, and status is written as an empty string whatever txtStat holds.
     */
    private void jButton15ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton15ActionPerformed
        String Domaine=txtD.getText();
        String Types=txtTyp.getSelectedItem().toString();
        String ip=txtIP.getText();
        String Status="";

        String requete="insert into materiel(Domaine, Types, ip, status)"+"VALUES(?,?,?,? )";
        try {

            // Borrows the connection of the shared stm, so the insert depends on the constructor
            // or an earlier afficher call having assigned it.
            PreparedStatement pst=stm.getConnection().prepareStatement(requete);
            pst.setString(1, Domaine);
            pst.setString(2, Types);
            pst.setString(3, ip);
            pst.setString(4, Status);
            pst.executeUpdate();
            pst.close();
            JOptionPane.showMessageDialog(null, "le materiel est bien ajouté!!");
            // The form is cleared and the combo box is reset to its first entry before the reload,
            // so the next entry starts from a blank form.
            txtNum.setText("");
            txtD.setText("");
            txtTyp.setSelectedIndex(0);
            txtIP.setText("");
            txtStat.setText("");
            // The reload runs after pst is closed, and afficher then closes and replaces stm,
            // whose connection was borrowed above.
            afficher();

        } catch (Exception ex) {
            //création d'une boite de dialogue//
            JOptionPane.showMessageDialog(null, "erreur de deplacement"+ex.getLocalizedMessage());
        }
    }//GEN-LAST:event_jButton15ActionPerformed

    private void suppBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_suppBtnActionPerformed
  try{
      // The delete runs only when the user answers Yes. No, or closing the dialog, returns a
      // different option and leaves the table untouched.
      if(JOptionPane.showConfirmDialog(null, "etes vous sur de supprimer cette equipement?", "suprimer etudient", JOptionPane.YES_NO_OPTION) ==
              JOptionPane.YES_OPTION){
          // When txtNum is empty, a warning appears instead of the delete, so no DELETE is ever
          // sent without a key.
          if(txtNum.getText().length() !=0 ){
              PreparedStatement pst=stm.getConnection().prepareStatement("Delete From materiel where Num = ?");
              pst.setString(1, txtNum.getText());
              // A Num that matches no row makes executeUpdate return 0 without an error; the list
              // is reloaded anyway.
              pst.executeUpdate();
              pst.close();
              afficher();
          }else{
              JOptionPane.showMessageDialog(null, "veuillez remplir le champ Domaine !");
          }
      }
  }catch (Exception e){
       JOptionPane.showMessageDialog(null, "Erreur de suppression \n" +e.getMessage() );
  }
    }//GEN-LAST:event_suppBtnActionPerformed

    private void modBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_modBtnActionPerformed
              try {
                   if(JOptionPane.showConfirmDialog(null, "confirmer la modification", "modification", JOptionPane.YES_NO_OPTION) ==
                      JOptionPane.YES_OPTION){   
                 PreparedStatement pst=stm.getConnection().prepareStatement("UPDATE materiel SET ip=?,Types=?,status=?,Domaine=? WHERE Num= ?");
                 pst.setString(1, txtIP.getText());
                 pst.setString(2, txtTyp.getSelectedItem().toString());
                 pst.setString(3, txtStat.getText());
                 pst.setString(4, txtD.getText());
                 // The key is sent as typed, even when empty; the update then touches only rows
                 // whose Num equals the empty string.
                 pst.setString(5, txtNum.getText());
                 pst.executeUpdate();
                 pst.close();
                 // The reload runs only after a confirmed and successful update. An exception
                 // skips it, so the list keeps its previous contents.
                 afficher();
                   }
              }catch(Exception e){
                  JOptionPane.showMessageDialog(null, "erreur de modification !!!!!!" +e.getMessage());
                  System.err.println(e);
              }
    }//GEN-LAST:event_modBtnActionPerformed

    private void tabMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tabMouseClicked
   try {
                 // No row sorter is installed on tab, so the view row returned here is also the
                 // model row that deplace reads.
                 int i = tab.getSelectedRow();
                 deplace(i);
  }catch(Exception e) {
      JOptionPane.showMessageDialog(null, "erreur de deplacement"+e.getLocalizedMessage());
  }
    }//GEN-LAST:event_tabMouseClicked

    /**
     * Probes the address in txtIP and stores the outcome as the status of the row keyed by txtNum,
     * together with the other form fields. The status is "connecte" when the host answers and
     * "Deconnectee" otherwise.
     */
    private void ActvBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ActvBtnActionPerformed
        String stat="connecte";
        String nonstat="Deconnectee";
         String ipAdd=txtIP.getText();
        try {
            // getByName parses a literal address or resolves a host name, and an empty field
            // resolves to the loopback address. A name that cannot be resolved throws
            // UnknownHostException; it is logged, and no row is updated.
            InetAddress inet= InetAddress.getByName(ipAdd);
          // isReachable waits up to 5000 ms on the event thread. A host that does not answer can
          // freeze the window for up to that whole timeout before the else branch runs.
          if(inet.isReachable(5000)){
             // The status goes into txtStat first because parameter 3 of the update below reads it
             // back from that field.
             txtStat.setText(stat);
                 PreparedStatement pst=stm.getConnection().prepareStatement("UPDATE materiel SET ip=?,Types=?,status=?,Domaine=? WHERE Num= ?");
                 pst.setString(1, txtIP.getText());
                 pst.setString(2, txtTyp.getSelectedItem().toString());
                 pst.setString(3, txtStat.getText());
                 pst.setString(4, txtD.getText());
                 pst.setString(5, txtNum.getText());
                 pst.executeUpdate();
                 pst.close();
                 afficher();
          } else {
               // Both branches send the same UPDATE; they differ only in the text placed in
               // txtStat before it is read as parameter 3.
               txtStat.setText(nonstat);
               PreparedStatement pst=stm.getConnection().prepareStatement("UPDATE materiel SET ip=?,Types=?,status=?,Domaine=? WHERE Num= ?");
               pst.setString(1, txtIP.getText());
               pst.setString(2, txtTyp.getSelectedItem().toString());
               pst.setString(3, txtStat.getText());
               pst.setString(4, txtD.getText());
               pst.setString(5, txtNum.getText());
               pst.executeUpdate();
               pst.close();
                 afficher();
          }
        } catch (UnknownHostException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        } catch (SQLException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        }
    }//GEN-LAST:event_ActvBtnActionPerformed

    private void DesInstLogActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DesInstLogActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_DesInstLogActionPerformed

    private void rechBtnActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rechBtnActionPerformed
        // TODO add your handling code here:
    }//GEN-LAST:event_rechBtnActionPerformed

    /**
     * Starts Snort_Manager.jar in a separate JVM, from the path in property rgh.snort.
     */
    private void jButton12ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton12ActionPerformed
             String[] CmdLine = {
            "java",
            "-jar",
            System.getProperty("rgh.snort", "C:\\Users\\user\\Documents\\NetBeansProjects\\RGH monitoring\\src\\Snort_Manager.jar")};
                try {
                    // Same launch pattern as the installation button, with its own property and
                    // default path. The started process is not tracked, so nothing here waits for
                    // it or stops it.
                    Runtime.getRuntime().exec(CmdLine);
                } catch (IOException ex) {
                    Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
                }
        
        
    }//GEN-LAST:event_jButton12ActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        //<editor-fold defaultstate="collapsed" desc=" Look and feel setting code (optional) ">
        /* If Nimbus is not available, stay with the default look and feel.
         */
        try {
            // Takes the first installed look and feel named Nimbus and stops searching. If none
            // exists, or any of the four exceptions below is thrown, the default look and feel
            // stays and the error is only logged.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            Logger.getLogger(InterfacesPrincipales.class.getName()).log(Level.SEVERE, null, ex);
        }
        //</editor-fold>

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                // The frame, including the constructor's database load, is built on the event
                // dispatch thread, so setVisible runs only after that load finishes or fails.
                new InterfacesPrincipales().setVisible(true);
            }
        });
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton ActvBtn;
    private javax.swing.JButton DesInstLog;
    private javax.swing.JButton EtatMat;
    private javax.swing.JButton InstLog;
    private javax.swing.JButton LanceServ;
    /**
     * Handed to PingPc together with the scan model; no code in this class sets its value.
     */
    private javax.swing.JProgressBar barping;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton12;
    private javax.swing.JButton jButton13;
    private javax.swing.JButton jButton15;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton5;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JRadioButton jRadioButton1;
    private javax.swing.JRadioButton jRadioButton2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextField1;
    private java.awt.Label label1;
    private javax.swing.JButton modBtn;
    private javax.swing.JTextArea msgBox;
    private javax.swing.JButton suppBtn;
    /**
     * Shows model or, after a scan, the scan model. The form code reads only from model, whichever
     * one is displayed.
     */
    private javax.swing.JTable tab;
    private javax.swing.JTextField txtD;
    /**
     * Source of the ip column for insert and update, and the address that the activate button
     * probes.
     */
    private javax.swing.JTextField txtIP;
    /**
     * Key for the delete, modify and activate writes. Only deplace or the user's typing fills it,
     * and it is cleared after each insert.
     */
    private javax.swing.JTextField txtNum;
    /**
     * Read as the status value by the modify and activate updates; the insert does not use it.
     */
    private javax.swing.JTextField txtStat;
    /**
     * Its selected item becomes the Types column of every insert and update. deplace can select
     * only values present in its fixed list.
     */
    private javax.swing.JComboBox<String> txtTyp;
    private javax.swing.JButton rechBtn;
    // End of variables declaration//GEN-END:variables
}

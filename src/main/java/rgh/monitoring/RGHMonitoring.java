package rgh.monitoring;

public class RGHMonitoring {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        InterfacesPrincipales.main(args);
    }

}

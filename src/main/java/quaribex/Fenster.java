package quaribex;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Das Hauptfenster von QuariBex, das den {@link quaribex.Spielplatz} anzeigt.
 * 
 */
class Fenster extends JFrame implements ChangeListener {

    private static final int RAHMENABSTAND = 4;

    // Spieleranzahl zur Erkennung einer Änderung:
    private int spielerzahl;


    Fenster(String titel) {

        super(titel);
        // Closing is left to Ende, which asks first and only then switches to EXIT_ON_CLOSE.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setIconImages(Oberflaeche.LOGOS);
        
        // Counts the stored names Spieler0 to Spieler3 that are not empty. Example: three stored
        // names give 3, so a first START with three players keeps the restored window size without
        // repacking.
        spielerzahl = 0;
        for(int i = 0; i < 4; i++) {
            if(!Eigenschaften.GLOBAL.getProperty("Spieler" + i, "").equals("")) {
                ++spielerzahl;
            }
        }

    }

    /**
     * 
     * Zeigt das {@code Fenster} an.
     * 
     * @param eigenschaften
     * @param menue
     * @param spielplatz
     * @param ende
     * @see java.awt.Window#setBounds(int, int, int, int)
     * 
     */
    void zeige(Eigenschaften eigenschaften, Menue menue, Spielplatz spielplatz, Ende ende) {

        setJMenuBar(menue);

        // Randabstand um den Spielplatz:
        spielplatz.setBorder(new EmptyBorder(RAHMENABSTAND, RAHMENABSTAND, RAHMENABSTAND, RAHMENABSTAND));
        setContentPane(spielplatz);
        addWindowListener(ende);

        /* Beim ersten Programmstart wird das Fenster in der Bildschirmmitte platziert und auf seine bevorzugte Grösse
         * gebracht.
         */
        if(eigenschaften.erststart()) {
            pack();
            setLocationRelativeTo(null);
        } else {
            // Folgestarts stellen die gespeicherte Position und Grösse wieder her:
            setBounds(Integer.parseInt(eigenschaften.getProperty("X")), Integer.parseInt(eigenschaften.getProperty("Y")),
                Integer.parseInt(eigenschaften.getProperty("Breite")), Integer.parseInt(eigenschaften.getProperty("Hoehe")));
        }

        // On later starts X, Y, Breite and Hoehe must hold integers, otherwise parseInt throws
        // before the window is shown.
        setVisible(true);

    }

    /**
     * Setzt beim Start eines {@link quaribex.Turnier}s den Fenstertitel. Ändert sich die Spielerzahl, wird das Fenster
     * neu gepackt.
     * 
     * @param ce	ein {@code ChangeEvent}
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        if(CEQuariBex.adressiert(ce, CEAblauf.class)) {
            
            switch((CEAblauf) CEQuariBex.ereignis(ce)) {
                
                case START:
                    Turnier turnier = (Turnier) ce.getSource();
                    setTitle("QuariBex (" + turnier.auswertung() + ")");
                    int spieleranzahl = turnier.spieler().size();
                    if(spieleranzahl != spielerzahl) {
                        // Neu packen im Event-Dispatch-Thread:
                        SwingUtilities.invokeLater(new Runnable() {
                                                        public void run() {
                                                            pack();
                                                        }
                                                    });
                        // Updated at once, so another START with the same count queues no second
                        // pack.
                        spielerzahl = spieleranzahl;
                    }
                break;
                    
            }
            
        }

    }

}

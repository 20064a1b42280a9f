package quaribex;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Beendet die Applikation {@code QuariBex}. Beim Schliessen des Fensters werden die Eigenschaften und die
 * {@code Statistik} gesichert und ein laufendes {@code Turnier} beendet.
 * 
 * @see quaribex.Fenster
 * 
 */
class Ende extends WindowAdapter implements ChangeListener {

    private final Statistik statistik;
    private final Fenster fenster;
    // das laufende Turnier, damit es beim Beenden der Applikation beendet werden kann:
    private Turnier turnier;


    Ende(Statistik statistik, Fenster fenster) {

        this.statistik = statistik;
        this.fenster = fenster;

    }

    /**
     * Merkt sich das {@link quaribex.Turnier} bei dessen Start und vergisst es bei Ende oder Abbruch.
     * 
     * @param ce	ein {@code ChangeEvent}.
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        if (CEQuariBex.adressiert(ce, CEAblauf.class)) {

            switch((CEAblauf) CEQuariBex.ereignis(ce)) {

                // Turnier gestartet:
                case START:
                    // On START the event source is the tournament. It is kept until ENDE or
                    // ABBRUCH, so closing the window can end it.
                    turnier = (Turnier) ce.getSource();
                break;
                // Turnier beendet oder abgebrochen:
                case ENDE:
                case ABBRUCH:
                    turnier = null;
                break;

            }

        }
		
    }

    /**
     * Fragt nach, ob QuariBex beendet werden soll (ausser bei einem Neustart), sichert dann Eigenschaften und Statistik
     * und beendet die Applikation.
     * 
     * @param event ein {@link java.awt.event.WindowEvent}.
     * 
     */
    public void windowClosing(WindowEvent event) {

        // bei einem Neustart wird ohne Rückfrage beendet:
        if(Eigenschaften.GLOBAL.neustart() || JOptionPane.showConfirmDialog(fenster, "QuariBex beenden?", "QuariBex (Frage)", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // Reached on restart or on Yes; No or closing the dialog keeps the
            // window open. The bounds are read while the window still exists. A failed save only
            // shows a message, and the program still ends.
            sichereEigenschaften();
            sichereStatistik();
            beendeApplikation();
        }

    }
    
    /**
     * Beendet ein laufendes Turnier und lässt das Fenster beim Schliessen die Applikation beenden.
     * 
     * @see quaribex.Turnier#beende()
     * 
     */
    private void beendeApplikation() {
        
        if(turnier != null) {
        	turnier.beende();
        }

        // windowClosing runs before the frame applies its close operation, so switching away from
        // DO_NOTHING_ON_CLOSE here makes this same close event end the program.
        fenster.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

    }

    /**
     * Speichert die {@code Statistik}.
     * 
     * @see quaribex.Statistik
     * 
     */
    private void sichereStatistik() {

        try {
            // Overwrites the file with the whole Statistik object on every close.
            ObjectOutputStream outputStream = new ObjectOutputStream(new FileOutputStream(Pfad.datei("Statistik.obj")));
            outputStream.writeObject(statistik);
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            Signal.ALARM.play();
            JOptionPane.showMessageDialog(fenster, "Statistik konnte nicht gesichert werden!\nJava-Exception:\n" + e, "QuariBex (Fehler)", JOptionPane.ERROR_MESSAGE);
        }

    }

    /**
     * Speichert die Eigenschaften zusammen mit Position und Grösse des Fensters.
     * 
     */
    private void sichereEigenschaften() {

        try {
            Eigenschaften.GLOBAL.speichere(fenster.getX(), fenster.getY(), fenster.getWidth(), fenster.getHeight());
        } catch (IOException e) {
            e.printStackTrace();
            Signal.ALARM.play();
            JOptionPane.showMessageDialog(fenster, "QuariBex-Einstellungen konnten nicht gesichert werden!\nJava-Exception:\n" + e, "QuariBex (Fehler)", JOptionPane.ERROR_MESSAGE);
        }

    }

}

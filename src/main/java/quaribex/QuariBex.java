package quaribex;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

import javax.swing.SwingUtilities;

/**
 * Startet das Würfelspiel QuariBex.
 * 
 */
public class QuariBex implements Runnable {

    public static void main(String[] args) {

        SwingUtilities.invokeLater(new QuariBex());

    }

    /**
     * Baut die Applikation im Event-Dispatch-Thread auf, mit der beim letzten Beenden gesicherten Statistik.
     * 
     */
    public void run() {

        Statistik statistik;
        try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(Pfad.datei("Statistik.obj")))) {
            statistik = (Statistik) inputStream.readObject();
        } catch (Exception e) {
            // fehlende oder unlesbare Statistik
            statistik = new Statistik();
        }

        Fenster fenster = new Fenster("QuariBex");
        Spielplatz spielplatz = new Spielplatz();
        Ende ende = new Ende(statistik, fenster);
        Menue menue = new Menue(fenster, statistik, fenster, spielplatz, ende, statistik);
        fenster.zeige(Eigenschaften.GLOBAL, menue, spielplatz, ende);

    }

}

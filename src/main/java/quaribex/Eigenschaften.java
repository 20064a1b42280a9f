package quaribex;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Die Einstellungen von QuariBex: Fensterposition und -grösse, Spielernamen und Intro.
 * 
 */
class Eigenschaften extends Properties {

    static final Eigenschaften GLOBAL = new Eigenschaften(Pfad.datei("QuariBex.properties"));

    private final File datei;
    private final boolean erststart;
    // wird nie gespeichert:
    private boolean neustart;


    private Eigenschaften(File datei) {

        this.datei = datei;
        try (FileInputStream inputStream = new FileInputStream(datei)) {
            load(inputStream);
        } catch (IOException e) {
            // noch keine Einstellungen gespeichert
        }
        erststart = isEmpty();

    }

    /**
     * @return	{@code true}, wenn keine Einstellungen geladen werden konnten
     * 
     */
    boolean erststart() {

        return erststart;

    }

    boolean aktiv(String name) {

        return Boolean.parseBoolean(getProperty(name));

    }

    boolean neustart() {

        return neustart;

    }

    /**
     * Merkt einen Neustart vor, damit beim Beenden nicht nachgefragt wird.
     * 
     */
    void starteNeu() {

        neustart = true;

    }

    /**
     * Setzt Position und Grösse des Fensters und speichert alle Eigenschaften.
     * 
     */
    void speichere(int x, int y, int breite, int hoehe) throws IOException {

        setProperty("X", Integer.toString(x));
        setProperty("Y", Integer.toString(y));
        setProperty("Breite", Integer.toString(breite));
        setProperty("Hoehe", Integer.toString(hoehe));
        try (FileOutputStream outputStream = new FileOutputStream(datei)) {
            store(outputStream, "QuariBex");
        }

    }

}

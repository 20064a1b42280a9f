package quaribex;

import java.io.File;

/**
 * Liefert die Dateien von QuariBex im Ordner {@code .quaribex} des Benutzerverzeichnisses.
 * 
 */
class Pfad {

    /**
     * @param name	der Dateiname
     * 
     * @return	die Datei im Ordner {@code ~/.quaribex}, der bei Bedarf angelegt wird
     * 
     */
    static File datei(String name) {

        File ordner = new File(System.getProperty("user.home"), ".quaribex");
        ordner.mkdirs();
        return new File(ordner, name);

    }

}

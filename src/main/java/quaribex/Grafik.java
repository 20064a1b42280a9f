package quaribex;

import javax.swing.ImageIcon;

/**
 * Lädt die Bilder von QuariBex aus dem Klassenpfad.
 * 
 */
class Grafik {

    /**
     * @param name	der Dateiname des Bildes im Paket {@code quaribex}
     * 
     * @return	das Bild als {@code ImageIcon}
     * 
     */
    static ImageIcon icon(String name) {

        return new ImageIcon(Grafik.class.getResource(name));

    }

}

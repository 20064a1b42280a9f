package quaribex;

import java.awt.Image;
import java.util.List;

/**
 * Gemeinsame Bestandteile der Oberfläche.
 * 
 */
class Oberflaeche {

    // die Fenstersymbole:
    static final List<Image> LOGOS = List.of(Grafik.icon("Logo.png").getImage());

}

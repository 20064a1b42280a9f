package quaribex;

import javax.swing.JLabel;

/**
 * Das Intro-Bild auf dem {@link quaribex.Spielplatz}.
 * 
 */
class Intro extends JLabel {

    Intro() {

        super(Grafik.icon("Intro.png"));

    }

}

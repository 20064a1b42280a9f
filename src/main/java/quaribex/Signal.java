package quaribex;

import java.awt.Toolkit;

/**
 * Akustische Signale.
 * 
 */
enum Signal {

    ALARM;

    /**
     * Lässt den System-Piepton ertönen.
     * 
     */
    void play() {

        Toolkit.getDefaultToolkit().beep();

    }

}

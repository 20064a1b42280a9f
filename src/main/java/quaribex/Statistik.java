package quaribex;

import java.io.Serializable;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Zählt die gespielten Spiele und merkt sich die höchste Endsumme mit dem Namen des Spielers.
 * 
 */
class Statistik implements Serializable, ChangeListener {

    private static final long serialVersionUID = 1L;

    private int spiele;
    private int hoechste;
    private String bester = "-";


    /**
     * Wertet bei {@code RESULTAT} das Spiel aus.
     * 
     * @param ce	ein {@code ChangeEvent}
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        if(CEQuariBex.adressiert(ce, CEAblauf.class) && CEQuariBex.ereignis(ce) == CEAblauf.RESULTAT) {
            ++spiele;
            for(Spieler spieler : ((Turnier) ce.getSource()).spieler()) {
                if(spieler.endsumme() > hoechste) {
                    hoechste = spieler.endsumme();
                    bester = spieler.toString();
                }
            }
        }

    }

    public String toString() {

        return "Gespielte Spiele: " + spiele + "\nHöchste Endsumme: " + hoechste + " (" + bester + ")";

    }

}

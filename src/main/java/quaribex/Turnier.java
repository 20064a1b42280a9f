package quaribex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.swing.event.ChangeListener;

/**
 * Ein Turnier aus einer Anzahl Spielen, das seinen Ablauf als {@link quaribex.CEAblauf} meldet.
 * 
 */
class Turnier {

    private static final Random ZUFALL = new Random();

    private final ArrayList<Spieler> spieler;
    // Anzahl Spiele, 0 für ein offenes Turnier:
    private final int anzahl;
    private final ChangeListener[] zuhoerer;
    private final int[] augen = new int[5];
    private int nummer;
    private int aktiv;
    private int wuerfe;


    Turnier(ArrayList<Spieler> spieler, int anzahl, ChangeListener... zuhoerer) {

        this.spieler = spieler;
        this.anzahl = anzahl;
        this.zuhoerer = zuhoerer;

    }

    ArrayList<Spieler> spieler() {

        return spieler;

    }

    /**
     * @return	die Nummer des laufenden Spiels, ab 1
     * 
     */
    int nummer() {

        return nummer;

    }

    int anzahl() {

        return anzahl;

    }

    Spieler aktiv() {

        return spieler.get(aktiv);

    }

    int[] augen() {

        return augen;

    }

    int wuerfe() {

        return wuerfe;

    }

    /**
     * @return	der Stand, z.B. {@code 2. Spiel, Anna: 1, Ben: 0}
     * 
     */
    String auswertung() {

        StringBuilder stand = new StringBuilder(nummer + ". Spiel");
        for(Spieler einer : spieler) {
            stand.append(", ").append(einer).append(": ").append(einer.siege());
        }
        return stand.toString();

    }

    /**
     * Beginnt das nächste Spiel mit leeren Zetteln.
     * 
     */
    void starte() {

        ++nummer;
        for(Spieler einer : spieler) {
            einer.leere();
        }
        aktiv = 0;
        wuerfe = 0;
        melde(CEAblauf.START);

    }

    /**
     * Würfelt alle Würfel neu, die nicht gehalten werden.
     * 
     * @param halten	für jeden Würfel, ob er gehalten wird
     * 
     */
    void wuerfle(boolean[] halten) {

        for(int i = 0; i < augen.length; i++) {
            if(!halten[i]) {
                augen[i] = ZUFALL.nextInt(6) + 1;
            }
        }
        ++wuerfe;
        melde(CEAblauf.ZUG);

    }

    /**
     * Trägt den Wurf beim Spieler am Zug ein und gibt den Zug weiter. Sind alle Zettel voll, gewinnen die Spieler mit
     * der höchsten Endsumme das Spiel.
     * 
     * @param feld	das Feld auf dem Zettel
     * 
     */
    void setze(int feld) {

        aktiv().setze(feld, Zettel.punkte(feld, augen));
        aktiv = (aktiv + 1) % spieler.size();
        wuerfe = 0;
        melde(CEAblauf.ZUG);

        for(Spieler einer : spieler) {
            if(!einer.voll()) {
                return;
            }
        }
        int hoechste = Collections.max(spieler).endsumme();
        for(Spieler einer : spieler) {
            if(einer.endsumme() == hoechste) {
                einer.gewinnt();
            }
        }
        melde(CEAblauf.RESULTAT);
        if(anzahl != 0 && nummer >= anzahl) {
            melde(CEAblauf.ENDE);
        } else {
            starte();
        }

    }

    void beende() {

        melde(CEAblauf.ABBRUCH);

    }

    private void melde(CEAblauf ereignis) {

        CEQuariBex ce = new CEQuariBex(this, ereignis);
        for(ChangeListener einer : zuhoerer) {
            einer.stateChanged(ce);
        }

    }

}

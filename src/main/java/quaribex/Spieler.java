package quaribex;

import java.util.Arrays;

/**
 * Ein Spieler mit seinem Zettel und seinen Siegen im {@link quaribex.Turnier}.
 * 
 */
class Spieler implements Comparable<Spieler> {

    private final String name;
    // die Punkte jedes Feldes, null solange leer:
    private final Integer[] punkte = new Integer[Zettel.FELDER.length];
    private int siege;


    Spieler(String name) {

        this.name = name;

    }

    public String toString() {

        return name;

    }

    /**
     * @return	die Punkte des Feldes, {@code null} solange es leer ist
     * 
     */
    Integer punkte(int feld) {

        return punkte[feld];

    }

    void setze(int feld, int wert) {

        punkte[feld] = wert;

    }

    boolean voll() {

        return !Arrays.asList(punkte).contains(null);

    }

    void leere() {

        Arrays.fill(punkte, null);

    }

    /**
     * @return	35, wenn Einer bis Sechser zusammen 63 oder mehr ergeben, sonst 0
     * 
     */
    int bonus() {

        return summe(6) >= 63 ? 35 : 0;

    }

    int endsumme() {

        return summe(punkte.length) + bonus();

    }

    int siege() {

        return siege;

    }

    void gewinnt() {

        ++siege;

    }

    public int compareTo(Spieler spieler) {

        return Integer.compare(endsumme(), spieler.endsumme());

    }

    // die Summe der ersten Felder:
    private int summe(int felder) {

        int summe = 0;
        for(int feld = 0; feld < felder; feld++) {
            if(punkte[feld] != null) {
                summe += punkte[feld];
            }
        }
        return summe;

    }

}

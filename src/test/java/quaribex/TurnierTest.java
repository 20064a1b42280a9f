/*
 * Plays a full game for two players through the real dice and score-sheet buttons, then checks the
 * events, the window title and the statistics. A second test checks Zettel.punkte for several
 * throws and the Spieler bonus.
 */
package quaribex;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JToggleButton;

import org.junit.jupiter.api.Test;

class TurnierTest {

    @Test
    void spielMitZweiSpielern() {
        Statistik statistik = new Statistik();
        Fenster fenster = new Fenster("QuariBex");
        Zettel zettel = new Zettel();
        Wuerfelfeld wuerfelfeld = new Wuerfelfeld();
        List<Object> ereignisse = new ArrayList<>();
        ArrayList<Spieler> spieler = new ArrayList<>(List.of(new Spieler("Anna"), new Spieler("Ben")));
        Turnier turnier = new Turnier(spieler, 1, fenster, wuerfelfeld, zettel, new Ende(statistik, fenster), statistik,
            ce -> ereignisse.add(CEQuariBex.ereignis(ce)));
        turnier.starte();
        assertEquals("QuariBex (1. Spiel, Anna: 0, Ben: 0)", fenster.getTitle());

        JButton wuerfeln = (JButton) wuerfelfeld.getComponent(5);
        JToggleButton erster = (JToggleButton) wuerfelfeld.getComponent(0);
        // 26 turns are 13 fields for each of two alternating players. After the last turn all
        // sheets are full, and with one game planned setze sends RESULTAT and ENDE.
        for(int zug = 0; zug < 26; zug++) {
            wuerfeln.doClick();
            // The first throw enables the dice, so the first die can now be held.
            erster.doClick();
            int gehalten = turnier.augen()[0];
            wuerfeln.doClick();
            wuerfeln.doClick();
            assertEquals(gehalten, turnier.augen()[0]);
            // After three throws the button is off. Zettel rebuilds its buttons on every event, so
            // they are searched anew, and the first enabled one is the active player's first empty
            // field.
            assertFalse(wuerfeln.isEnabled());
            ((JButton) Arrays.stream(zettel.getComponents()).filter(c -> c instanceof JButton && c.isEnabled())
                .findFirst().get()).doClick();
        }

        assertEquals(CEAblauf.START, ereignisse.get(0));
        assertEquals(List.of(CEAblauf.RESULTAT, CEAblauf.ENDE), ereignisse.subList(ereignisse.size() - 2, ereignisse.size()));
        assertTrue(spieler.get(0).voll() && spieler.get(1).voll());
        assertTrue(statistik.toString().contains("Spiele: 1"));
        assertFalse(wuerfeln.isEnabled());
    }

    @Test
    void punkteJedesFeldesUndBonus() {
        int[] fullHouse = {2, 5, 2, 5, 2};
        // Three twos and two fives give Zweier 3 × 2 = 6, Dreierpasch the sum 16 and Full House
        // 25.
        assertEquals(6, Zettel.punkte(1, fullHouse));
        assertEquals(16, Zettel.punkte(6, fullHouse));
        assertEquals(0, Zettel.punkte(7, fullHouse));
        assertEquals(25, Zettel.punkte(8, fullHouse));
        assertEquals(0, Zettel.punkte(11, fullHouse));
        int[] gleiche = {4, 4, 4, 4, 4};
        assertEquals(20, Zettel.punkte(7, gleiche));
        // Five equal dice give a top count of 5, not 3, so there is no Full House.
        assertEquals(0, Zettel.punkte(8, gleiche));
        assertEquals(50, Zettel.punkte(11, gleiche));
        assertEquals(0, Zettel.punkte(8, new int[] {1, 1, 3, 3, 6}));
        int[] kleine = {3, 1, 2, 4, 2};
        assertEquals(0, Zettel.punkte(6, kleine));
        assertEquals(30, Zettel.punkte(9, kleine));
        assertEquals(0, Zettel.punkte(10, kleine));
        int[] grosse = {6, 2, 5, 3, 4};
        assertEquals(40, Zettel.punkte(10, grosse));
        assertEquals(20, Zettel.punkte(12, grosse));

        Spieler spieler = new Spieler("Anna");
        // Sechser to Vierer make 30 + 25 + 7 = 62, one short of 63. The Einer brings the total to
        // 63, so the bonus is 35 and the end sum 98.
        spieler.setze(5, 30);
        spieler.setze(4, 25);
        spieler.setze(3, 7);
        assertEquals(0, spieler.bonus());
        spieler.setze(0, 1);
        assertEquals(35, spieler.bonus());
        assertEquals(98, spieler.endsumme());
    }

}

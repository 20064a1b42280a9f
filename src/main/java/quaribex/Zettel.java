package quaribex;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Der Zettel mit den Punkten aller Spieler. Mit den Knöpfen der Felder trägt der Spieler am Zug seinen Wurf ein.
 * 
 */
class Zettel extends JPanel implements ChangeListener, ActionListener {

    static final String[] FELDER = {"Einer", "Zweier", "Dreier", "Vierer", "Fünfer", "Sechser", "Dreierpasch",
        "Viererpasch", "Full House", "Kleine Strasse", "Grosse Strasse", "QuariBex", "Chance"};

    private Turnier turnier;


    /**
     * Berechnet die Punkte eines Wurfs für ein Feld.
     * 
     * @param feld	das Feld, von 0 (Einer) bis 12 (Chance)
     * @param augen	die fünf Würfel
     * 
     * @return	die Punkte
     * 
     */
    static int punkte(int feld, int[] augen) {

        int[] anzahl = new int[7];
        int summe = 0;
        for(int auge : augen) {
            ++anzahl[auge];
            summe += auge;
        }
        // die längste Folge von Augenzahlen:
        int folge = 0;
        for(int auge = 1, laenge = 0; auge <= 6; auge++) {
            laenge = anzahl[auge] > 0 ? laenge + 1 : 0;
            folge = Math.max(folge, laenge);
        }
        // Häufigkeiten aufsteigend, die grösste zuletzt:
        int[] haeufigkeit = anzahl.clone();
        Arrays.sort(haeufigkeit);
        int gleiche = haeufigkeit[6];

        switch(feld) {
            case 6:
                return gleiche >= 3 ? summe : 0;
            case 7:
                return gleiche >= 4 ? summe : 0;
            case 8:
                return gleiche == 3 && haeufigkeit[5] == 2 ? 25 : 0;
            case 9:
                return folge >= 4 ? 30 : 0;
            case 10:
                return folge == 5 ? 40 : 0;
            case 11:
                return gleiche == 5 ? 50 : 0;
            case 12:
                return summe;
            default:
                return anzahl[feld + 1] * (feld + 1);
        }

    }

    /**
     * Zeigt bei jedem Ablaufereignis den Zettel des {@link quaribex.Turnier}s neu an.
     * 
     * @param ce	ein {@code ChangeEvent}
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        if(CEQuariBex.adressiert(ce, CEAblauf.class)) {
            turnier = (Turnier) ce.getSource();
            removeAll();
            setLayout(new GridLayout(0, turnier.spieler().size() + 1));

            add(new JLabel());
            for(Spieler spieler : turnier.spieler()) {
                JLabel name = new JLabel(spieler.toString(), SwingConstants.CENTER);
                name.setEnabled(spieler == turnier.aktiv());
                add(name);
            }
            for(int feld = 0; feld < FELDER.length; feld++) {
                JButton knopf = new JButton(FELDER[feld]);
                knopf.setActionCommand(Integer.toString(feld));
                knopf.setEnabled(turnier.wuerfe() > 0 && turnier.aktiv().punkte(feld) == null);
                knopf.addActionListener(this);
                add(knopf);
                for(Spieler spieler : turnier.spieler()) {
                    add(zahl(spieler.punkte(feld)));
                }
            }
            add(new JLabel("Bonus"));
            for(Spieler spieler : turnier.spieler()) {
                add(zahl(spieler.bonus()));
            }
            add(new JLabel("Endsumme"));
            for(Spieler spieler : turnier.spieler()) {
                add(zahl(spieler.endsumme()));
            }

            revalidate();
            repaint();
        }

    }

    /**
     * Trägt den Wurf im gewählten Feld ein.
     * 
     * @param e	ein {@code ActionEvent}
     * 
     */
    public void actionPerformed(ActionEvent e) {

        turnier.setze(Integer.parseInt(e.getActionCommand()));

    }

    // eine Punktzahl, leer solange das Feld leer ist:
    private static JLabel zahl(Integer punkte) {

        return new JLabel(punkte == null ? "" : punkte.toString(), SwingConstants.CENTER);

    }

}

package quaribex;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Der {@code Spielplatz} zeigt in einem {@code CardLayout} wahlweise das Intro, ein Titelfeld oder das Spielfeld mit
 * {@code Zettel} und {@code Wuerfelfeld} an.
 * 
 */
class Spielplatz extends JPanel implements PropertyChangeListener, ChangeListener {

    /**
     * Card names for the CardLayout; show() selects a card only by these exact strings.
     */
    static final String INTRO = "Intro";
    static final String TEXT = "Text";
    static final String FELD = "Feld";

    // Graphische Ressourcen:
    private static final ImageIcon KRANZ = Grafik.icon("Kranz.png");
    private static final Font TITEL = new Font("SansSerif", Font.BOLD | Font.ITALIC, 32);
    private static final Font UNTERTITEL = new Font("SansSerif", Font.BOLD, 24);
    
    private final Zettel zettel;
    private final Wuerfelfeld wuerfelfeld;
    
    // Leerer Rand um Zettelfeld und Würfelfeld in Pixeln:
    private static final int KOMPONENTENRAND = 2;


    Spielplatz() {

        super(new CardLayout());
        
        zettel = new Zettel();
        wuerfelfeld = new Wuerfelfeld();
        // Registers with the global UIManager, so every look-and-feel change reaches
        // propertyChange.
        UIManager.addPropertyChangeListener(this);

        JPanel zettelfeld = new JPanel(new BorderLayout());
        zettelfeld.add(zettel, BorderLayout.CENTER);

        add(spielfeld(zettelfeld), FELD);
        add(new Intro(), INTRO);
        add(titelfeld(), TEXT);
        ((CardLayout) getLayout()).show(this, Eigenschaften.GLOBAL.aktiv("Intro") ? INTRO : TEXT);

    }

    /**
     * Bei Ändern des Look-and-Feels wird der {@code Spielplatz} aktualisiert.
     * 
     * @param e	ein PropertyChangeEvent
     * 
     * @see javax.swing.SwingUtilities#updateComponentTreeUI(java.awt.Component)
     * 
     */
    public void propertyChange(PropertyChangeEvent e) {

        if(e.getPropertyName().equals("lookAndFeel")) {
        	// Also updates the hidden cards, since they are children of this panel.
        	SwingUtilities.updateComponentTreeUI(this);
        }

    }

    /**
     * Reicht das Ereignis an Würfelfeld und Zettel weiter, zeigt bei {@code START} das Spielfeld an und bei
     * {@code RESULTAT} den Turnierausgang.
     * 
     * @param    ce
     * 
     * @see quaribex.CEAblauf
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        // Forwarded before the switch below, so both children get every event, including those not
        // addressed to CEAblauf.
        wuerfelfeld.stateChanged(ce);
        zettel.stateChanged(ce);

        if(CEQuariBex.adressiert(ce, CEAblauf.class)) {

            switch((CEAblauf) CEQuariBex.ereignis(ce)) {

                case START:
                    ((CardLayout) getLayout()).show(this, FELD);
                break;

                case RESULTAT:
                    zeigeTurnierausgang((Turnier) ce.getSource());
                break;

            }
            
        }

    }
    
    /**
     * Baut das Spielfeld aus Zettelfeld und Würfelfeld auf.
     * 
     * @param zettelfeld
     * 
     * @return	das Spielfeld
     * 
     */
    private JPanel spielfeld(JPanel zettelfeld) {

        JPanel spielfeld = new JPanel();
        spielfeld.setLayout(new BoxLayout(spielfeld, BoxLayout.X_AXIS));
        zettelfeld.setBorder(BorderFactory.createEmptyBorder(KOMPONENTENRAND, KOMPONENTENRAND, KOMPONENTENRAND, KOMPONENTENRAND));
        spielfeld.add(zettelfeld);
        wuerfelfeld.setBorder(BorderFactory.createEmptyBorder(KOMPONENTENRAND, KOMPONENTENRAND, KOMPONENTENRAND, KOMPONENTENRAND));
        spielfeld.add(wuerfelfeld);
        return spielfeld;

    }
    
    /**
     * Erzeugt das Titelfeld.
     * 
     * @return  das Titelfeld
     * 
     */
    private JPanel titelfeld() {

        JPanel titelfeld = new JPanel();
        titelfeld.setLayout(new BoxLayout(titelfeld, BoxLayout.PAGE_AXIS));
        JLabel titel = new JLabel("QuariBex!", SwingConstants.CENTER);
        // Disabled labels are drawn in the look-and-feel's inactive colour.
        titel.setEnabled(false);
        titel.setFont(TITEL);
        titel.setAlignmentX(Component.CENTER_ALIGNMENT);
        titelfeld.add(titel, BorderLayout.CENTER);
        JLabel untertitel = new JLabel("- Das Würfelspiel -", SwingConstants.CENTER);
        untertitel.setEnabled(false);
        untertitel.setFont(UNTERTITEL);
        untertitel.setAlignmentX(Component.CENTER_ALIGNMENT);
        // The five glues share the free height equally: two fifths above the title, one fifth
        // between the lines, two fifths below.
        titelfeld.add(Box.createVerticalGlue());
        titelfeld.add(Box.createVerticalGlue());
        titelfeld.add(titel);
        titelfeld.add(Box.createVerticalGlue());
        titelfeld.add(untertitel);
        titelfeld.add(Box.createVerticalGlue());
        titelfeld.add(Box.createVerticalGlue());

        return titelfeld;

    }

    /**
     * Baut die Rangliste mit den Spielerresultaten auf und stellt sie in einem Dialog dar.
     *
     * @param turnier das Turnier, dessen Resultat gezeigt werden soll
     * 
     */
    private void zeigeTurnierausgang(Turnier turnier) {

        JPanel rangliste = new JPanel();
        ArrayList<Spieler> spieler = turnier.spieler();

        // Bei mehreren Spielern wird ein Rang nach absteigenden Punkten berechnet und für jeden Platz Rang, Name und
        // rechtsbündig die Punkte eingesetzt:
        if(spieler.size() != 1) {
            // Relies on Spieler sorting ascending by endsumme, since the array is read from the
            // end; lowscore starts at the best score.
            Object[] plaetze = spieler.toArray();
            Arrays.sort(plaetze);
            int lowscore = ((Spieler) plaetze[spieler.size() - 1]).endsumme();
            // Zero rows lets the grid grow by one row of three labels per player.
            rangliste.setLayout(new GridLayout(0, 3));
            // Spieler vom Ende des sortierten Feldes her aufführen:
            for(int i = (spieler.size() - 1), rang = 1, score; i >= 0; i--) {
                // Der Rang steigt nur bei niedrigerer Punktzahl:
                if((score = ((Spieler) plaetze[i]).endsumme()) < lowscore) {
                    // Equal scores share a rank, and the next lower score gets the following
                    // number. Example: 120, 120, 95, 80 give ranks 1, 1, 2, 3.
                    ++rang;
                    lowscore = score;
                }
                rangliste.add(new JLabel(rang + ". Platz: "));
                rangliste.add(new JLabel(((Spieler) plaetze[i]).toString()));
                rangliste.add(new JLabel(score + " Punkte", SwingConstants.RIGHT));
            }
        } else {
            // Ein einziger Spieler wird direkt aufgelistet:
            rangliste.setLayout(new GridLayout(1, 2));
            // Exactly one player; the other branch needs at least one, as it reads plaetze[size -
            // 1].
            rangliste.add(new JLabel(spieler.get(0).toString(), SwingConstants.CENTER));
            rangliste.add(new JLabel(spieler.get(0).endsumme() + " Punkte", SwingConstants.CENTER));
        }

        // The title says last game only when a count is set and reached. Example: anzahl 3 and
        // nummer 3 give the last-game title; anzahl 0 always shows the game number.
        JOptionPane.showMessageDialog(this, rangliste,
            ((turnier.nummer() >= turnier.anzahl()) && (turnier.anzahl() != 0))
            ? "QuariBex (Resultat letztes Spiel)" : "QuariBex (Resultat " + turnier.nummer() + ". Spiel)",
            JOptionPane.INFORMATION_MESSAGE, KRANZ);

    }

}

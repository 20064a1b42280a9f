package quaribex;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Die fünf Würfel, die sich durch Drücken halten lassen, und der Knopf zum Würfeln.
 * 
 */
class Wuerfelfeld extends JPanel implements ChangeListener, ActionListener {

    private static final int WUERFE = 3;

    private final JToggleButton[] wuerfel = new JToggleButton[5];
    private final JButton wuerfeln = new JButton("Würfeln");
    private Turnier turnier;


    Wuerfelfeld() {

        super(new GridLayout(0, 1));
        for(int i = 0; i < wuerfel.length; i++) {
            wuerfel[i] = new JToggleButton(" ");
            wuerfel[i].setEnabled(false);
            add(wuerfel[i]);
        }
        wuerfeln.setEnabled(false);
        wuerfeln.addActionListener(this);
        add(wuerfeln);

    }

    /**
     * Zeigt bei jedem Ablaufereignis die Würfel des {@link quaribex.Turnier}s an. Zu Beginn eines Zuges sind sie leer
     * und losgelassen; nach {@code ENDE} oder {@code ABBRUCH} wird nicht mehr gewürfelt.
     * 
     * @param ce	ein {@code ChangeEvent}
     * 
     */
    public void stateChanged(ChangeEvent ce) {

        if(CEQuariBex.adressiert(ce, CEAblauf.class)) {
            turnier = (Turnier) ce.getSource();
            CEAblauf ereignis = (CEAblauf) CEQuariBex.ereignis(ce);
            int wuerfe = turnier.wuerfe();
            boolean offen = ereignis != CEAblauf.ENDE && ereignis != CEAblauf.ABBRUCH && wuerfe < WUERFE;
            wuerfeln.setEnabled(offen);
            for(int i = 0; i < wuerfel.length; i++) {
                wuerfel[i].setText(wuerfe == 0 ? " " : Integer.toString(turnier.augen()[i]));
                wuerfel[i].setEnabled(offen && wuerfe > 0);
                if(wuerfe == 0) {
                    wuerfel[i].setSelected(false);
                }
            }
        }

    }

    /**
     * Würfelt mit allen Würfeln, die nicht gehalten werden.
     * 
     * @param e	ein {@code ActionEvent}
     * 
     */
    public void actionPerformed(ActionEvent e) {

        boolean[] halten = new boolean[wuerfel.length];
        for(int i = 0; i < wuerfel.length; i++) {
            halten[i] = wuerfel[i].isSelected();
        }
        turnier.wuerfle(halten);

    }

}

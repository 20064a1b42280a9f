/*
 * Builds the Spiel and Optionen menus and sends every item to one actionPerformed, which switches
 * on the action command. Look-and-feel items carry their class name and so reach the default
 * branch. A new tournament takes its names from a dialog, stores them in Eigenschaften.GLOBAL and
 * gets the listeners given to the constructor.
 */
package quaribex;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeListener;

/**
 * Die Menüleiste von QuariBex. Beim Neustart startet sie QuariBex nach dem Beenden als neuen Prozess.
 * 
 */
class Menue extends JMenuBar implements ActionListener, Runnable {

    private final Fenster fenster;
    private final Statistik statistik;
    // die Zuhörer jedes neuen Turniers:
    private final ChangeListener[] zuhoerer;
    /**
     * Starts checked only when the stored Intro property parses as true, so a missing property
     * gives false. Its action command defaults to its text, which actionPerformed matches as
     * Intro.
     */
    private final JCheckBoxMenuItem intro = new JCheckBoxMenuItem("Intro", Eigenschaften.GLOBAL.aktiv("Intro"));


    Menue(Fenster fenster, Statistik statistik, ChangeListener... zuhoerer) {

        this.fenster = fenster;
        this.statistik = statistik;
        // Passed unchanged to every new Turnier, which notifies the listeners in this order.
        this.zuhoerer = zuhoerer;

        JMenu spiel = new JMenu("Spiel");
        for(String text : new String[] {"Neues Turnier", "Statistik", "Neustart", "Beenden"}) {
            spiel.add(new JMenuItem(text)).addActionListener(this);
        }
        add(spiel);

        JMenu optionen = new JMenu("Optionen");
        intro.addActionListener(this);
        optionen.add(intro);
        JMenu aussehen = new JMenu("Aussehen");
        for(UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
            JMenuItem eintrag = aussehen.add(info.getName());
            // The command is the class name, not the display name, so the default branch can hand
            // it straight to UIManager.setLookAndFeel.
            eintrag.setActionCommand(info.getClassName());
            eintrag.addActionListener(this);
        }
        optionen.add(aussehen);
        add(optionen);

    }

    /**
     * Führt den gewählten Menüeintrag aus; die Einträge unter Aussehen tragen den Klassennamen ihres Look-and-Feels.
     * 
     * @param e	ein {@code ActionEvent}
     * 
     */
    public void actionPerformed(ActionEvent e) {

        switch(e.getActionCommand()) {

            case "Neues Turnier":
                neuesTurnier();
            break;

            case "Statistik":
                JOptionPane.showMessageDialog(fenster, statistik.toString(), "QuariBex (Statistik)", JOptionPane.INFORMATION_MESSAGE);
            break;

            case "Neustart":
                // The hook calls run only when the JVM shuts down, so the new process starts as
                // this one ends. starteNeu comes before the closing event so that closing already
                // sees the restart.
                Runtime.getRuntime().addShutdownHook(new Thread(this));
                Eigenschaften.GLOBAL.starteNeu();
                // weiter wie Beenden
            case "Beenden":
                fenster.dispatchEvent(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING));
            break;

            case "Intro":
                Eigenschaften.GLOBAL.setProperty("Intro", Boolean.toString(intro.isSelected()));
            break;

            default:
                try {
                    UIManager.setLookAndFeel(e.getActionCommand());
                    // Only this menu bar's component tree is refreshed. A class that cannot be
                    // loaded or installed only prints its stack trace.
                    SwingUtilities.updateComponentTreeUI(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

        }

    }

    /**
     * Startet QuariBex als neuen Prozess mit derselben Java-Laufzeit und demselben Klassenpfad.
     * 
     */
    public void run() {

        // A java.home of /opt/jdk gives /opt/jdk/bin/java on Unix. The child gets the same class
        // path with QuariBex as its main class, and inheritIO shares this console.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        try {
            new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), QuariBex.class.getName()).inheritIO().start();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fragt nach den Spielernamen und der Anzahl Spiele und startet ein neues {@link quaribex.Turnier}.
     * 
     */
    private void neuesTurnier() {

        JPanel eingabe = new JPanel(new GridLayout(0, 2));
        JTextField[] namen = new JTextField[4];
        for(int i = 0; i < namen.length; i++) {
            // Prefills the fields from Spieler0 to Spieler3, empty when no name was stored.
            namen[i] = new JTextField(Eigenschaften.GLOBAL.getProperty("Spieler" + i, ""), 12);
            eingabe.add(new JLabel((i + 1) + ". Spieler:"));
            eingabe.add(namen[i]);
        }
        // Starts at 1 and allows 0 to 99. With 0 the Turnier starts game after game and never
        // sends ENDE.
        JSpinner anzahl = new JSpinner(new SpinnerNumberModel(1, 0, 99, 1));
        eingabe.add(new JLabel("Spiele (0 = offen):"));
        eingabe.add(anzahl);

        if(JOptionPane.showConfirmDialog(fenster, eingabe, "QuariBex (Neues Turnier)", JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION) {
            ArrayList<Spieler> spieler = new ArrayList<>();
            for(int i = 0; i < namen.length; i++) {
                String name = namen[i].getText().trim();
                // Every trimmed name is stored, empty ones too, so a cleared field stays cleared.
                // Only non-empty names become players, in field order: for Anna, empty, Ben, empty
                // there are two players and Anna moves first.
                Eigenschaften.GLOBAL.setProperty("Spieler" + i, name);
                if(!name.isEmpty()) {
                    spieler.add(new Spieler(name));
                }
            }
            if(spieler.isEmpty()) {
                Signal.ALARM.play();
                JOptionPane.showMessageDialog(fenster, "Mindestens ein Spielername ist nötig!", "QuariBex (Fehler)", JOptionPane.ERROR_MESSAGE);
            } else {
                // The spinner model holds Integer values, so the cast gives the chosen count.
                // starte sends START to every listener.
                new Turnier(spieler, (Integer) anzahl.getValue(), zuhoerer).starte();
            }
        }

    }

}

/*
 * JUnit tests that start the whole application, close a running tournament through Ende, toggle
 * the Intro option and switch the look and feel. They share Eigenschaften.GLOBAL and read the real
 * files in the .quaribex folder of the home directory.
 */
package quaribex;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class QuariBexTest {

    @Test
    void startZeigtFensterMitSpielplatz() throws Exception {
        QuariBex.main(new String[0]);
        // main only queues the build with invokeLater. Waiting on an empty task lets the build
        // finish first, because the event thread runs tasks in order.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(Arrays.stream(Frame.getFrames())
            .anyMatch(f -> f instanceof Fenster && f.isVisible() && ((Fenster) f).getContentPane() instanceof Spielplatz));
    }

    @Test
    void beendenBrichtTurnierAbUndSichert() throws Exception {
        Statistik statistik = new Statistik();
        Fenster fenster = new Fenster("QuariBex");
        Ende ende = new Ende(statistik, fenster);
        List<Object> ereignisse = new ArrayList<>();
        new Turnier(new ArrayList<>(List.of(new Spieler("Anna"))), 1, ende, ce -> ereignisse.add(CEQuariBex.ereignis(ce))).starte();
        // Marks a restart so that closing does not ask first. The flag stays set in GLOBAL for the
        // rest of the test run.
        Eigenschaften.GLOBAL.starteNeu();
        ende.windowClosing(new WindowEvent(fenster, WindowEvent.WINDOW_CLOSING));

        // START comes from starte and ABBRUCH from closing, with no ZUG between them.
        assertEquals(List.of(CEAblauf.START, CEAblauf.ABBRUCH), ereignisse);
        assertEquals(JFrame.EXIT_ON_CLOSE, fenster.getDefaultCloseOperation());
        Properties gesichert = new Properties();
        try (FileInputStream inputStream = new FileInputStream(Pfad.datei("QuariBex.properties"))) {
            gesichert.load(inputStream);
        }
        assertEquals("0", gesichert.getProperty("Breite"));
        try (ObjectInputStream inputStream = new ObjectInputStream(new FileInputStream(Pfad.datei("Statistik.obj")))) {
            // Statistik has no equals of its own, so the saved object is compared by its toString.
            assertEquals(statistik.toString(), inputStream.readObject().toString());
        }
    }

    @Test
    void introEintragSpeichertEigenschaft() {
        JMenuItem intro = new Menue(new Fenster("QuariBex"), new Statistik()).getMenu(1).getItem(0);
        // doClick toggles the check box and fires the Intro command, so the check works whatever
        // value was stored before.
        intro.doClick();
        assertEquals(Boolean.toString(intro.isSelected()), Eigenschaften.GLOBAL.getProperty("Intro"));
    }

    @Test
    void aussehenWechseltLookAndFeel() throws Exception {
        Spielplatz spielplatz = new Spielplatz();
        Menue menue = new Menue(new Fenster("QuariBex"), new Statistik());
        // Index 5 matches the place of the Würfeln button in Wuerfelfeld, after the five dice.
        JComponent wuerfeln = (JComponent) ((Container) ((Container) spielplatz.getComponent(0)).getComponent(1)).getComponent(5);
        JMenu aussehen = (JMenu) menue.getMenu(1).getItem(1);
        // Picks the first installed look and feel other than the current one. get fails if only
        // one is installed.
        JMenuItem anderes = Arrays.stream(aussehen.getMenuComponents()).map(c -> (JMenuItem) c)
            .filter(e -> !e.getActionCommand().equals(UIManager.getLookAndFeel().getClass().getName())).findFirst().get();
        SwingUtilities.invokeAndWait(anderes::doClick);

        assertEquals(anderes.getActionCommand(), UIManager.getLookAndFeel().getClass().getName());
        assertEquals(UIManager.getUI(wuerfeln).getClass(), wuerfeln.getUI().getClass());
        assertEquals(UIManager.getUI(menue).getClass(), menue.getUI().getClass());
    }

}

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs CM9 in MicroEmulator's headless host, as a phone does, and waits for what the host shows.
 * The host starts one MIDlet per JVM, so each test class starts it once.
 */
final class Phone {

    private Phone() { }

    static CM9 start() throws InterruptedException {
        Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "CM9" });
        for (int i = 0; i < 500 && !(MIDletBridge.getCurrentMIDlet() instanceof CM9); i++) {
            Thread.sleep(20);
        }
        return (CM9) MIDletBridge.getCurrentMIDlet();
    }

    /** Waits until the host shows the screen, and fails if it does not. */
    static void shows(CM9 midlet, Displayable screen) throws InterruptedException {
        // setCurrent only queues the change, so let the host handle what is queued before it.
        Semaphore handled = new Semaphore(0);
        Display.getDisplay(midlet).callSerially(handled::release);
        handled.tryAcquire(5, TimeUnit.SECONDS);
        for (int i = 0; i < 250 && Display.getDisplay(midlet).getCurrent() != screen; i++) {
            Thread.sleep(20);
        }
        assertSame(screen, Display.getDisplay(midlet).getCurrent());
    }

    /** Picks a main menu entry as the host does in an IMPLICIT list. */
    static void select(CM9 midlet, int index) throws InterruptedException {
        shows(midlet, midlet.list1);
        midlet.list1.setSelectedIndex(index, true);
        midlet.commandAction(List.SELECT_COMMAND, midlet.list1);
    }

    /** Waits until the host has let go of the MIDlet, and fails if it has not. */
    static void ended(CM9 midlet) throws InterruptedException {
        for (int i = 0; i < 250 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(20);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}

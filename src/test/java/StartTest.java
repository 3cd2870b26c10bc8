/*
 * Checks the title, entries and initial selection of the starting menu, then that pausing and
 * restarting from the about screen brings the menu back.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

    @Test
    public void startShowsTheMenuAndResumeShowsItAgain() throws Exception {
        CM9 midlet = Phone.start();
        Phone.shows(midlet, midlet.list1);
        assertEquals("mTrack", midlet.list1.getTitle());
        String[] entries = new String[midlet.list1.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = midlet.list1.getString(i);
        }
        assertArrayEquals(new String[] { "Imperial System", "S.I", "About", "Exit" }, entries);
        assertEquals(0, midlet.list1.getSelectedIndex());

        Phone.select(midlet, 2);
        Phone.shows(midlet, midlet.about);
        // pauseApp and startApp are called directly through the host's access object; afterwards
        // the menu, not the about screen, must be current.
        MIDletBridge.getMIDletAccess(midlet).pauseApp();
        MIDletBridge.getMIDletAccess(midlet).startApp();
        Phone.shows(midlet, midlet.list1);
    }
}

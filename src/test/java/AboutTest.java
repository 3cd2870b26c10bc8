/*
 * Checks that the third menu entry opens the about screen showing its text, and that okCommand11
 * on that screen returns to the main menu list.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTest {

    @Test
    public void aboutShowsTheTextAndBackShowsTheMenu() throws Exception {
        CM9 midlet = Phone.start();
        Phone.select(midlet, 2);
        Phone.shows(midlet, midlet.about);
        assertTrue(midlet.stringItem1.getText().startsWith("With mTrack you can calculate"));
        midlet.commandAction(midlet.okCommand11, midlet.about);
        Phone.shows(midlet, midlet.list1);
    }
}

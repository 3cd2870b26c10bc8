/*
 * Checks that the fourth menu entry makes the host release the MIDlet.
 */
import org.junit.Test;

public class ExitTest {

    @Test
    public void exitFromTheMenuEndsTheMIDlet() throws Exception {
        CM9 midlet = Phone.start();
        Phone.select(midlet, 3);
        Phone.ended(midlet);
    }
}

/*
 * Walks the S.I screens the same way: okCommand5 returns to the menu, okCommand6 computes,
 * okCommand10 returns to the form with inputs kept, and okCommand9 exits.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SITest {

    @Test
    public void getItShowsMpgKmplAndCostPerKm() throws Exception {
        CM9 midlet = Phone.start();
        Phone.select(midlet, 1);
        Phone.shows(midlet, midlet.si);
        midlet.commandAction(midlet.okCommand5, midlet.si);
        Phone.shows(midlet, midlet.list1);

        Phone.select(midlet, 1);
        Phone.shows(midlet, midlet.si);
        midlet.textField7.setString("500");
        midlet.textField8.setString("1.5");
        midlet.textField9.setString("40");
        midlet.commandAction(midlet.okCommand6, midlet.si);
        Phone.shows(midlet, midlet.sir);
        // The expected values agree with 500 / 40 = 12.5 km per litre and 1.5 / 12.5 = 0.12 per
        // km; the miles-per-gallon figure is checked only to 1e-4.
        assertEquals(29.40491, Double.parseDouble(midlet.textField10.getString()), 1e-4);
        assertEquals(12.5, Double.parseDouble(midlet.textField11.getString()), 1e-6);
        assertEquals(0.12, Double.parseDouble(midlet.textField12.getString()), 1e-6);

        midlet.commandAction(midlet.okCommand10, midlet.sir);
        Phone.shows(midlet, midlet.si);
        assertEquals("500", midlet.textField7.getString());
        assertEquals("1.5", midlet.textField8.getString());
        assertEquals("40", midlet.textField9.getString());

        // Computing again from the kept inputs reaches the result screen once more, where the exit
        // command is then tried.
        midlet.commandAction(midlet.okCommand6, midlet.si);
        Phone.shows(midlet, midlet.sir);
        midlet.commandAction(midlet.okCommand9, midlet.sir);
        Phone.ended(midlet);
    }
}

/*
 * Walks the imperial screens: back to the menu from the empty form, a calculation, back to the
 * form with its inputs kept, and the exit command from the results.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImperialSystemTest {

    @Test
    public void getItShowsMpgKmplAndCostPerMile() throws Exception {
        CM9 midlet = Phone.start();
        Phone.select(midlet, 0);
        Phone.shows(midlet, midlet.imp);
        // okCommand4 on the form returns to the menu, which the next select reopens.
        midlet.commandAction(midlet.okCommand4, midlet.imp);
        Phone.shows(midlet, midlet.list1);

        Phone.select(midlet, 0);
        Phone.shows(midlet, midlet.imp);
        midlet.textField1.setString("300");
        midlet.textField2.setString("3.5");
        midlet.textField3.setString("10");
        midlet.commandAction(midlet.okCommand3, midlet.imp);
        Phone.shows(midlet, midlet.impr);
        // The expected values agree with 300 / 10 = 30 miles per gallon and 3.5 / 30 ≈ 0.11666667
        // per mile; the second figure is checked only to 1e-5.
        assertEquals(30.0, Double.parseDouble(midlet.textField4.getString()), 1e-6);
        assertEquals(12.752973, Double.parseDouble(midlet.textField5.getString()), 1e-5);
        assertEquals(0.11666667, Double.parseDouble(midlet.textField6.getString()), 1e-7);

        midlet.commandAction(midlet.okCommand7, midlet.impr);
        Phone.shows(midlet, midlet.imp);
        assertEquals("300", midlet.textField1.getString());
        assertEquals("3.5", midlet.textField2.getString());
        assertEquals("10", midlet.textField3.getString());

        midlet.commandAction(midlet.okCommand3, midlet.imp);
        Phone.shows(midlet, midlet.impr);
        midlet.commandAction(midlet.okCommand8, midlet.impr);
        Phone.ended(midlet);
    }
}

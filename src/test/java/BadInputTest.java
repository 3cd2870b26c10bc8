/*
 * Checks that input which cannot be parsed makes commandAction throw NumberFormatException on the
 * calling thread and leaves the input form on screen; an empty field and a word are both tried.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class BadInputTest {

    @Test
    public void anEmptyOrNonNumericFieldThrowsAndKeepsTheInputForm() throws Exception {
        CM9 midlet = Phone.start();
        Phone.select(midlet, 0);
        Phone.shows(midlet, midlet.imp);
        midlet.textField1.setString("300");
        midlet.textField2.setString("3.5");
        midlet.textField3.setString("10");
        midlet.commandAction(midlet.okCommand3, midlet.imp);
        Phone.shows(midlet, midlet.impr);

        // The form is reopened from a good result first, so a result already exists before the
        // failing attempt.
        midlet.commandAction(midlet.okCommand7, midlet.impr);
        Phone.shows(midlet, midlet.imp);
        midlet.textField3.setString("");
        assertThrows(NumberFormatException.class,
                () -> midlet.commandAction(midlet.okCommand3, midlet.imp));
        Phone.shows(midlet, midlet.imp);
        // The field still holds 30.0 from the earlier 300 / 10 run, so the failed parse left the
        // old result in place.
        assertEquals("30.0", midlet.textField4.getString());

        midlet.commandAction(midlet.okCommand4, midlet.imp);
        Phone.select(midlet, 1);
        Phone.shows(midlet, midlet.si);
        midlet.textField7.setString("500");
        midlet.textField8.setString("1.5");
        midlet.textField9.setString("forty");
        assertThrows(NumberFormatException.class,
                () -> midlet.commandAction(midlet.okCommand6, midlet.si));
        Phone.shows(midlet, midlet.si);
    }
}
